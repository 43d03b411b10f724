/*
 * Gives typed access to the header row layout, a FrameLayout root with one required TextView. Each
 * inflate overload builds the view tree and passes its root to bind, which searches the tree for
 * the TextView by id. If bind finds it, it returns a binding holding both views; if not, it throws
 * a NullPointerException with that id's resource name.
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

public final class ViewBrandsconditionsRowHeaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView textBrandsConditionsHeader;

  private ViewBrandsconditionsRowHeaderBinding(FrameLayout rootView,
      TextView textBrandsConditionsHeader) {
    this.rootView = rootView;
    this.textBrandsConditionsHeader = textBrandsConditionsHeader;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewBrandsconditionsRowHeaderBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  public static ViewBrandsconditionsRowHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_brandsconditions_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBrandsconditionsRowHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.textBrandsConditionsHeader;
      TextView textBrandsConditionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBrandsConditionsHeader == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though the
      // TextView was found.
      return new ViewBrandsconditionsRowHeaderBinding((FrameLayout) rootView,
          textBrandsConditionsHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
