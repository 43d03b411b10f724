/*
 * Binds a layout with a RelativeLayout root holding an ImageView, two TextViews, a DsgToolbar and
 * a ScrollView, and also exposes the root as viewMyDayFragmentRoot. Inflation through either
 * overload ends in bind, which can also take a tree inflated elsewhere. bind resolves the children
 * by id in a fixed order. It throws a NullPointerException naming the first one that cannot be
 * found.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentBenefitTermsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView S27Logo;

  public final TextView S27Text;

  public final TextView S27Title;

  public final DsgToolbar toolbar;

  /**
   * The same object as the root, assigned by casting rootView in bind instead of by a lookup.
   */
  public final RelativeLayout viewMyDayFragmentRoot;

  public final ScrollView viewScroller;

  private FragmentBenefitTermsBinding(RelativeLayout rootView, ImageView S27Logo, TextView S27Text,
      TextView S27Title, DsgToolbar toolbar, RelativeLayout viewMyDayFragmentRoot,
      ScrollView viewScroller) {
    this.rootView = rootView;
    this.S27Logo = S27Logo;
    this.S27Text = S27Text;
    this.S27Title = S27Title;
    this.toolbar = toolbar;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    this.viewScroller = viewScroller;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentBenefitTermsBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent: no parent layout params, no attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentBenefitTermsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, not the parent. Attaching, if
    // requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_benefit_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBenefitTermsBinding bind(View rootView) {
    // Each missing view breaks out with its id, which the error message then names.
    int id;
    missingId: {
      // The order is S27_Logo, S27_Text, S27_Title, toolbar, viewScroller. With the text and the
      // toolbar both missing, only S27_Text is reported.
      id = R.id.S27_Logo;
      ImageView S27Logo = ViewBindings.findChildViewById(rootView, id);
      if (S27Logo == null) {
        break missingId;
      }

      id = R.id.S27_Text;
      TextView S27Text = ViewBindings.findChildViewById(rootView, id);
      if (S27Text == null) {
        break missingId;
      }

      id = R.id.S27_Title;
      TextView S27Title = ViewBindings.findChildViewById(rootView, id);
      if (S27Title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DsgToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root is taken by a cast. A
      // non-RelativeLayout root throws ClassCastException here, before the scroller is checked.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      id = R.id.viewScroller;
      ScrollView viewScroller = ViewBindings.findChildViewById(rootView, id);
      if (viewScroller == null) {
        break missingId;
      }

      return new FragmentBenefitTermsBinding((RelativeLayout) rootView, S27Logo, S27Text, S27Title,
          toolbar, viewMyDayFragmentRoot, viewScroller);
    }
    // id still holds the last id assigned before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
