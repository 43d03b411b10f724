/*
 * Holds typed references to the favourite-store screen's root RelativeLayout and seven required
 * descendant views, resolved once when the binding is built. inflate turns the layout into a view
 * tree without attaching it unless asked, then delegates to bind; bind can also be called on a
 * tree inflated elsewhere. bind looks the views up in a fixed order. It either returns a complete
 * instance or throws a NullPointerException naming the first ID that was absent, so no looked-up
 * field of a returned binding is null.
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
 * The binding for the layout file "fragment_login_favstore.xml".
 * View binding helps removing the boilerplate "findViewById(...)" and checks view IDs at build time.
 */
@SuppressWarnings({"ConstantConditions", "UnusedDeclaration"})
public final class FragmentLoginFavstoreBinding implements ViewBinding {
    private final RelativeLayout rootView;

    // Resolved from R.id.btnNext inside this layout's own tree; other login bindings look up an ID
    // with the same name in their own trees.
    public final TextView btnNext;
    public final TextView btnSkipStores;

    public final TextView store1;
    public final TextView store2;

    public final TextView storeNone;
    public final LinearLayout storesRoot;

    public final DsgToolbar toolbarFavstoreSelector;

    // Not looked up by ID: bind assigns the cast root view, so this field and getRoot return one
    // object.
    public final RelativeLayout viewMyDayFragmentRoot;

    private FragmentLoginFavstoreBinding(RelativeLayout rootView, TextView btnNext,
            TextView btnSkipStores, TextView store1, TextView store2, TextView storeNone,
            LinearLayout storesRoot, DsgToolbar toolbarFavstoreSelector,
            RelativeLayout viewMyDayFragmentRoot) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.btnSkipStores = btnSkipStores;
        this.store1 = store1;
        this.store2 = store2;
        this.storeNone = storeNone;
        this.storesRoot = storesRoot;
        this.toolbarFavstoreSelector = toolbarFavstoreSelector;
        this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginFavstoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginFavstoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested, then adds the root
        // itself. A null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_login_favstore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLoginFavstoreBinding bind(@NonNull View rootView) {
        int id;
        // The id variable is set before each search, so after a break it holds the ID whose lookup
        // returned null. For example, if storeNone and storesRoot are both absent, only storeNone
        // is reported because it is checked first.
        missingId: {
            id = R.id.btnNext;
            TextView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnSkipStores;
            TextView btnSkipStores = ViewBindings.findChildViewById(rootView, id);
            if (btnSkipStores == null) {
                break missingId;
            }

            id = R.id.store1;
            TextView store1 = ViewBindings.findChildViewById(rootView, id);
            if (store1 == null) {
                break missingId;
            }

            id = R.id.store2;
            TextView store2 = ViewBindings.findChildViewById(rootView, id);
            if (store2 == null) {
                break missingId;
            }

            id = R.id.storeNone;
            TextView storeNone = ViewBindings.findChildViewById(rootView, id);
            if (storeNone == null) {
                break missingId;
            }

            id = R.id.storesRoot;
            LinearLayout storesRoot = ViewBindings.findChildViewById(rootView, id);
            if (storesRoot == null) {
                break missingId;
            }

            id = R.id.toolbarFavstoreSelector;
            DsgToolbar toolbarFavstoreSelector = ViewBindings.findChildViewById(rootView, id);
            if (toolbarFavstoreSelector == null) {
                break missingId;
            }

            RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

            return new FragmentLoginFavstoreBinding((RelativeLayout) rootView, btnNext,
                    btnSkipStores, store1, store2, storeNone, storesRoot, toolbarFavstoreSelector,
                    viewMyDayFragmentRoot);
        }
        // Runs only after a break, turning the numeric resource ID into its full name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
