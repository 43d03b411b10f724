/*
 * Holds typed references to the login form's root RelativeLayout and sixteen required descendant
 * views of several widget types, including MaterialEditText, ViewPagerIndicator and the app's
 * SmsCodeView. inflate produces the view tree and passes its root to bind, which looks up every
 * child by ID in a fixed order. bind calls the private constructor only when all sixteen are
 * found. The first absent ID stops the search and is reported in a NullPointerException. The
 * resulting fields are final and tied to that single tree, so each inflation needs its own
 * binding.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.rengwuxian.materialedittext.MaterialEditText;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.SmsCodeView;

/**
 * The binding for the layout file "fragment_login_form.xml".
 * View binding helps removing the boilerplate "findViewById(...)" and checks view IDs at build time.
 */
@SuppressWarnings({"ConstantConditions", "UnusedDeclaration"})
public final class FragmentLoginFormBinding implements ViewBinding {
    // Returned by getRoot; bind also stores the same object in viewMyDayFragmentRoot.
    private final RelativeLayout rootView;

    public final LinearLayout actionsRoot;
    public final TextView btnBack;
    public final ImageView btnClose;

    public final TextView btnNext;
    public final TextView btnResendCode;

    // Typed as the platform EditText while the three login fields below are MaterialEditText. Each
    // declared type must match the layout's widget, because the assignment in bind casts to it.
    public final EditText fieldHiddenCode;
    public final MaterialEditText fieldLoginFirstName;
    public final MaterialEditText fieldLoginLastName;

    public final MaterialEditText fieldLoginPhone;
    public final LinearLayout formGroupCode;

    public final LinearLayout formGroupNames;
    public final LinearLayout formGroupPhone;

    // Typed as ScrollView; the lookup in bind casts to this type, so the layout element with this
    // ID must be a ScrollView or a subclass of it.
    public final ScrollView pagerForm;
    public final ViewPagerIndicator pagerIndicator;

    public final TextView textTitle;
    public final RelativeLayout viewMyDayFragmentRoot;

    public final SmsCodeView viewSmsCode;

    // Private, so instances come only from bind, after each looked-up argument has been checked
    // against null.
    private FragmentLoginFormBinding(RelativeLayout rootView, LinearLayout actionsRoot,
            TextView btnBack, ImageView btnClose, TextView btnNext, TextView btnResendCode,
            EditText fieldHiddenCode, MaterialEditText fieldLoginFirstName,
            MaterialEditText fieldLoginLastName, MaterialEditText fieldLoginPhone,
            LinearLayout formGroupCode, LinearLayout formGroupNames, LinearLayout formGroupPhone,
            ScrollView pagerForm, ViewPagerIndicator pagerIndicator, TextView textTitle,
            RelativeLayout viewMyDayFragmentRoot, SmsCodeView viewSmsCode) {
        this.rootView = rootView;
        this.actionsRoot = actionsRoot;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.btnNext = btnNext;
        this.btnResendCode = btnResendCode;
        this.fieldHiddenCode = fieldHiddenCode;
        this.fieldLoginFirstName = fieldLoginFirstName;
        this.fieldLoginLastName = fieldLoginLastName;
        this.fieldLoginPhone = fieldLoginPhone;
        this.formGroupCode = formGroupCode;
        this.formGroupNames = formGroupNames;
        this.formGroupPhone = formGroupPhone;
        this.pagerForm = pagerForm;
        this.pagerIndicator = pagerIndicator;
        this.textTitle = textTitle;
        this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
        this.viewSmsCode = viewSmsCode;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless overload: no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies layout params, and
        // attachment happens below. With attachToParent true and a null parent, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_login_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginFormBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID into id before searching, so a break leaves id at the ID that
        // failed, and the code after the block can report it.
        missingId: {
            id = R.id.actionsRoot;
            // findChildViewById is generic and its result is cast to the declared type at this
            // assignment. A view of a different class under this ID throws ClassCastException
            // instead of breaking out.
            LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
            if (actionsRoot == null) {
                break missingId;
            }

            id = R.id.btnBack;
            TextView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnResendCode;
            TextView btnResendCode = ViewBindings.findChildViewById(rootView, id);
            if (btnResendCode == null) {
                break missingId;
            }

            id = R.id.fieldHiddenCode;
            EditText fieldHiddenCode = ViewBindings.findChildViewById(rootView, id);
            if (fieldHiddenCode == null) {
                break missingId;
            }

            id = R.id.fieldLoginFirstName;
            MaterialEditText fieldLoginFirstName = ViewBindings.findChildViewById(rootView, id);
            if (fieldLoginFirstName == null) {
                break missingId;
            }

            id = R.id.fieldLoginLastName;
            MaterialEditText fieldLoginLastName = ViewBindings.findChildViewById(rootView, id);
            if (fieldLoginLastName == null) {
                break missingId;
            }

            id = R.id.fieldLoginPhone;
            MaterialEditText fieldLoginPhone = ViewBindings.findChildViewById(rootView, id);
            if (fieldLoginPhone == null) {
                break missingId;
            }

            id = R.id.formGroupCode;
            LinearLayout formGroupCode = ViewBindings.findChildViewById(rootView, id);
            if (formGroupCode == null) {
                break missingId;
            }

            id = R.id.formGroupNames;
            LinearLayout formGroupNames = ViewBindings.findChildViewById(rootView, id);
            if (formGroupNames == null) {
                break missingId;
            }

            id = R.id.formGroupPhone;
            LinearLayout formGroupPhone = ViewBindings.findChildViewById(rootView, id);
            if (formGroupPhone == null) {
                break missingId;
            }

            id = R.id.pagerForm;
            ScrollView pagerForm = ViewBindings.findChildViewById(rootView, id);
            if (pagerForm == null) {
                break missingId;
            }

            id = R.id.pagerIndicator;
            ViewPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pagerIndicator == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // This cast runs before the viewSmsCode lookup, so a root that is not a RelativeLayout
            // throws ClassCastException even when viewSmsCode is also absent.
            RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

            // Checked last: if btnBack and viewSmsCode were both absent, the exception would name
            // btnBack, since the first failing lookup ends the block.
            id = R.id.viewSmsCode;
            SmsCodeView viewSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (viewSmsCode == null) {
                break missingId;
            }

            return new FragmentLoginFormBinding((RelativeLayout) rootView, actionsRoot, btnBack,
                    btnClose, btnNext, btnResendCode, fieldHiddenCode, fieldLoginFirstName,
                    fieldLoginLastName, fieldLoginPhone, formGroupCode, formGroupNames,
                    formGroupPhone, pagerForm, pagerIndicator, textTitle, viewMyDayFragmentRoot,
                    viewSmsCode);
        }
        // Reached only through a break; getResourceName converts the stored numeric ID into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
