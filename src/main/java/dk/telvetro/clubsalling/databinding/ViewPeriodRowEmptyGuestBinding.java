/*
 * Wraps the view_period_row_empty_guest layout, a lone FrameLayout root with no required children,
 * offered through getRoot and as frontCardRoot. Inflation ends in bind, which rejects a null root
 * and casts the root once for both fields.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.telvetro.clubsalling.R;

public final class ViewPeriodRowEmptyGuestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView; no separate view is looked up.
   */
  @NonNull
  public final FrameLayout frontCardRoot;

  private ViewPeriodRowEmptyGuestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frontCardRoot) {
    this.rootView = rootView;
    this.frontCardRoot = frontCardRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPeriodRowEmptyGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent shapes the root's layout params during inflation; the root joins the parent only
   * when attachToParent is true.
   */
  @NonNull
  public static ViewPeriodRowEmptyGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_period_row_empty_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPeriodRowEmptyGuestBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout. Casting null would succeed,
    // which is why the null check comes first.
    FrameLayout frontCardRoot = (FrameLayout) rootView;

    return new ViewPeriodRowEmptyGuestBinding((FrameLayout) rootView, frontCardRoot);
  }
}
