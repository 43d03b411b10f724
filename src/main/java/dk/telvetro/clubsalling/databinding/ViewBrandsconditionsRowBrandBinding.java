/*
 * Binds a brand-conditions row: a FrameLayout root wrapping a LinearLayout and two TextViews, all
 * found by ID in bind. Both inflate overloads inflate the layout, optionally add it to a parent,
 * then call bind. bind throws naming the first missing ID. Because the LinearLayout is found with
 * findChildViewById, it is a descendant of the root, not the root itself.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewBrandsconditionsRowBrandBinding implements ViewBinding {
  /**
   * The root is a FrameLayout here, while the LinearLayout is a separate child held in its own
   * field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A descendant of rootView found by its own ID; it is distinct from the root, which is a
   * FrameLayout.
   */
  @NonNull
  public final LinearLayout textBrandsConditionsItemAnimationRoot;

  @NonNull
  public final TextView textBrandsConditionsItemDetails;

  @NonNull
  public final TextView textBrandsConditionsItemName;

  /**
   * Private; only bind calls it, once all three lookups have returned non-null.
   */
  private ViewBrandsconditionsRowBrandBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout textBrandsConditionsItemAnimationRoot,
      @NonNull TextView textBrandsConditionsItemDetails,
      @NonNull TextView textBrandsConditionsItemName) {
    this.rootView = rootView;
    this.textBrandsConditionsItemAnimationRoot = textBrandsConditionsItemAnimationRoot;
    this.textBrandsConditionsItemDetails = textBrandsConditionsItemDetails;
    this.textBrandsConditionsItemName = textBrandsConditionsItemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBrandsconditionsRowBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBrandsconditionsRowBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. The explicit addView attaches on request and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.view_brandsconditions_row_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBrandsconditionsRowBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookup order is the LinearLayout, then the details text, then the name text. If the details
    // and name views were both missing, the error names the details view.
    missingId: {
      id = R.id.textBrandsConditionsItemAnimationRoot;
      // The assigned type fixes the expected class; a non-LinearLayout view under this ID throws
      // ClassCastException rather than producing a null.
      LinearLayout textBrandsConditionsItemAnimationRoot = ViewBindings.findChildViewById(rootView, id);
      if (textBrandsConditionsItemAnimationRoot == null) {
        break missingId;
      }

      id = R.id.textBrandsConditionsItemDetails;
      TextView textBrandsConditionsItemDetails = ViewBindings.findChildViewById(rootView, id);
      if (textBrandsConditionsItemDetails == null) {
        break missingId;
      }

      id = R.id.textBrandsConditionsItemName;
      TextView textBrandsConditionsItemName = ViewBindings.findChildViewById(rootView, id);
      if (textBrandsConditionsItemName == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; a different root type fails here.
      return new ViewBrandsconditionsRowBrandBinding((FrameLayout) rootView,
          textBrandsConditionsItemAnimationRoot, textBrandsConditionsItemDetails,
          textBrandsConditionsItemName);
    }
    // Converts the saved ID into its resource name so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
