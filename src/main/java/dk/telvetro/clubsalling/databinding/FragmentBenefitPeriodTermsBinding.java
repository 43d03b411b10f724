/*
 * Binds a layout with a RelativeLayout root that holds two TextViews, a DsgToolbar and a
 * ScrollView, and also exposes the root as viewMyDayFragmentRoot. Both inflate paths end in bind,
 * which looks the children up by id one at a time. The first missing child stops binding with a
 * NullPointerException naming it.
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

public final class FragmentBenefitPeriodTermsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView S29Text;

  public final TextView S29Title;

  public final DsgToolbar toolbarPeriodTerms;

  /**
   * Refers to the root view itself, filled by a cast in bind, so it is the same object getRoot()
   * returns.
   */
  public final RelativeLayout viewMyDayFragmentRoot;

  public final ScrollView viewScroller;

  private FragmentBenefitPeriodTermsBinding(RelativeLayout rootView, TextView S29Text,
      TextView S29Title, DsgToolbar toolbarPeriodTerms, RelativeLayout viewMyDayFragmentRoot,
      ScrollView viewScroller) {
    this.rootView = rootView;
    this.S29Text = S29Text;
    this.S29Title = S29Title;
    this.toolbarPeriodTerms = toolbarPeriodTerms;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    this.viewScroller = viewScroller;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   */
  public static FragmentBenefitPeriodTermsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBenefitPeriodTermsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs. With
    // attachToParent true, addView attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_benefit_period_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBenefitPeriodTermsBinding bind(View rootView) {
    // Each missing view breaks out with its id, which the error message then names.
    int id;
    missingId: {
      // Lookups run S29_Text, S29_Title, toolbarPeriodTerms, then viewScroller. If only the title
      // and the scroller are absent, the error names S29_Title.
      id = R.id.S29_Text;
      TextView S29Text = ViewBindings.findChildViewById(rootView, id);
      if (S29Text == null) {
        break missingId;
      }

      id = R.id.S29_Title;
      TextView S29Title = ViewBindings.findChildViewById(rootView, id);
      if (S29Title == null) {
        break missingId;
      }

      id = R.id.toolbarPeriodTerms;
      DsgToolbar toolbarPeriodTerms = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPeriodTerms == null) {
        break missingId;
      }

      // Cast before the scroller lookup, so a root of the wrong type fails with ClassCastException
      // ahead of any missing-scroller error.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      id = R.id.viewScroller;
      ScrollView viewScroller = ViewBindings.findChildViewById(rootView, id);
      if (viewScroller == null) {
        break missingId;
      }

      return new FragmentBenefitPeriodTermsBinding((RelativeLayout) rootView, S29Text, S29Title,
          toolbarPeriodTerms, viewMyDayFragmentRoot, viewScroller);
    }
    // id here is whichever id was assigned just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
