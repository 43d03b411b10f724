/*
 * Binds a pager layout whose FrameLayout root holds a PageIndicatorView and a DiscreteScrollView.
 * Every inflate path goes through bind, which finds the two views by ID. The binding is built only
 * when both are present; otherwise bind throws naming the missing one.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

import dk.telvetro.clubsalling.R;

public final class ViewBenefitsMinilistPagerBinding implements ViewBinding {
  /**
   * Typed FrameLayout, unlike the LinearLayout roots of the row bindings, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PageIndicatorView viewMiniIndicator;

  @NonNull
  public final DiscreteScrollView viewMiniPager;

  /**
   * Private; only bind constructs instances, after both lookups succeed.
   */
  private ViewBenefitsMinilistPagerBinding(@NonNull FrameLayout rootView,
      @NonNull PageIndicatorView viewMiniIndicator, @NonNull DiscreteScrollView viewMiniPager) {
    this.rootView = rootView;
    this.viewMiniIndicator = viewMiniIndicator;
    this.viewMiniPager = viewMiniPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBenefitsMinilistPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBenefitsMinilistPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without attaching. addView does the attach on request, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_benefits_minilist_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBenefitsMinilistPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // viewMiniIndicator is looked up before viewMiniPager, so the indicator's ID is reported when
    // both are missing.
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

      // The cast requires a FrameLayout root; a LinearLayout or other root fails here with
      // ClassCastException.
      return new ViewBenefitsMinilistPagerBinding((FrameLayout) rootView, viewMiniIndicator,
          viewMiniPager);
    }
    // Converts the recorded ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
