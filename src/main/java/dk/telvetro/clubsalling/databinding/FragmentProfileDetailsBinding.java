/*
 * Gives typed, non-null access to the profile details layout: a toolbar, a title, a message, a
 * contact-us text, and four rows for email, name, phone and store, each row split into a
 * container, a title and a value. inflate builds the tree from R.layout.fragment_profile_details
 * and passes its root to bind. bind checks all sixteen child ids in order and then wraps the root,
 * or throws as soon as one id has no view. A finished binding never changes, and getRoot returns
 * the view it was bound from.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

/**
 * As a ViewBinding it exposes its root through getRoot to code that uses only the interface.
 */
public final class FragmentProfileDetailsBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to RelativeLayout; a root of any other type throws
     * ClassCastException during bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView profileDetailsBtnContactUs;

    @NonNull
    public final TextView profileDetailsTextMessage;

    @NonNull
    public final TextView profileDetailsTextTitle;

    @NonNull
    public final DsgToolbar profileDetailsToolbar;

    /**
     * Each row container is typed as LinearLayout; a view of another class under a row id fails
     * the cast in bind.
     */
    @NonNull
    public final LinearLayout profileItemRowEmail;

    /**
     * Each row keeps its title and value as separate TextViews, so the caller sets the two
     * independently.
     */
    @NonNull
    public final TextView profileItemRowEmailTitle;

    @NonNull
    public final TextView profileItemRowEmailValue;

    @NonNull
    public final LinearLayout profileItemRowName;

    @NonNull
    public final TextView profileItemRowNameTitle;

    @NonNull
    public final TextView profileItemRowNameValue;

    @NonNull
    public final LinearLayout profileItemRowPhone;

    @NonNull
    public final TextView profileItemRowPhoneTitle;

    @NonNull
    public final TextView profileItemRowPhoneValue;

    @NonNull
    public final LinearLayout profileItemRowStore;

    @NonNull
    public final TextView profileItemRowStoreTitle;

    @NonNull
    public final TextView profileItemRowStoreValue;

    /**
     * The same object as rootView, filled in bind by casting the root, not by a lookup, so it can
     * never be the view reported missing.
     */
    @NonNull
    public final RelativeLayout viewMyDayFragmentRoot;

    /**
     * Private; only bind calls it, and only after every argument has been found non-null.
     */
    private FragmentProfileDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView profileDetailsBtnContactUs, @NonNull TextView profileDetailsTextMessage,
            @NonNull TextView profileDetailsTextTitle, @NonNull DsgToolbar profileDetailsToolbar,
            @NonNull LinearLayout profileItemRowEmail, @NonNull TextView profileItemRowEmailTitle,
            @NonNull TextView profileItemRowEmailValue, @NonNull LinearLayout profileItemRowName,
            @NonNull TextView profileItemRowNameTitle, @NonNull TextView profileItemRowNameValue,
            @NonNull LinearLayout profileItemRowPhone, @NonNull TextView profileItemRowPhoneTitle,
            @NonNull TextView profileItemRowPhoneValue, @NonNull LinearLayout profileItemRowStore,
            @NonNull TextView profileItemRowStoreTitle, @NonNull TextView profileItemRowStoreValue,
            @NonNull RelativeLayout viewMyDayFragmentRoot) {
        this.rootView = rootView;
        this.profileDetailsBtnContactUs = profileDetailsBtnContactUs;
        this.profileDetailsTextMessage = profileDetailsTextMessage;
        this.profileDetailsTextTitle = profileDetailsTextTitle;
        this.profileDetailsToolbar = profileDetailsToolbar;
        this.profileItemRowEmail = profileItemRowEmail;
        this.profileItemRowEmailTitle = profileItemRowEmailTitle;
        this.profileItemRowEmailValue = profileItemRowEmailValue;
        this.profileItemRowName = profileItemRowName;
        this.profileItemRowNameTitle = profileItemRowNameTitle;
        this.profileItemRowNameValue = profileItemRowNameValue;
        this.profileItemRowPhone = profileItemRowPhone;
        this.profileItemRowPhoneTitle = profileItemRowPhoneTitle;
        this.profileItemRowPhoneValue = profileItemRowPhoneValue;
        this.profileItemRowStore = profileItemRowStore;
        this.profileItemRowStoreTitle = profileItemRowStoreTitle;
        this.profileItemRowStoreValue = profileItemRowStoreValue;
        this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root, not the parent; parent is
        // passed only so the inflater can build layout params for the root.
        View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        // Either way bind gets the layout's own root, so attaching does not change the lookups.
        return bind(root);
    }

    @NonNull
    public static FragmentProfileDetailsBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id, so the first missing view can be reported by name.
        int id;
        // A break leaves this block with id holding the id that just failed. The only way out of
        // the block besides a break is the return, so the code after it runs only for a missing
        // view.
        missingId: {
            // Order matters for the report. If profileItemRowPhoneValue is missing, the twelve
            // lookups before it pass, id becomes R.id.profileItemRowPhoneValue, that lookup
            // returns null, and later ids such as the store row are never checked.
            id = R.id.profileDetailsBtnContactUs;
            // findChildViewById gives null when no view under the root has the id. Its result is
            // cast on assignment, so a view of another class throws ClassCastException rather than
            // the missing-view exception.
            TextView profileDetailsBtnContactUs = ViewBindings.findChildViewById(rootView, id);
            if (profileDetailsBtnContactUs == null) {
                break missingId;
            }

            id = R.id.profileDetailsTextMessage;
            TextView profileDetailsTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (profileDetailsTextMessage == null) {
                break missingId;
            }

            id = R.id.profileDetailsTextTitle;
            TextView profileDetailsTextTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileDetailsTextTitle == null) {
                break missingId;
            }

            id = R.id.profileDetailsToolbar;
            DsgToolbar profileDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (profileDetailsToolbar == null) {
                break missingId;
            }

            id = R.id.profileItemRowEmail;
            LinearLayout profileItemRowEmail = ViewBindings.findChildViewById(rootView, id);
            if (profileItemRowEmail == null) {
                break missingId;
            }

            id = R.id.profileItemRowEmailTitle;
            TextView profileItemRowEmailTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileItemRowEmailTitle == null) {
                break missingId;
            }

            id = R.id.profileItemRowEmailValue;
            TextView profileItemRowEmailValue = ViewBindings.findChildViewById(rootView, id);
            if (profileItemRowEmailValue == null) {
                break missingId;
            }

            id = R.id.profileItemRowName;
            LinearLayout profileItemRowName = ViewBindings.findChildViewById(rootView, id);
            if (profileItemRowName == null) {
                break missingId;
            }

            id = R.id.profileItemRowNameTitle;
            TextView profileItemRowNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileItemRowNameTitle == null) {
                break missingId;
            }

            id = R.id.profileItemRowNameValue;
            TextView profileItemRowNameValue = ViewBindings.findChildViewById(rootView, id);
            if (profileItemRowNameValue == null) {
                break missingId;
            }

            id = R.id.profileItemRowPhone;
            LinearLayout profileItemRowPhone = ViewBindings.findChildViewById(rootView, id);
            if (profileItemRowPhone == null) {
                break missingId;
            }

            id = R.id.profileItemRowPhoneTitle;
            TextView profileItemRowPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileItemRowPhoneTitle == null) {
                break missingId;
            }

            id = R.id.profileItemRowPhoneValue;
            TextView profileItemRowPhoneValue = ViewBindings.findChildViewById(rootView, id);
            if (profileItemRowPhoneValue == null) {
                break missingId;
            }

            id = R.id.profileItemRowStore;
            LinearLayout profileItemRowStore = ViewBindings.findChildViewById(rootView, id);
            if (profileItemRowStore == null) {
                break missingId;
            }

            id = R.id.profileItemRowStoreTitle;
            TextView profileItemRowStoreTitle = ViewBindings.findChildViewById(rootView, id);
            if (profileItemRowStoreTitle == null) {
                break missingId;
            }

            id = R.id.profileItemRowStoreValue;
            TextView profileItemRowStoreValue = ViewBindings.findChildViewById(rootView, id);
            if (profileItemRowStoreValue == null) {
                break missingId;
            }

            // The root is not looked up but cast, after all sixteen lookups have passed, so a
            // wrong root type is reported only when every child exists.
            RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

            // At this point every local is non-null, which is what allows all fields to carry
            // @NonNull.
            return new FragmentProfileDetailsBinding((RelativeLayout) rootView,
                    profileDetailsBtnContactUs, profileDetailsTextMessage, profileDetailsTextTitle,
                    profileDetailsToolbar, profileItemRowEmail, profileItemRowEmailTitle,
                    profileItemRowEmailValue, profileItemRowName, profileItemRowNameTitle,
                    profileItemRowNameValue, profileItemRowPhone, profileItemRowPhoneTitle,
                    profileItemRowPhoneValue, profileItemRowStore, profileItemRowStoreTitle,
                    profileItemRowStoreValue, viewMyDayFragmentRoot);
        }
        // getResourceName gives the full package:type/entry name, e.g. the resource package
        // followed by :id/profileItemRowPhoneValue in the case above.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the @NonNull return: a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
