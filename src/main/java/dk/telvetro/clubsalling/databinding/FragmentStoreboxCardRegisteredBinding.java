/*
 * Gives typed access to the views of the card-registered layout: a toolbar, a close button, an
 * image and two texts inside a RelativeLayout root. Either inflate method builds the view tree and
 * then calls bind, which checks the five children in order. It throws at the first absent one, or
 * otherwise wraps them together with the root.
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
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentStoreboxCardRegisteredBinding implements ViewBinding {
  /**
   * The inflated top-level view, which getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCloseWizard;

  @NonNull
  public final ImageView noCardsLogo;

  @NonNull
  public final DsgToolbar storeboxAppbar;

  @NonNull
  public final TextView textNoCardsInfo;

  @NonNull
  public final TextView textNoCardsTitle;

  /**
   * Holds the same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  /**
   * Private: instances come only from bind, after every child has been checked.
   */
  private FragmentStoreboxCardRegisteredBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnCloseWizard, @NonNull ImageView noCardsLogo,
      @NonNull DsgToolbar storeboxAppbar, @NonNull TextView textNoCardsInfo,
      @NonNull TextView textNoCardsTitle, @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.btnCloseWizard = btnCloseWizard;
    this.noCardsLogo = noCardsLogo;
    this.storeboxAppbar = storeboxAppbar;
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
  public static FragmentStoreboxCardRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to attach the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreboxCardRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind expects to receive; addView then attaches it only when requested.
    View root = inflater.inflate(R.layout.fragment_storebox_card_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreboxCardRegisteredBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The order of these checks sets which id the exception reports when more than one view is
      // absent: btnCloseWizard comes first.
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

      // This is the root itself, so no search is made; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      return new FragmentStoreboxCardRegisteredBinding((RelativeLayout) rootView, btnCloseWizard,
          noCardsLogo, storeboxAppbar, textNoCardsInfo, textNoCardsTitle, viewMyDayFragmentRoot);
    }
    // id is the last value assigned before the break, so it names the first child that was not
    // found, as a package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
