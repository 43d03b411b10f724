/*
 * Gives typed access to the views of the add-card layout: a SpinKitView spinner, an
 * InterceptingWebView, a toolbar, a close button, an image, two texts and a success panel. The
 * layout is inflated through either inflate method, or an existing root is handed to bind. bind
 * checks each required child in a fixed order and returns a binding only when all of them are
 * present. The binding keeps the references for the life of the object; nothing here changes or
 * reloads them later.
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

import com.github.ybq.android.spinkit.SpinKitView;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;
import dk.telvetro.clubsalling.ui.InterceptingWebView;

public final class FragmentStoreboxAddCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView addCardSpinner;

  /**
   * The view's type comes from the app's ui package; bind accepts only a view of that type, or a
   * subclass of it, at the addCardWebview id.
   */
  @NonNull
  public final InterceptingWebView addCardWebview;

  @NonNull
  public final TextView btnCloseWizard;

  @NonNull
  public final ImageView noCardsLogo;

  @NonNull
  public final DsgToolbar storeboxAppbar;

  /**
   * A RelativeLayout found by its own id below the root, so it is a different view from rootView
   * and viewMyDayFragmentRoot.
   */
  @NonNull
  public final RelativeLayout successView;

  @NonNull
  public final TextView textNoCardsInfo;

  @NonNull
  public final TextView textNoCardsTitle;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentStoreboxAddCardBinding(@NonNull RelativeLayout rootView,
      @NonNull SpinKitView addCardSpinner, @NonNull InterceptingWebView addCardWebview,
      @NonNull TextView btnCloseWizard, @NonNull ImageView noCardsLogo,
      @NonNull DsgToolbar storeboxAppbar, @NonNull RelativeLayout successView,
      @NonNull TextView textNoCardsInfo, @NonNull TextView textNoCardsTitle,
      @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.addCardSpinner = addCardSpinner;
    this.addCardWebview = addCardWebview;
    this.btnCloseWizard = btnCloseWizard;
    this.noCardsLogo = noCardsLogo;
    this.storeboxAppbar = storeboxAppbar;
    this.successView = successView;
    this.textNoCardsInfo = textNoCardsInfo;
    this.textNoCardsTitle = textNoCardsTitle;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreboxAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params fall back to defaults and the caller
    // has to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreboxAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to the explicit addView, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.fragment_storebox_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreboxAddCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The spinner is checked first, so when several views are absent the exception names the
      // earliest one in this sequence.
      id = R.id.addCardSpinner;
      // findChildViewById returns its result typed to the variable, so a view of another class
      // under this id fails here with ClassCastException rather than with the missing-view
      // message.
      SpinKitView addCardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addCardSpinner == null) {
        break missingId;
      }

      id = R.id.addCardWebview;
      InterceptingWebView addCardWebview = ViewBindings.findChildViewById(rootView, id);
      if (addCardWebview == null) {
        break missingId;
      }

      id = R.id.btnCloseWizard;
      TextView btnCloseWizard = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseWizard == null) {
        break missingId;
      }

      id = R.id.noCardsLogo;
      ImageView noCardsLogo = ViewBindings.findChildViewById(rootView, id);
      if (noCardsLogo == null) {
        break missingId;
      }

      id = R.id.storeboxAppbar;
      DsgToolbar storeboxAppbar = ViewBindings.findChildViewById(rootView, id);
      if (storeboxAppbar == null) {
        break missingId;
      }

      id = R.id.successView;
      RelativeLayout successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.textNoCardsInfo;
      TextView textNoCardsInfo = ViewBindings.findChildViewById(rootView, id);
      if (textNoCardsInfo == null) {
        break missingId;
      }

      id = R.id.textNoCardsTitle;
      TextView textNoCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNoCardsTitle == null) {
        break missingId;
      }

      // This is the root itself; findChildViewById never matches the view it is called on, so no
      // lookup could find it.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      return new FragmentStoreboxAddCardBinding((RelativeLayout) rootView, addCardSpinner,
          addCardWebview, btnCloseWizard, noCardsLogo, storeboxAppbar, successView, textNoCardsInfo,
          textNoCardsTitle, viewMyDayFragmentRoot);
    }
    // Reached only through a break, with id still holding the view that was not found; the full
    // resource name makes the message point at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
