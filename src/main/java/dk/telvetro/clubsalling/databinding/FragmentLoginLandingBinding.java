/*
 * Gives typed access to the views of the fragment_login_landing layout so callers skip their own
 * id lookups and casts. inflate builds the view tree and passes its root to bind; bind can also be
 * called directly on a tree that is already inflated. bind looks up each required child by id and
 * constructs the object only when every lookup succeeds. Otherwise it throws with the resource
 * name of the first id it could not find. The instance keeps only these final view references and
 * has no other state.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class FragmentLoginLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLoginLandingSpingOver;

  @NonNull
  public final TextView btnSignup;

  @NonNull
  public final ImageView loginLandingLogo;

  @NonNull
  public final TextView loginLandingText;

  @NonNull
  public final TextView textTitle;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  @NonNull
  public final View viewSnackbarAnchor;

  /**
   * Private, so bind is the only way to create an instance, and bind passes each argument only
   * after its lookup came back non-null.
   */
  private FragmentLoginLandingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnLogin, @NonNull TextView btnLoginLandingSpingOver,
      @NonNull TextView btnSignup, @NonNull ImageView loginLandingLogo,
      @NonNull TextView loginLandingText, @NonNull TextView textTitle,
      @NonNull RelativeLayout viewMyDayFragmentRoot, @NonNull View viewSnackbarAnchor) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLogin = btnLogin;
    this.btnLoginLandingSpingOver = btnLoginLandingSpingOver;
    this.btnSignup = btnSignup;
    this.loginLandingLogo = loginLandingLogo;
    this.loginLandingText = loginLandingText;
    this.textTitle = textTitle;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    this.viewSnackbarAnchor = viewSnackbarAnchor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the layout's root produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container, while false stops
    // the inflater from attaching it; attaching happens below only on request. If attachToParent
    // is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginLandingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // The lookups run in a fixed order, so only the first absent view is reported. For example, if
    // btnLogin and btnSignup are both absent, btnClose is found, id becomes R.id.btnLogin, that
    // lookup returns null, and the message names btnLogin.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginLandingSpingOver;
      TextView btnLoginLandingSpingOver = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginLandingSpingOver == null) {
        break missingId;
      }

      id = R.id.btnSignup;
      TextView btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.loginLandingLogo;
      ImageView loginLandingLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLandingLogo == null) {
        break missingId;
      }

      id = R.id.loginLandingText;
      TextView loginLandingText = ViewBindings.findChildViewById(rootView, id);
      if (loginLandingText == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first seven
      // lookups succeed and before viewSnackbarAnchor is checked.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      id = R.id.viewSnackbarAnchor;
      View viewSnackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackbarAnchor == null) {
        break missingId;
      }

      return new FragmentLoginLandingBinding((RelativeLayout) rootView, btnClose, btnLogin,
          btnLoginLandingSpingOver, btnSignup, loginLandingLogo, loginLandingText, textTitle,
          viewMyDayFragmentRoot, viewSnackbarAnchor);
    }
    // This is reached only through a break, so id holds the failed lookup's id; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
