/*
 * Gives typed access to the view_mysurprises_row layout: a root LinearLayout with three TextViews,
 * a MySurpriseSingleView and a MySurprisesMiniCardsHorizontalPager. inflate builds the view tree
 * and always hands it to bind, which resolves the five children in a fixed order and stops at the
 * first one that is absent. The binding holds final references, so it describes the tree found at
 * bind time and does not follow later changes to that tree.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.MySurpriseSingleView;
import dk.telvetro.clubsalling.ui.MySurprisesMiniCardsHorizontalPager;

public final class ViewMysurprisesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBenefitsReadMore;

  @NonNull
  public final MySurpriseSingleView mySurpriseSingleView;

  @NonNull
  public final TextView reelSubtitle;

  @NonNull
  public final TextView reelTitle;

  @NonNull
  public final MySurprisesMiniCardsHorizontalPager viewCard;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ViewMysurprisesRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBenefitsReadMore, @NonNull MySurpriseSingleView mySurpriseSingleView,
      @NonNull TextView reelSubtitle, @NonNull TextView reelTitle,
      @NonNull MySurprisesMiniCardsHorizontalPager viewCard) {
    this.rootView = rootView;
    this.btnBenefitsReadMore = btnBenefitsReadMore;
    this.mySurpriseSingleView = mySurpriseSingleView;
    this.reelSubtitle = reelSubtitle;
    this.reelTitle = reelTitle;
    this.viewCard = viewCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMysurprisesRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls bind on the freshly inflated root, so a layout file that lost one of the five ids fails
   * here at inflation rather than later at first use.
   */
  @NonNull
  public static ViewMysurprisesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mysurprises_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMysurprisesRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order btnBenefitsReadMore, mySurpriseSingleView, reelSubtitle, reelTitle,
    // viewCard. If both reelSubtitle and viewCard were absent, the block breaks at reelSubtitle
    // and the message names only that id.
    missingId: {
      id = R.id.btnBenefitsReadMore;
      TextView btnBenefitsReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnBenefitsReadMore == null) {
        break missingId;
      }

      id = R.id.mySurpriseSingleView;
      MySurpriseSingleView mySurpriseSingleView = ViewBindings.findChildViewById(rootView, id);
      if (mySurpriseSingleView == null) {
        break missingId;
      }

      id = R.id.reelSubtitle;
      TextView reelSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reelSubtitle == null) {
        break missingId;
      }

      id = R.id.reelTitle;
      TextView reelTitle = ViewBindings.findChildViewById(rootView, id);
      if (reelTitle == null) {
        break missingId;
      }

      id = R.id.viewCard;
      MySurprisesMiniCardsHorizontalPager viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new ViewMysurprisesRowBinding((LinearLayout) rootView, btnBenefitsReadMore,
          mySurpriseSingleView, reelSubtitle, reelTitle, viewCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
