/*
 * Binds the top header row, a LinearLayout root with a required logo ImageView and a required
 * header TextView. Inflating passes the root to bind, which looks the two children up in a fixed
 * order, logo first. It builds the binding only when both exist; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewBrandsloyaltyRowTopheaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageHeaderLogo;

  public final TextView textBrandsListMasterHeader;

  /**
   * Private, so every instance comes from bind with both children already found.
   */
  private ViewBrandsloyaltyRowTopheaderBinding(LinearLayout rootView, ImageView imageHeaderLogo,
      TextView textBrandsListMasterHeader) {
    this.rootView = rootView;
    this.imageHeaderLogo = imageHeaderLogo;
    this.textBrandsListMasterHeader = textBrandsListMasterHeader;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewBrandsloyaltyRowTopheaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBrandsloyaltyRowTopheaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, not by the inflater, so attachToParent true with a
    // null parent fails.
    View root = inflater.inflate(R.layout.view_brandsloyalty_row_topheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBrandsloyaltyRowTopheaderBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.imageHeaderLogo;
      ImageView imageHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageHeaderLogo == null) {
        break missingId;
      }

      id = R.id.textBrandsListMasterHeader;
      TextView textBrandsListMasterHeader = ViewBindings.findChildViewById(rootView, id);
      if (textBrandsListMasterHeader == null) {
        break missingId;
      }

      return new ViewBrandsloyaltyRowTopheaderBinding((LinearLayout) rootView, imageHeaderLogo,
          textBrandsListMasterHeader);
    }
    // Because the lookups stop at the first miss, a layout lacking both children reports only the
    // logo id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
