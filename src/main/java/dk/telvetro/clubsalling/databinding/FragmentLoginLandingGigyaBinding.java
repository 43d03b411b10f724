/*
 * Gives typed access to the views of the fragment_login_landing_gigya layout, which has a
 * FrameLayout root. One inflate overload delegates to the other, which inflates the layout and
 * always ends in bind. bind checks ten child views in a fixed order and stops at the first one
 * missing, throwing with that view's resource name. When all ten are present, it passes them with
 * the root to the private constructor, which only stores them. Every field is final, so an
 * instance keeps the references it was built with.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class FragmentLoginLandingGigyaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnGuest;

  @NonNull
  public final TextView btnLogin;

  /**
   * Typed as a plain View, so the layout may use any view class here, but callers must cast to
   * reach subclass methods.
   */
  @NonNull
  public final View canaryToggleArea;

  /**
   * Declared as EditText, so findChildViewById's generic result is cast to that type; a view with
   * this id of another type fails with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final EditText fieldEmail;

  @NonNull
  public final ImageView loginCookieIcon;

  @NonNull
  public final TextView loginLandingInfo;

  @NonNull
  public final ImageView loginLandingLogo;

  @NonNull
  public final TextView textEmailHeader;

  @NonNull
  public final TextView textTitle;

  /**
   * The same instance as rootView and getRoot(), since bind takes it by casting the root.
   */
  @NonNull
  public final FrameLayout viewMyDayFragmentRoot;

  @NonNull
  public final View viewSnackbarAnchor;

  /**
   * Only bind calls this, and it passes a checked, non-null reference for every view.
   */
  private FragmentLoginLandingGigyaBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnGuest, @NonNull TextView btnLogin, @NonNull View canaryToggleArea,
      @NonNull EditText fieldEmail, @NonNull ImageView loginCookieIcon,
      @NonNull TextView loginLandingInfo, @NonNull ImageView loginLandingLogo,
      @NonNull TextView textEmailHeader, @NonNull TextView textTitle,
      @NonNull FrameLayout viewMyDayFragmentRoot, @NonNull View viewSnackbarAnchor) {
    this.rootView = rootView;
    this.btnGuest = btnGuest;
    this.btnLogin = btnLogin;
    this.canaryToggleArea = canaryToggleArea;
    this.fieldEmail = fieldEmail;
    this.loginCookieIcon = loginCookieIcon;
    this.loginLandingInfo = loginLandingInfo;
    this.loginLandingLogo = loginLandingLogo;
    this.textEmailHeader = textEmailHeader;
    this.textTitle = textTitle;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    this.viewSnackbarAnchor = viewSnackbarAnchor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginLandingGigyaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the result comes back detached, and the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginLandingGigyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps attaching under this method's control; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_landing_gigya, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginLandingGigyaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Order decides the message. If fieldEmail is the only absent view, btnGuest, btnLogin and
    // canaryToggleArea are found first, id is then set to R.id.fieldEmail, and that id is what the
    // exception reports.
    missingId: {
      id = R.id.btnGuest;
      TextView btnGuest = ViewBindings.findChildViewById(rootView, id);
      if (btnGuest == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.canaryToggleArea;
      View canaryToggleArea = ViewBindings.findChildViewById(rootView, id);
      if (canaryToggleArea == null) {
        break missingId;
      }

      id = R.id.fieldEmail;
      EditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.loginCookieIcon;
      ImageView loginCookieIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginCookieIcon == null) {
        break missingId;
      }

      id = R.id.loginLandingInfo;
      TextView loginLandingInfo = ViewBindings.findChildViewById(rootView, id);
      if (loginLandingInfo == null) {
        break missingId;
      }

      id = R.id.loginLandingLogo;
      ImageView loginLandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLandingLogo == null) {
        break missingId;
      }

      id = R.id.textEmailHeader;
      TextView textEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (textEmailHeader == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast comes after nine successful lookups and before the viewSnackbarAnchor check, so a
      // root that is not a FrameLayout fails with ClassCastException only when those nine views
      // exist.
      FrameLayout viewMyDayFragmentRoot = (FrameLayout) rootView;

      id = R.id.viewSnackbarAnchor;
      View viewSnackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackbarAnchor == null) {
        break missingId;
      }

      return new FragmentLoginLandingGigyaBinding((FrameLayout) rootView, btnGuest, btnLogin,
          canaryToggleArea, fieldEmail, loginCookieIcon, loginLandingInfo, loginLandingLogo,
          textEmailHeader, textTitle, viewMyDayFragmentRoot, viewSnackbarAnchor);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns that int
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
