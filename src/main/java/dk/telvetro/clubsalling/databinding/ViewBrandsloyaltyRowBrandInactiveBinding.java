/*
 * Binds the inactive brand row, a RelativeLayout holding one required name TextView. Inflating
 * hands the root to bind, which finds the TextView by id and returns a binding with it, or throws
 * a NullPointerException naming the missing id. bind also works on a view that other code
 * inflated.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewBrandsloyaltyRowBrandInactiveBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView textBrandsItemName;

  private ViewBrandsloyaltyRowBrandInactiveBinding(RelativeLayout rootView,
      TextView textBrandsItemName) {
    this.rootView = rootView;
    this.textBrandsItemName = textBrandsItemName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ViewBrandsloyaltyRowBrandInactiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBrandsloyaltyRowBrandInactiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below rather than to the inflater, so with attachToParent
    // true a null parent fails there.
    View root = inflater.inflate(R.layout.view_brandsloyalty_row_brand_inactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBrandsloyaltyRowBrandInactiveBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.textBrandsItemName;
      TextView textBrandsItemName = ViewBindings.findChildViewById(rootView, id);
      if (textBrandsItemName == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root has another type.
      return new ViewBrandsloyaltyRowBrandInactiveBinding((RelativeLayout) rootView,
          textBrandsItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
