/*
 * Binds a row layout with a title TextView and a BrandCardsHorizontalPager under a LinearLayout
 * root. inflate builds the tree and calls bind, which checks both children and throws naming the
 * first missing ID.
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
import dk.telvetro.clubsalling.ui.BrandCardsHorizontalPager;

public final class ViewBrandCardsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandCardsTitle;

  /**
   * Shares the ID name viewCard with ViewBenefitRowBinding but is typed BrandCardsHorizontalPager.
   * The view found under that ID in this layout must be of this class, or the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final BrandCardsHorizontalPager viewCard;

  private ViewBrandCardsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandCardsTitle, @NonNull BrandCardsHorizontalPager viewCard) {
    this.rootView = rootView;
    this.brandCardsTitle = brandCardsTitle;
    this.viewCard = viewCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandCardsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandCardsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only. Attaching happens through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_brand_cards_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandCardsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // brandCardsTitle is checked first, so it is the ID named when both children are missing.
    missingId: {
      id = R.id.brandCardsTitle;
      TextView brandCardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandCardsTitle == null) {
        break missingId;
      }

      id = R.id.viewCard;
      BrandCardsHorizontalPager viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException.
      return new ViewBrandCardsRowBinding((LinearLayout) rootView, brandCardsTitle, viewCard);
    }
    // Reached only on a failed lookup; it names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
