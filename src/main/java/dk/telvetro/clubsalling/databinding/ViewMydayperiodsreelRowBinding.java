/*
 * Gives typed access to the views of the view_mydayperiodsreel_row layout: a root LinearLayout,
 * three TextViews and a MyDayPeriodsMiniCardsHorizontalPager. Both inflate overloads end in bind,
 * which looks up every child once and either builds the binding or throws. The public final fields
 * therefore always point at the views found at bind time.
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
import dk.telvetro.clubsalling.ui.MyDayPeriodsMiniCardsHorizontalPager;

public final class ViewMydayperiodsreelRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBenefitsReadMore;

  @NonNull
  public final TextView reelSubtitle;

  @NonNull
  public final TextView reelTitle;

  @NonNull
  public final MyDayPeriodsMiniCardsHorizontalPager viewCard;

  /**
   * Private, so each instance comes from bind, which has already rejected null for every argument.
   */
  private ViewMydayperiodsreelRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBenefitsReadMore, @NonNull TextView reelSubtitle,
      @NonNull TextView reelTitle, @NonNull MyDayPeriodsMiniCardsHorizontalPager viewCard) {
    this.rootView = rootView;
    this.btnBenefitsReadMore = btnBenefitsReadMore;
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
  public static ViewMydayperiodsreelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToParent false, so the root gets layout params
   * matching that parent without being added yet. Passing attachToParent true with a null parent
   * fails at addView.
   */
  @NonNull
  public static ViewMydayperiodsreelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mydayperiodsreel_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMydayperiodsreelRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the constructor, with id still holding the failed
    // lookup. For example, if only reelTitle is absent, the first two lookups succeed and the
    // exception names the reelTitle id.
    missingId: {
      id = R.id.btnBenefitsReadMore;
      TextView btnBenefitsReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnBenefitsReadMore == null) {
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
      MyDayPeriodsMiniCardsHorizontalPager viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a LinearLayout.
      return new ViewMydayperiodsreelRowBinding((LinearLayout) rootView, btnBenefitsReadMore,
          reelSubtitle, reelTitle, viewCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
