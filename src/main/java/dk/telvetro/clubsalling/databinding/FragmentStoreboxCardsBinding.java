/*
 * Gives typed access to the views of the card-list layout: a StoreboxCardsList, add-card controls,
 * a toolbar, and a RelativeLayout group with its own image and texts. The layout is inflated
 * through either inflate method, or an existing root is handed to bind. bind looks up the nine
 * children in a fixed order and returns a binding only if every one of them exists. The binding
 * holds the references unchanged, and getRoot returns the RelativeLayout root.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

import screens.storebox.widgets.StoreboxCardsList;

public final class FragmentStoreboxCardsBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a LinearLayout, so the view under this id must be a LinearLayout or a subclass of
   * it; any other class makes bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnAddCard;

  @NonNull
  public final TextView btnAddCardText;

  @NonNull
  public final TextView btnAddFirstCard;

  /**
   * The list view type comes from the screens.storebox.widgets package; bind looks it up like
   * every other child.
   */
  @NonNull
  public final StoreboxCardsList cardsList;

  @NonNull
  public final ImageView noCardsLogo;

  /**
   * A RelativeLayout found by its own id, distinct from the root; noCardsLogo and the two texts
   * are looked up separately, not through it.
   */
  @NonNull
  public final RelativeLayout noCardsRoot;

  @NonNull
  public final DsgToolbar storeboxAppbar;

  @NonNull
  public final TextView textNoCardsInfo;

  @NonNull
  public final TextView textNoCardsTitle;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  /**
   * Private: instances come only from bind, which has already checked every view.
   */
  private FragmentStoreboxCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAddCard, @NonNull TextView btnAddCardText,
      @NonNull TextView btnAddFirstCard, @NonNull StoreboxCardsList cardsList,
      @NonNull ImageView noCardsLogo, @NonNull RelativeLayout noCardsRoot,
      @NonNull DsgToolbar storeboxAppbar, @NonNull TextView textNoCardsInfo,
      @NonNull TextView textNoCardsTitle, @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.btnAddCardText = btnAddCardText;
    this.btnAddFirstCard = btnAddFirstCard;
    this.cardsList = cardsList;
    this.noCardsLogo = noCardsLogo;
    this.noCardsRoot = noCardsRoot;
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
  public static FragmentStoreboxCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and its layout params are left to
    // defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreboxCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself; the
    // addView below then handles attaching.
    View root = inflater.inflate(R.layout.fragment_storebox_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreboxCardsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The checks run in this order, so btnAddCard is reported first if several views are
      // missing.
      id = R.id.btnAddCard;
      LinearLayout btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.btnAddCardText;
      TextView btnAddCardText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCardText == null) {
        break missingId;
      }

      id = R.id.btnAddFirstCard;
      TextView btnAddFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFirstCard == null) {
        break missingId;
      }

      id = R.id.cardsList;
      // The result is cast to StoreboxCardsList by assignment, so a view of another class under
      // this id throws ClassCastException instead of being treated as missing.
      StoreboxCardsList cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.noCardsLogo;
      ImageView noCardsLogo = ViewBindings.findChildViewById(rootView, id);
      if (noCardsLogo == null) {
        break missingId;
      }

      id = R.id.noCardsRoot;
      RelativeLayout noCardsRoot = ViewBindings.findChildViewById(rootView, id);
      if (noCardsRoot == null) {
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

      // This is the root itself; findChildViewById never matches the view it is called on, so it
      // is taken by a cast.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      return new FragmentStoreboxCardsBinding((RelativeLayout) rootView, btnAddCard, btnAddCardText,
          btnAddFirstCard, cardsList, noCardsLogo, noCardsRoot, storeboxAppbar, textNoCardsInfo,
          textNoCardsTitle, viewMyDayFragmentRoot);
    }
    // The failing id turns into a full resource name, for example one ending in id/cardsList if
    // the list is the first view found absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
