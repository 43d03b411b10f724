/*
 * Holds a row layout's root and its two required children, a category TextView and a spacer View,
 * so callers reach them through fields. Both inflate overloads load the layout and pass the root
 * to bind. bind looks each child up by id in a fixed order and builds the instance, or throws a
 * NullPointerException naming the first id it could not find.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewBrandsconditionsRowCategoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView textBrandsConditionsCategory;

  public final View textBrandsConditionsCategoryTopMargin;

  private ViewBrandsconditionsRowCategoryBinding(LinearLayout rootView,
      TextView textBrandsConditionsCategory, View textBrandsConditionsCategoryTopMargin) {
    this.rootView = rootView;
    this.textBrandsConditionsCategory = textBrandsConditionsCategory;
    this.textBrandsConditionsCategoryTopMargin = textBrandsConditionsCategoryTopMargin;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBrandsconditionsRowCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBrandsconditionsRowCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only supplies layout params and the addView
    // below does the attaching; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_brandsconditions_row_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBrandsconditionsRowCategoryBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.textBrandsConditionsCategory;
      TextView textBrandsConditionsCategory = ViewBindings.findChildViewById(rootView, id);
      if (textBrandsConditionsCategory == null) {
        break missingId;
      }

      id = R.id.textBrandsConditionsCategoryTopMargin;
      View textBrandsConditionsCategoryTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (textBrandsConditionsCategoryTopMargin == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewBrandsconditionsRowCategoryBinding((LinearLayout) rootView,
          textBrandsConditionsCategory, textBrandsConditionsCategoryTopMargin);
    }
    // For example, if the TextView is found but the spacer is not, id still holds the spacer id,
    // so the spacer's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
