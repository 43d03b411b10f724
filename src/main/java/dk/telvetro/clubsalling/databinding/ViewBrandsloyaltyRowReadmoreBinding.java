/*
 * Binds the read-more row, a FrameLayout holding one required link TextView, and exposes that
 * TextView as a field. Both inflate overloads end in bind, which looks the TextView up by id. On
 * success it builds the binding; on failure it throws a NullPointerException whose message ends
 * with the id's resource name.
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

public final class ViewBrandsloyaltyRowReadmoreBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView textBrandsReadMoreLink;

  private ViewBrandsloyaltyRowReadmoreBinding(FrameLayout rootView,
      TextView textBrandsReadMoreLink) {
    this.rootView = rootView;
    this.textBrandsReadMoreLink = textBrandsReadMoreLink;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewBrandsloyaltyRowReadmoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewBrandsloyaltyRowReadmoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attaching, so parent only supplies layout params; the optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_brandsloyalty_row_readmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewBrandsloyaltyRowReadmoreBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.textBrandsReadMoreLink;
      TextView textBrandsReadMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (textBrandsReadMoreLink == null) {
        break missingId;
      }

      // Any root type other than FrameLayout throws ClassCastException here.
      return new ViewBrandsloyaltyRowReadmoreBinding((FrameLayout) rootView,
          textBrandsReadMoreLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
