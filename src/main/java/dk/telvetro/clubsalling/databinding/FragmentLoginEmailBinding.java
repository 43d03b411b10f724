/*
 * Wraps the email-collection screen, whose binding holds only the root RelativeLayout, so there
 * are no child lookups that can fail. inflate builds the view tree and passes its root to bind,
 * which checks it for null and casts it, leaving both fields referring to the same object.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.telvetro.clubsalling.R;

/**
 * The binding for the layout file "fragment_login_email.xml".
 * View binding helps removing the boilerplate "findViewById(...)" and checks view IDs at build time.
 */
@SuppressWarnings({"ConstantConditions", "UnusedDeclaration"})
public final class FragmentLoginEmailBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout emailCollectionRoot;

    private FragmentLoginEmailBinding(RelativeLayout rootView,
            RelativeLayout emailCollectionRoot) {
        this.rootView = rootView;
        this.emailCollectionRoot = emailCollectionRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is neither given container layout params nor
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginEmailBinding bind(@NonNull View rootView) {
        // With no children to look up, this check and the cast below are the only validation; a
        // null view fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Same object as the root; a root that is not a RelativeLayout throws ClassCastException
        // here.
        RelativeLayout emailCollectionRoot = (RelativeLayout) rootView;

        return new FragmentLoginEmailBinding((RelativeLayout) rootView, emailCollectionRoot);
    }
}
