/*
 * Binds a row layout holding two TextViews and a BenefitsPeriodMiniCardsHorizontalPager under a
 * LinearLayout root. Either inflate overload passes the inflated tree to bind. bind looks up the
 * three children in field order and returns the binding only once all are found; otherwise it
 * throws naming the first missing ID.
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
import dk.telvetro.clubsalling.ui.BenefitsPeriodMiniCardsHorizontalPager;

public final class ViewBenefitRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBenefitsReadMore;

  @NonNull
  public final TextView btnShowList;

  /**
   * Typed as BenefitsPeriodMiniCardsHorizontalPager, so the view under this ID must be of that
   * class or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final BenefitsPeriodMiniCardsHorizontalPager viewCard;

  /**
   * Private; bind is the only caller and passes only views it has confirmed non-null.
   */
  private ViewBenefitRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBenefitsReadMore, @NonNull TextView btnShowList,
      @NonNull BenefitsPeriodMiniCardsHorizontalPager viewCard) {
    this.rootView = rootView;
    this.btnBenefitsReadMore = btnBenefitsReadMore;
    this.btnShowList = btnShowList;
    this.viewCard = viewCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBenefitRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBenefitRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only for layout params at inflation. The explicit addView attaches only when
    // asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_benefit_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBenefitRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Order is btnBenefitsReadMore, btnShowList, viewCard. With btnShowList and viewCard both
    // missing, only btnShowList is reported.
    missingId: {
      id = R.id.btnBenefitsReadMore;
      TextView btnBenefitsReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnBenefitsReadMore == null) {
        break missingId;
      }

      id = R.id.btnShowList;
      TextView btnShowList = ViewBindings.findChildViewById(rootView, id);
      if (btnShowList == null) {
        break missingId;
      }

      id = R.id.viewCard;
      BenefitsPeriodMiniCardsHorizontalPager viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new ViewBenefitRowBinding((LinearLayout) rootView, btnBenefitsReadMore, btnShowList,
          viewCard);
    }
    // Reached only after a break; it reports the missing child by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
