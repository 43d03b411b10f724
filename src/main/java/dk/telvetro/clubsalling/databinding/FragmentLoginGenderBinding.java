/*
 * Holds typed references to the gender-selection screen's root RelativeLayout and seven required
 * descendant views, all resolved when the binding is created: five TextViews, a LinearLayout and a
 * DsgToolbar. inflate builds the view tree from the layout and forwards its root to bind; bind can
 * also wrap a tree that was inflated elsewhere. bind checks each view in declaration order and
 * throws a NullPointerException naming the first ID it cannot find. Any instance it returns
 * therefore has every lookup satisfied.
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
 * The binding for the layout file "fragment_login_gender.xml".
 * View binding helps removing the boilerplate "findViewById(...)" and checks view IDs at build time.
 */
@SuppressWarnings({"ConstantConditions", "UnusedDeclaration"})
public final class FragmentLoginGenderBinding implements ViewBinding {
    // Kept private and exposed through getRoot; bind passes the same cast view to
    // viewMyDayFragmentRoot.
    private final RelativeLayout rootView;

    public final TextView btnGenderFemale;
    public final TextView btnGenderMale;

    public final TextView btnGenderUndef;
    public final TextView btnNext;

    public final TextView btnSkipGender;
    public final LinearLayout gendersRoot;

    public final DsgToolbar toolbarGenderSelector;
    // Assigned the root itself rather than a looked-up child, so it never leads to the exception
    // path in bind.
    public final RelativeLayout viewMyDayFragmentRoot;

    private FragmentLoginGenderBinding(RelativeLayout rootView, TextView btnGenderFemale,
            TextView btnGenderMale, TextView btnGenderUndef, TextView btnNext,
            TextView btnSkipGender, LinearLayout gendersRoot, DsgToolbar toolbarGenderSelector,
            RelativeLayout viewMyDayFragmentRoot) {
        this.rootView = rootView;
        this.btnGenderFemale = btnGenderFemale;
        this.btnGenderMale = btnGenderMale;
        this.btnGenderUndef = btnGenderUndef;
        this.btnNext = btnNext;
        this.btnSkipGender = btnSkipGender;
        this.gendersRoot = gendersRoot;
        this.toolbarGenderSelector = toolbarGenderSelector;
        this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginGenderBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the root is added explicitly only when asked; passing true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_login_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginGenderBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the return, and id still holds the ID of the
        // lookup that returned null. For instance, a layout lacking btnGenderUndef stops after two
        // successful lookups and reports btnGenderUndef.
        missingId: {
            id = R.id.btnGenderFemale;
            TextView btnGenderFemale = ViewBindings.findChildViewById(rootView, id);
            if (btnGenderFemale == null) {
                break missingId;
            }

            id = R.id.btnGenderMale;
            TextView btnGenderMale = ViewBindings.findChildViewById(rootView, id);
            if (btnGenderMale == null) {
                break missingId;
            }

            id = R.id.btnGenderUndef;
            TextView btnGenderUndef = ViewBindings.findChildViewById(rootView, id);
            if (btnGenderUndef == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnSkipGender;
            TextView btnSkipGender = ViewBindings.findChildViewById(rootView, id);
            if (btnSkipGender == null) {
                break missingId;
            }

            id = R.id.gendersRoot;
            LinearLayout gendersRoot = ViewBindings.findChildViewById(rootView, id);
            if (gendersRoot == null) {
                break missingId;
            }

            id = R.id.toolbarGenderSelector;
            DsgToolbar toolbarGenderSelector = ViewBindings.findChildViewById(rootView, id);
            if (toolbarGenderSelector == null) {
                break missingId;
            }

            RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

            return new FragmentLoginGenderBinding((RelativeLayout) rootView, btnGenderFemale,
                    btnGenderMale, btnGenderUndef, btnNext, btnSkipGender, gendersRoot,
                    toolbarGenderSelector, viewMyDayFragmentRoot);
        }
        // getResourceName resolves the numeric ID to its name so the message identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
