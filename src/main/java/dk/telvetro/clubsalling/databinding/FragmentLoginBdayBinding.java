/*
 * Wraps the inflated birthday screen in an object that holds typed references to its root
 * RelativeLayout and seven required descendant views, found once so callers do not repeat lookups.
 * inflate builds the view tree and hands its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves each child in a fixed order and builds the instance only if
 * every one is present. Otherwise it throws, naming the first ID it could not find. All fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

/**
 * The binding for the layout file "fragment_login_bday.xml".
 * View binding helps removing the boilerplate "findViewById(...)" and checks view IDs at build time.
 */
@SuppressWarnings({"ConstantConditions", "UnusedDeclaration"})
public final class FragmentLoginBdayBinding implements ViewBinding {
    // Same object as viewMyDayFragmentRoot; kept private and exposed only through getRoot.
    private final RelativeLayout rootView;

    public final LinearLayout bdayCalHeaders;

    public final SingleDateAndTimePicker bdayPicker;
    public final TextView bdayTitle;
    public final TextView btnNext;
    public final FrameLayout btnSelectBirthday;
    public final TextView btnSkipBday;

    public final DsgToolbar toolbarBdaySelector;
    // Holds the layout root itself rather than a child, so it refers to the same RelativeLayout
    // that getRoot returns.
    public final RelativeLayout viewMyDayFragmentRoot;

    private FragmentLoginBdayBinding(RelativeLayout rootView,
            LinearLayout bdayCalHeaders,
            SingleDateAndTimePicker bdayPicker,
            TextView bdayTitle,
            TextView btnNext,
            FrameLayout btnSelectBirthday,
            TextView btnSkipBday,
            DsgToolbar toolbarBdaySelector,
            RelativeLayout viewMyDayFragmentRoot) {
        this.rootView = rootView;
        this.bdayCalHeaders = bdayCalHeaders;
        this.bdayPicker = bdayPicker;
        this.bdayTitle = bdayTitle;
        this.btnNext = btnNext;
        this.btnSelectBirthday = btnSelectBirthday;
        this.btnSkipBday = btnSkipBday;
        this.toolbarBdaySelector = toolbarBdaySelector;
        this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginBdayBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBdayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for it, and attaching
        // is done separately below. Passing attachToParent true with a null parent fails at
        // parent.addView with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_login_bday, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginBdayBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each lookup stores its ID in id before searching, so a break leaves id
        // at the first view not found, which the code after the block turns into a readable name.
        missingId: {
            id = R.id.bdayCalHeaders;
            LinearLayout bdayCalHeaders = ViewBindings.findChildViewById(rootView, id);
            if (bdayCalHeaders == null) {
                break missingId;
            }

            id = R.id.bdayPicker;
            SingleDateAndTimePicker bdayPicker = ViewBindings.findChildViewById(rootView, id);
            if (bdayPicker == null) {
                break missingId;
            }

            id = R.id.bdayTitle;
            TextView bdayTitle = ViewBindings.findChildViewById(rootView, id);
            if (bdayTitle == null) {
                break missingId;
            }

            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnSelectBirthday;
            FrameLayout btnSelectBirthday = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectBirthday == null) {
                break missingId;
            }

            id = R.id.btnSkipBday;
            TextView btnSkipBday = ViewBindings.findChildViewById(rootView, id);
            if (btnSkipBday == null) {
                break missingId;
            }

            id = R.id.toolbarBdaySelector;
            DsgToolbar toolbarBdaySelector = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBdaySelector == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

            return new FragmentLoginBdayBinding((RelativeLayout) rootView, bdayCalHeaders,
                    bdayPicker, bdayTitle, btnNext, btnSelectBirthday, btnSkipBday,
                    toolbarBdaySelector, viewMyDayFragmentRoot);
        }
        // Reached only by a break; getResourceName turns the numeric ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
