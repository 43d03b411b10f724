/*
 * Wraps the receipts layout in typed, non-null fields: a DsgToolbar, a TextView link button and a
 * ReceiptsListView under a RelativeLayout root. inflate builds R.layout.fragment_receipts and
 * passes the root to bind. bind works through the toolbar lookup, the root cast and the two
 * remaining lookups in that order, and the first failure decides which exception the caller sees.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;
import dk.telvetro.clubsalling.ui.ReceiptsListView;

public final class FragmentReceiptsBinding implements ViewBinding
{
    /** Rod elementet. */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DsgToolbar toolbarPeriodTerms;

    /**
     * Same object as rootView, filled by casting the root rather than by a lookup.
     */
    @NonNull
    public final RelativeLayout viewMyDayFragmentRoot;

    /**
     * Typed as TextView; any view under this id of another class fails the cast in bind.
     */
    @NonNull
    public final TextView viewReceiptsLinkButton;

    @NonNull
    public final ReceiptsListView viewReceiptsList;

    /** CTOR. */
    private FragmentReceiptsBinding( @NonNull RelativeLayout rootView
                                   , @NonNull DsgToolbar toolbarPeriodTerms
                                   , @NonNull RelativeLayout viewMyDayFragmentRoot
                                   , @NonNull TextView viewReceiptsLinkButton
                                   , @NonNull ReceiptsListView viewReceiptsList )
    {
        this.rootView = rootView;
        this.toolbarPeriodTerms = toolbarPeriodTerms;
        this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
        this.viewReceiptsLinkButton = viewReceiptsLinkButton;
        this.viewReceiptsList = viewReceiptsList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot( )
    {
        return rootView;
    }

    @NonNull
    public static FragmentReceiptsBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflate( inflater, null, false );
    }

    @NonNull
    public static FragmentReceiptsBinding inflate( @NonNull LayoutInflater inflater
                                                 , @Nullable ViewGroup parent
                                                 , boolean attachToParent )
    {
        // attachToRoot is false so the layout's root comes back rather than the parent; parent
        // only provides layout params, and must be non-null if attachToParent is true.
        View root = inflater.inflate( R.layout.fragment_receipts, parent, false );
        if( attachToParent )
        {
            parent.addView( root );
        }

        return bind( root );
    }

    @NonNull
    public static FragmentReceiptsBinding bind( @NonNull View rootView )
    {
        // Each lookup keeps its id, so the first missing view can be reported by name.
        int id;
        // Each break leaves id on the id that was just tried; only the return skips the exception
        // after this block.
        missingId:
        {
            // The toolbar lookup runs before the root cast, so a missing toolbarPeriodTerms is
            // reported even when the root has the wrong type.
            id = R.id.toolbarPeriodTerms;
            DsgToolbar toolbarPeriodTerms = ViewBindings.findChildViewById( rootView, id );
            if( toolbarPeriodTerms == null )
            {
                break missingId;
            }

            // Sitting between lookups, this cast decides the order of failures: with a wrong root
            // type and a missing link button, ClassCastException is thrown here and the button is
            // never checked.
            RelativeLayout viewMyDayFragmentRoot = ( RelativeLayout ) rootView;

            id = R.id.viewReceiptsLinkButton;
            // A null result means no view under the root carries this id; id is already set, so
            // the break reports R.id.viewReceiptsLinkButton.
            TextView viewReceiptsLinkButton = ViewBindings.findChildViewById( rootView, id );
            if( viewReceiptsLinkButton == null )
            {
                break missingId;
            }

            id = R.id.viewReceiptsList;
            ReceiptsListView viewReceiptsList = ViewBindings.findChildViewById( rootView, id );
            if( viewReceiptsList == null )
            {
                break missingId;
            }

            // Every argument has been found or cast by now, so no field of the binding is null.
            return new FragmentReceiptsBinding( ( RelativeLayout ) rootView
                                              , toolbarPeriodTerms
                                              , viewMyDayFragmentRoot
                                              , viewReceiptsLinkButton
                                              , viewReceiptsList );
        }
        // getResourceName gives the full package:type/entry name of the failing id.
        String missingId1 = rootView.getResources()
                                    .getResourceName( id );

        // The exception keeps the @NonNull return: a binding is either complete or not made at
        // all.
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId1 ) );
    }
}
