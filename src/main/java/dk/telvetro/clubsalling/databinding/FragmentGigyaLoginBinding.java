/*
 * Binds the fragment_gigya_login layout, which has a FrameLayout root, an InterceptingWebView and
 * a SpinKitView. inflate builds the tree and bind resolves both children by ID before wrapping
 * them in a new instance. A missing ID ends in a NullPointerException carrying that ID's resource
 * name.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.InterceptingWebView;

public final class FragmentGigyaLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InterceptingWebView idpWebView;

  @NonNull
  public final SpinKitView viewLoginLoadingSpinner;

  private FragmentGigyaLoginBinding(@NonNull FrameLayout rootView,
      @NonNull InterceptingWebView idpWebView, @NonNull SpinKitView viewLoginLoadingSpinner) {
    this.rootView = rootView;
    this.idpWebView = idpWebView;
    this.viewLoginLoadingSpinner = viewLoginLoadingSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGigyaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not converted into layout params, and
    // the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGigyaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the root, not parent; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_gigya_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGigyaLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run idpWebView first, then viewLoginLoadingSpinner. If only the spinner is absent,
    // id holds R.id.viewLoginLoadingSpinner when control leaves the block.
    missingId: {
      id = R.id.idpWebView;
      InterceptingWebView idpWebView = ViewBindings.findChildViewById(rootView, id);
      if (idpWebView == null) {
        break missingId;
      }

      id = R.id.viewLoginLoadingSpinner;
      SpinKitView viewLoginLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginLoadingSpinner == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root of any class other than FrameLayout throws
      // ClassCastException here.
      return new FragmentGigyaLoginBinding((FrameLayout) rootView, idpWebView,
          viewLoginLoadingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
