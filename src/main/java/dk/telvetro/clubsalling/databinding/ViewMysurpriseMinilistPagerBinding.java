/*
 * Gives typed access to the view_mysurprise_minilist_pager layout: a root LinearLayout holding a
 * DiscreteScrollView and a PageIndicatorView. inflate creates the views and bind resolves both
 * children once. Callers then reach the pager and the indicator through the public fields.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

import dk.telvetro.clubsalling.R;

public final class ViewMysurpriseMinilistPagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageIndicatorView viewMiniIndicator;

  @NonNull
  public final DiscreteScrollView viewMiniPager;

  /**
   * Only bind calls this, after both children have been found.
   */
  private ViewMysurpriseMinilistPagerBinding(@NonNull LinearLayout rootView,
      @NonNull PageIndicatorView viewMiniIndicator, @NonNull DiscreteScrollView viewMiniPager) {
    this.rootView = rootView;
    this.viewMiniIndicator = viewMiniIndicator;
    this.viewMiniPager = viewMiniPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMysurpriseMinilistPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against the parent without attaching lets the root take that parent's layout params.
   * The root is then added only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ViewMysurpriseMinilistPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_mysurprise_minilist_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMysurpriseMinilistPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The indicator is looked up before the pager, so when both are missing the exception names
    // viewMiniIndicator.
    missingId: {
      id = R.id.viewMiniIndicator;
      PageIndicatorView viewMiniIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewMiniIndicator == null) {
        break missingId;
      }

      id = R.id.viewMiniPager;
      DiscreteScrollView viewMiniPager = ViewBindings.findChildViewById(rootView, id);
      if (viewMiniPager == null) {
        break missingId;
      }

      return new ViewMysurpriseMinilistPagerBinding((LinearLayout) rootView, viewMiniIndicator,
          viewMiniPager);
    }
    // Reached only through a break, so id is the id whose lookup returned null. getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
