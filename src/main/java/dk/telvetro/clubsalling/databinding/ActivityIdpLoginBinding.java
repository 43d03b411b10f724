/*
 * Binds the activity_idp_login layout to typed fields. inflate builds the view tree, and bind
 * finds the one required child, the FrameLayout loginFramentSlot, under a RelativeLayout root,
 * throwing a NullPointerException that names its id if it is absent.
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

public final class ActivityIdpLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout loginFramentSlot;

  private ActivityIdpLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout loginFramentSlot) {
    this.rootView = rootView;
    this.loginFramentSlot = loginFramentSlot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdpLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdpLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root itself rather than the
    // parent, which is what bind needs. Attaching is done by hand afterwards, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_idp_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdpLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return while id still holds the failing child's
    // id. That id is then turned into its resource name for the exception message.
    missingId: {
      id = R.id.loginFramentSlot;
      FrameLayout loginFramentSlot = ViewBindings.findChildViewById(rootView, id);
      if (loginFramentSlot == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityIdpLoginBinding((RelativeLayout) rootView, loginFramentSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
