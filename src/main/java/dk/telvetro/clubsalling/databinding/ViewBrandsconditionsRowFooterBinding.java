/*
 * Binds the footer row layout, a FrameLayout with one required TextView, to a field so callers
 * need not look the TextView up. Inflating passes the new root to bind, which finds the TextView
 * by id and builds the instance, or throws a NullPointerException naming the id if it is absent.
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

public final class ViewBrandsconditionsRowFooterBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView textBrandsConditionsFooter;

  private ViewBrandsconditionsRowFooterBinding(FrameLayout rootView,
      TextView textBrandsConditionsFooter) {
    this.rootView = rootView;
    this.textBrandsConditionsFooter = textBrandsConditionsFooter;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewBrandsconditionsRowFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBrandsconditionsRowFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only shapes layout params; the
    // addView below attaches when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.view_brandsconditions_row_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBrandsconditionsRowFooterBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R.id.textBrandsConditionsFooter;
      TextView textBrandsConditionsFooter = ViewBindings.findChildViewById(rootView, id);
      if (textBrandsConditionsFooter == null) {
        break missingId;
      }

      return new ViewBrandsconditionsRowFooterBinding((FrameLayout) rootView,
          textBrandsConditionsFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
