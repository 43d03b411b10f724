/*
 * Binds a row whose root view is itself an ActiveBrandCard, so rootView and viewBrandCard end up
 * as the same object. Unlike the other row bindings, bind does no child lookup: it only rejects a
 * null root and casts it.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.ActiveBrandCard;

public final class ViewBrandsloyaltyRowBrandActiveBinding implements ViewBinding {
  private final ActiveBrandCard rootView;

  /**
   * Same object as the root, kept as a separate field so callers can address the card by its own
   * name.
   */
  public final ActiveBrandCard viewBrandCard;

  private ViewBrandsloyaltyRowBrandActiveBinding(ActiveBrandCard rootView,
      ActiveBrandCard viewBrandCard) {
    this.rootView = rootView;
    this.viewBrandCard = viewBrandCard;
  }

  @Override
  public ActiveBrandCard getRoot() {
    return rootView;
  }

  public static ViewBrandsloyaltyRowBrandActiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBrandsloyaltyRowBrandActiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_brandsloyalty_row_brand_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBrandsloyaltyRowBrandActiveBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, before the constructor runs.
    ActiveBrandCard viewBrandCard = (ActiveBrandCard) rootView;

    return new ViewBrandsloyaltyRowBrandActiveBinding((ActiveBrandCard) rootView, viewBrandCard);
  }
}
