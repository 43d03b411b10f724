/*
 * Wraps the inflated view_listitem_brandcard_minicard layout in a ViewBinding holder. The layout's
 * root is itself a BrandCardView and has no child lookups. Both inflate overloads end in bind,
 * which casts the root once and stores it as both rootView and mypMiniCardRoot.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.BrandCardView;

public final class ViewListitemBrandcardMinicardBinding implements ViewBinding {
  @NonNull
  private final BrandCardView rootView;

  /**
   * Always the same object as rootView, because bind passes the one cast view for both constructor
   * arguments.
   */
  @NonNull
  public final BrandCardView mypMiniCardRoot;

  private ViewListitemBrandcardMinicardBinding(@NonNull BrandCardView rootView,
      @NonNull BrandCardView mypMiniCardRoot) {
    this.rootView = rootView;
    this.mypMiniCardRoot = mypMiniCardRoot;
  }

  @Override
  @NonNull
  public BrandCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListitemBrandcardMinicardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListitemBrandcardMinicardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the root's layout params.
    // When attachToParent is true, parent must be non-null so that addView can run.
    View root = inflater.inflate(R.layout.view_listitem_brandcard_minicard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListitemBrandcardMinicardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a BrandCardView fails here with ClassCastException.
    BrandCardView root = (BrandCardView) rootView;

    return new ViewListitemBrandcardMinicardBinding((BrandCardView) rootView, root);
  }
}
