/*
 * Wraps the next-period banner layout, whose root has no child views bound by ID, so the binding
 * holds only the root LinearLayout. The inflate overloads inflate detached, optionally add the
 * root to the parent, and pass it to bind, which checks for null and casts.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.telvetro.clubsalling.R;

public final class ComponentMydayNextperiodBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ComponentMydayNextperiodBannerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMydayNextperiodBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMydayNextperiodBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_myday_nextperiod_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMydayNextperiodBannerBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a non-LinearLayout root
    // still fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComponentMydayNextperiodBannerBinding((LinearLayout) rootView);
  }
}
