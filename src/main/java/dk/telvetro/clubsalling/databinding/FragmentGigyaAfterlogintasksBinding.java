/*
 * Binds the fragment_gigya_afterlogintasks layout, whose root is a FrameLayout, to two typed
 * fields: an InterceptingWebView and a SpinKitView. inflate creates the tree and defers to bind.
 * bind finds both children by ID and fails with a NullPointerException naming the first one that
 * is absent. The fields and lookup order match FragmentGigyaLoginBinding, but this class inflates
 * a different layout resource.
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

public final class FragmentGigyaAfterlogintasksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InterceptingWebView idpWebView;

  @NonNull
  public final SpinKitView viewLoginLoadingSpinner;

  /**
   * Private, so instances come only from bind, after both children have been confirmed non-null.
   */
  private FragmentGigyaAfterlogintasksBinding(@NonNull FrameLayout rootView,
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
  public static FragmentGigyaAfterlogintasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGigyaAfterlogintasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching is left to
    // addView, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_gigya_afterlogintasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGigyaAfterlogintasksBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // idpWebView is checked before viewLoginLoadingSpinner, so if both IDs are absent the
    // exception names idpWebView only.
    missingId: {
      id = R.id.idpWebView;
      InterceptingWebView idpWebView = ViewBindings.findChildViewById(rootView, id);
      if (idpWebView == null) {
        break missingId;
      }

      id = R.id.viewLoginLoadingSpinner;
      // The lookup result is cast to SpinKitView on assignment, so a different view class under
      // this ID throws ClassCastException instead of breaking out.
      SpinKitView viewLoginLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginLoadingSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a FrameLayout.
      return new FragmentGigyaAfterlogintasksBinding((FrameLayout) rootView, idpWebView,
          viewLoginLoadingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
