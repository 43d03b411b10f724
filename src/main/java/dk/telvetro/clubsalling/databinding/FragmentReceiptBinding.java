/*
 * Wraps the single receipt layout in typed, non-null fields: its root, a DsgToolbar and a
 * ReceiptListView. inflate builds R.layout.fragment_receipt and passes the root to bind, which
 * casts the root first, then looks up the two children, and throws at the first one it cannot
 * find.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;
import dk.telvetro.clubsalling.ui.ReceiptListView;

 public final class FragmentReceiptBinding implements ViewBinding
 {
     /** Rod elementet. */
     @NonNull
     private final RelativeLayout rootView;

     /**
      * Same object as rootView; bind fills it with the cast root, not with a lookup.
      */
     @NonNull
     public final RelativeLayout viewMyDayFragmentRoot;

     @NonNull
     public final DsgToolbar viewRcptToolbar;

     @NonNull
     public final ReceiptListView viewReceipt;

     /** CTOR. */
     private FragmentReceiptBinding( @NonNull RelativeLayout rootView
                                   , @NonNull RelativeLayout viewMyDayFragmentRoot
                                   , @NonNull DsgToolbar viewRcptToolbar
                                   , @NonNull ReceiptListView viewReceipt )
     {
         this.rootView = rootView;
         this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
         this.viewRcptToolbar = viewRcptToolbar;
         this.viewReceipt = viewReceipt;
     }

     @Override
     @NonNull
     public RelativeLayout getRoot( )
     {
         return rootView;
     }

     @NonNull
     public static FragmentReceiptBinding inflate( @NonNull LayoutInflater inflater )
     {
         return inflate( inflater, null, false );
     }

     @NonNull
     public static FragmentReceiptBinding inflate( @NonNull LayoutInflater inflater
                                                 , @Nullable ViewGroup parent
                                                 , boolean attachToParent )
     {
         // attachToRoot stays false so the layout's root is returned; parent only supplies layout
         // params, and parent must be non-null when attachToParent is true.
         View root = inflater.inflate( R.layout.fragment_receipt, parent, false );
         if( attachToParent )
         {
             parent.addView( root );
         }

         return bind( root );
     }

     @NonNull
     public static FragmentReceiptBinding bind( @NonNull View rootView )
     {
         // Each lookup keeps its id, so the first missing view can be reported by name.
         int id;
         // A break leaves id on the id that failed; a successful run always returns before the
         // block ends.
         missingId:
         {
             // The cast comes before any lookup, so a root that is not a RelativeLayout throws
             // ClassCastException even when both children are missing.
             RelativeLayout viewMyDayFragmentRoot = ( RelativeLayout ) rootView;

             id = R.id.viewRcptToolbar;
             // Null means no view under the root has this id; a view of another class fails the
             // cast to DsgToolbar instead.
             DsgToolbar viewRcptToolbar = ViewBindings.findChildViewById( rootView, id );
             if( viewRcptToolbar == null )
             {
                 break missingId;
             }

             // Checked only after the toolbar is found, so when both are missing, the message
             // names viewRcptToolbar.
             id = R.id.viewReceipt;
             ReceiptListView viewReceipt = ViewBindings.findChildViewById( rootView, id );
             if( viewReceipt == null )
             {
                 break missingId;
             }

             return new FragmentReceiptBinding( ( RelativeLayout ) rootView
                                              , viewMyDayFragmentRoot
                                              , viewRcptToolbar
                                              , viewReceipt );
         }
         // Converts the failing id into its package:type/entry name for the message.
         String missingId1 = rootView.getResources()
                                     .getResourceName( id );

         // A missing view ends in an exception, never in a binding with a null field.
         throw new NullPointerException( "Missing required view with ID: ".concat( missingId1 ) );
     }
 }
