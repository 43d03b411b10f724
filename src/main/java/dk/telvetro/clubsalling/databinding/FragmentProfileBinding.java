/*
 * Binds the views of the profile layout to typed, non-null fields, so callers can reach each view
 * without looking it up themselves. Both inflate overloads build the tree from
 * R.layout.fragment_profile and pass its root to bind. bind resolves every id in a fixed order and
 * either returns a fully filled binding or throws at the first id it cannot find. After
 * construction nothing changes: the constructor only stores views that bind has already checked,
 * and getRoot hands back the view the binding was made from.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import components.MembershipCardView;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the root through
 * getRoot.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * The view the binding was made from. bind casts it to RelativeLayout, so a root of any other
     * type fails with ClassCastException and no binding is built.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnCards;

    @NonNull
    public final View btnCardsSeparator;

    @NonNull
    public final TextView btnChat;

    @NonNull
    public final View btnChatDivider;

    @NonNull
    public final TextView btnContactUs;

    @NonNull
    public final TextView btnCookieConsent;

    @NonNull
    public final TextView btnErasePersonalData;

    @NonNull
    public final TextView btnLogout;

    @NonNull
    public final TextView btnMarketingConsent;

    @NonNull
    public final TextView btnNotifications;

    @NonNull
    public final TextView btnPlayStore;

    /**
     * Typed as FrameLayout, as btnUserInfo is, not as TextView, so the view under this id must be
     * a FrameLayout or the assignment in bind fails.
     */
    @NonNull
    public final FrameLayout btnReceipts;

    @NonNull
    public final TextView btnReceiptsText;

    @NonNull
    public final TextView btnToc;

    @NonNull
    public final FrameLayout btnUserInfo;

    @NonNull
    public final TextView btnUserInfoText;

    @NonNull
    public final TextView erasePersonalDataInfoText;

    @NonNull
    public final View mainBtnsCenterSeparator;

    @NonNull
    public final MembershipCardView membershipCard;

    @NonNull
    public final DsgToolbar toolbar;

    /**
     * Same object as rootView, exposed as a public field. bind fills it by casting the root, not
     * by a lookup, so it can never be the view reported missing.
     */
    @NonNull
    public final RelativeLayout viewMyDayFragmentRoot;

    /**
     * Private, so a binding can only come from bind, which has already checked every argument for
     * null; the constructor just stores references.
     */
    private FragmentProfileBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCards,
            @NonNull View btnCardsSeparator, @NonNull TextView btnChat, @NonNull View btnChatDivider,
            @NonNull TextView btnContactUs, @NonNull TextView btnCookieConsent,
            @NonNull TextView btnErasePersonalData, @NonNull TextView btnLogout,
            @NonNull TextView btnMarketingConsent, @NonNull TextView btnNotifications,
            @NonNull TextView btnPlayStore, @NonNull FrameLayout btnReceipts,
            @NonNull TextView btnReceiptsText, @NonNull TextView btnToc,
            @NonNull FrameLayout btnUserInfo, @NonNull TextView btnUserInfoText,
            @NonNull TextView erasePersonalDataInfoText, @NonNull View mainBtnsCenterSeparator,
            @NonNull MembershipCardView membershipCard, @NonNull DsgToolbar toolbar,
            @NonNull RelativeLayout viewMyDayFragmentRoot) {
        this.rootView = rootView;
        this.btnCards = btnCards;
        this.btnCardsSeparator = btnCardsSeparator;
        this.btnChat = btnChat;
        this.btnChatDivider = btnChatDivider;
        this.btnContactUs = btnContactUs;
        this.btnCookieConsent = btnCookieConsent;
        this.btnErasePersonalData = btnErasePersonalData;
        this.btnLogout = btnLogout;
        this.btnMarketingConsent = btnMarketingConsent;
        this.btnNotifications = btnNotifications;
        this.btnPlayStore = btnPlayStore;
        this.btnReceipts = btnReceipts;
        this.btnReceiptsText = btnReceiptsText;
        this.btnToc = btnToc;
        this.btnUserInfo = btnUserInfo;
        this.btnUserInfoText = btnUserInfoText;
        this.erasePersonalDataInfoText = erasePersonalDataInfoText;
        this.mainBtnsCenterSeparator = mainBtnsCenterSeparator;
        this.membershipCard = membershipCard;
        this.toolbar = toolbar;
        this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. Passing parent still lets the inflater build the root's
        // layout params, and attaching by hand below keeps root as the layout's own root; with
        // true, inflate would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        // When attachToParent is true, parent must be non-null, or addView runs on null and throws
        // NullPointerException before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built from root in both cases, so attaching never changes which views are
        // found.
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id, so the first missing view can be reported by name.
        int id;
        // Every failed lookup breaks to the code after this block with id still set to the id that
        // failed. The block's only other exit is the return, so reaching the code after it always
        // means a view is missing.
        missingId: {
            // The lookups stop at the first failure, so if btnChat and btnLogout are both absent,
            // only btnChat is reported: btnCards and btnCardsSeparator succeed, id becomes
            // R.id.btnChat, the lookup returns null, and the break leaves id there.
            id = R.id.btnCards;
            // findChildViewById returns null when no view under the root has this id. Its result
            // is cast to the variable's type on assignment, so a view of the wrong class throws
            // ClassCastException instead of reaching the missing-view message.
            TextView btnCards = ViewBindings.findChildViewById(rootView, id);
            if (btnCards == null) {
                break missingId;
            }

            id = R.id.btnCardsSeparator;
            View btnCardsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (btnCardsSeparator == null) {
                break missingId;
            }

            id = R.id.btnChat;
            TextView btnChat = ViewBindings.findChildViewById(rootView, id);
            if (btnChat == null) {
                break missingId;
            }

            id = R.id.btnChatDivider;
            View btnChatDivider = ViewBindings.findChildViewById(rootView, id);
            if (btnChatDivider == null) {
                break missingId;
            }

            id = R.id.btnContactUs;
            TextView btnContactUs = ViewBindings.findChildViewById(rootView, id);
            if (btnContactUs == null) {
                break missingId;
            }

            id = R.id.btnCookieConsent;
            TextView btnCookieConsent = ViewBindings.findChildViewById(rootView, id);
            if (btnCookieConsent == null) {
                break missingId;
            }

            id = R.id.btnErasePersonalData;
            TextView btnErasePersonalData = ViewBindings.findChildViewById(rootView, id);
            if (btnErasePersonalData == null) {
                break missingId;
            }

            id = R.id.btnLogout;
            TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
            if (btnLogout == null) {
                break missingId;
            }

            id = R.id.btnMarketingConsent;
            TextView btnMarketingConsent = ViewBindings.findChildViewById(rootView, id);
            if (btnMarketingConsent == null) {
                break missingId;
            }

            id = R.id.btnNotifications;
            TextView btnNotifications = ViewBindings.findChildViewById(rootView, id);
            if (btnNotifications == null) {
                break missingId;
            }

            id = R.id.btnPlayStore;
            TextView btnPlayStore = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayStore == null) {
                break missingId;
            }

            id = R.id.btnReceipts;
            // A view found under this id that is not a FrameLayout fails the cast here, before the
            // null check.
            FrameLayout btnReceipts = ViewBindings.findChildViewById(rootView, id);
            if (btnReceipts == null) {
                break missingId;
            }

            id = R.id.btnReceiptsText;
            TextView btnReceiptsText = ViewBindings.findChildViewById(rootView, id);
            if (btnReceiptsText == null) {
                break missingId;
            }

            id = R.id.btnToc;
            TextView btnToc = ViewBindings.findChildViewById(rootView, id);
            if (btnToc == null) {
                break missingId;
            }

            id = R.id.btnUserInfo;
            FrameLayout btnUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (btnUserInfo == null) {
                break missingId;
            }

            id = R.id.btnUserInfoText;
            TextView btnUserInfoText = ViewBindings.findChildViewById(rootView, id);
            if (btnUserInfoText == null) {
                break missingId;
            }

            id = R.id.erasePersonalDataInfoText;
            TextView erasePersonalDataInfoText = ViewBindings.findChildViewById(rootView, id);
            if (erasePersonalDataInfoText == null) {
                break missingId;
            }

            id = R.id.mainBtnsCenterSeparator;
            View mainBtnsCenterSeparator = ViewBindings.findChildViewById(rootView, id);
            if (mainBtnsCenterSeparator == null) {
                break missingId;
            }

            id = R.id.membershipCard;
            MembershipCardView membershipCard = ViewBindings.findChildViewById(rootView, id);
            if (membershipCard == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DsgToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root needs no lookup. It is cast and kept twice, as rootView and as
            // viewMyDayFragmentRoot, and a non-RelativeLayout root throws here, only after all 20
            // child lookups have passed.
            RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

            // Reached only when all 20 lookups returned non-null, so every @NonNull field really
            // holds a view.
            return new FragmentProfileBinding((RelativeLayout) rootView, btnCards,
                    btnCardsSeparator, btnChat, btnChatDivider, btnContactUs, btnCookieConsent,
                    btnErasePersonalData, btnLogout, btnMarketingConsent, btnNotifications,
                    btnPlayStore, btnReceipts, btnReceiptsText, btnToc, btnUserInfo,
                    btnUserInfoText, erasePersonalDataInfoText, mainBtnsCenterSeparator,
                    membershipCard, toolbar, viewMyDayFragmentRoot);
        }
        // getResourceName turns the numeric id into its package:type/entry name. A missing
        // toolbar, for example, yields the resource package followed by :id/toolbar, so the
        // message names the view instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull return contract: the caller gets
        // either a complete binding or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
