/*
 * Wraps the view_period_row_empty layout, whose FrameLayout root has no required children and is
 * exposed both through getRoot and as frontCardRoot. bind does no child lookup, only a null check
 * and a cast.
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

public final class ViewPeriodRowEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout frontCardRoot;

  private ViewPeriodRowEmptyBinding(@NonNull FrameLayout rootView,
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
  public static ViewPeriodRowEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is added with parent.addView after
   * inflation.
   */
  @NonNull
  public static ViewPeriodRowEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_period_row_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPeriodRowEmptyBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unchanged, so this check is what stops a binding with
    // null fields; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frontCardRoot = (FrameLayout) rootView;

    return new ViewPeriodRowEmptyBinding((FrameLayout) rootView, frontCardRoot);
  }
}
