/*
 * Wraps the view_listitem_mysurprise_minicard_car layout, whose root is a MySurpriseMiniView, in a
 * ViewBinding holder. The layout needs no child lookups. Both inflate overloads end in bind, which
 * casts the root and stores it as both rootView and surpriseCardRootMini.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.MySurpriseMiniView;

public final class ViewListitemMysurpriseMinicardCarBinding implements ViewBinding {
  @NonNull
  private final MySurpriseMiniView rootView;

  @NonNull
  public final MySurpriseMiniView surpriseCardRootMini;

  private ViewListitemMysurpriseMinicardCarBinding(@NonNull MySurpriseMiniView rootView,
      @NonNull MySurpriseMiniView surpriseCardRootMini) {
    this.rootView = rootView;
    this.surpriseCardRootMini = surpriseCardRootMini;
  }

  @Override
  @NonNull
  public MySurpriseMiniView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListitemMysurpriseMinicardCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListitemMysurpriseMinicardCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_listitem_mysurprise_minicard_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListitemMysurpriseMinicardCarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MySurpriseMiniView fails here with ClassCastException.
    MySurpriseMiniView root = (MySurpriseMiniView) rootView;

    return new ViewListitemMysurpriseMinicardCarBinding((MySurpriseMiniView) rootView, root);
  }
}
