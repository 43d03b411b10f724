/*
 * Binds a layout whose RelativeLayout root holds two TextViews, a DsgToolbar and a ScrollView, and
 * also exposes the root as viewMyDayFragmentRoot. inflate creates the view tree and hands it to
 * bind, and bind can also be used on a tree inflated elsewhere. Children are resolved by id in
 * declared order. The first one that is absent ends binding with a NullPointerException carrying
 * its resource name.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentBenefitNoPeriodStubBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView NoBenefitsPeriodStubText;

  public final TextView NoBenefitsPeriodStubTitle;

  public final DsgToolbar noBenefitsPeriodStubToolbar;

  /**
   * Same object as the root, set by a cast in bind rather than a child lookup.
   */
  public final RelativeLayout viewMyDayFragmentRoot;

  public final ScrollView viewScroller;

  private FragmentBenefitNoPeriodStubBinding(RelativeLayout rootView,
      TextView NoBenefitsPeriodStubText, TextView NoBenefitsPeriodStubTitle,
      DsgToolbar noBenefitsPeriodStubToolbar, RelativeLayout viewMyDayFragmentRoot,
      ScrollView viewScroller) {
    this.rootView = rootView;
    this.NoBenefitsPeriodStubText = NoBenefitsPeriodStubText;
    this.NoBenefitsPeriodStubTitle = NoBenefitsPeriodStubTitle;
    this.noBenefitsPeriodStubToolbar = noBenefitsPeriodStubToolbar;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    this.viewScroller = viewScroller;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent layout params and no attaching.
   */
  public static FragmentBenefitNoPeriodStubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBenefitNoPeriodStubBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not the parent. When
    // attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_benefit_no_period_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBenefitNoPeriodStubBinding bind(View rootView) {
    // Each missing view breaks out with its id, which the error message then names.
    int id;
    missingId: {
      id = R.id.NoBenefitsPeriodStubText;
      TextView NoBenefitsPeriodStubText = ViewBindings.findChildViewById(rootView, id);
      if (NoBenefitsPeriodStubText == null) {
        break missingId;
      }

      id = R.id.NoBenefitsPeriodStubTitle;
      TextView NoBenefitsPeriodStubTitle = ViewBindings.findChildViewById(rootView, id);
      if (NoBenefitsPeriodStubTitle == null) {
        break missingId;
      }

      id = R.id.noBenefitsPeriodStubToolbar;
      DsgToolbar noBenefitsPeriodStubToolbar = ViewBindings.findChildViewById(rootView, id);
      if (noBenefitsPeriodStubToolbar == null) {
        break missingId;
      }

      // This cast runs before the viewScroller lookup, so a root that is not a RelativeLayout
      // throws ClassCastException even if viewScroller is also missing.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      id = R.id.viewScroller;
      ScrollView viewScroller = ViewBindings.findChildViewById(rootView, id);
      if (viewScroller == null) {
        break missingId;
      }

      return new FragmentBenefitNoPeriodStubBinding((RelativeLayout) rootView,
          NoBenefitsPeriodStubText, NoBenefitsPeriodStubTitle, noBenefitsPeriodStubToolbar,
          viewMyDayFragmentRoot, viewScroller);
    }
    // Reached only through a break, with id holding the last id tried, for example
    // R.id.viewScroller when only the scroller is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
