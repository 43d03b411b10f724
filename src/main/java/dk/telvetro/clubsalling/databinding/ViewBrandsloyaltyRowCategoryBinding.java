/*
 * Binds the plain category row, whose FrameLayout root holds one required TextView for the
 * category name. Inflating passes the root to bind, which looks up that TextView by id and returns
 * a binding holding it, or throws a NullPointerException naming the id if the layout lacks it.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewBrandsloyaltyRowCategoryBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView textBrandsCategoryName;

  private ViewBrandsloyaltyRowCategoryBinding(FrameLayout rootView,
      TextView textBrandsCategoryName) {
    this.rootView = rootView;
    this.textBrandsCategoryName = textBrandsCategoryName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewBrandsloyaltyRowCategoryBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  public static ViewBrandsloyaltyRowCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_brandsloyalty_row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBrandsloyaltyRowCategoryBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and leaves id as the lookup that failed,
    // for the error below.
    missingId: {
      id = R.id.textBrandsCategoryName;
      TextView textBrandsCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (textBrandsCategoryName == null) {
        break missingId;
      }

      return new ViewBrandsloyaltyRowCategoryBinding((FrameLayout) rootView,
          textBrandsCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
