/*
 * Wraps the shop layout in typed, non-null fields: a ShoppingWebView and a FrameLayout under a
 * RelativeLayout root. inflate builds R.layout.fragment_shop and passes its root to bind, which
 * looks up both children before casting the root and throws at the first id it cannot resolve.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.ShoppingWebView;

public final class FragmentShopBinding implements ViewBinding
{
    /** Rod elementet. */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ShoppingWebView shopWebView;

    /**
     * Typed as FrameLayout; a view of another class under this id fails the cast in bind.
     */
    @NonNull
    public final FrameLayout shopperLoadingStub;

    /**
     * Same object as rootView; bind fills it by casting the root, not by a lookup.
     */
    @NonNull
    public final RelativeLayout viewMyDayFragmentRoot;

    /** CTOR. */
    private FragmentShopBinding( @NonNull RelativeLayout rootView
                               , @NonNull ShoppingWebView shopWebView
                               , @NonNull FrameLayout shopperLoadingStub
                               , @NonNull RelativeLayout viewMyDayFragmentRoot )
    {
        this.rootView = rootView;
        this.shopWebView = shopWebView;
        this.shopperLoadingStub = shopperLoadingStub;
        this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot( )
    {
        return rootView;
    }

    @NonNull
    public static FragmentShopBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflate( inflater, null, false );
    }

    @NonNull
    public static FragmentShopBinding inflate( @NonNull LayoutInflater inflater
                                             , @Nullable ViewGroup parent
                                             , boolean attachToParent )
    {
        // attachToRoot is false so the layout's root is returned; parent only supplies layout
        // params, and a null parent with attachToParent true throws NullPointerException at
        // addView.
        View root = inflater.inflate( R.layout.fragment_shop, parent, false );
        if( attachToParent )
        {
            parent.addView( root );
        }

        return bind( root );
    }

    @NonNull
    public static FragmentShopBinding bind( @NonNull View rootView )
    {
        // Each lookup keeps its id, so the first missing view can be reported by name.
        int id;
        // A break carries id, still set to the failing id, to the code after this block; success
        // always returns from inside.
        missingId:
        {
            // Checked first, so if both children are missing only shopWebView is named.
            id = R.id.shopWebView;
            ShoppingWebView shopWebView = ViewBindings.findChildViewById( rootView, id );
            if( shopWebView == null )
            {
                break missingId;
            }

            id = R.id.shopperLoadingStub;
            FrameLayout shopperLoadingStub = ViewBindings.findChildViewById( rootView, id );
            if( shopperLoadingStub == null )
            {
                break missingId;
            }

            // The root cast runs only after both lookups pass, so a wrong root type surfaces only
            // when both children exist.
            RelativeLayout viewMyDayFragmentRoot = ( RelativeLayout ) rootView;

            return new FragmentShopBinding( ( RelativeLayout ) rootView
                                          , shopWebView
                                          , shopperLoadingStub
                                          , viewMyDayFragmentRoot );
        }
        // getResourceName turns the failing id into its package:type/entry form for the message.
        String missingId1 = rootView.getResources()
                                    .getResourceName( id );

        // A missing view ends in an exception, so callers never get a binding with a null field.
        throw new NullPointerException( "Missing required view with ID: ".concat( missingId1 ) );
    }
}
