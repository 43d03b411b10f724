/*
 * Wraps an inflated fragment_mysurprises_terms view tree in an object with typed references to its
 * terms text, toolbar, scroller and root. The inflate methods build the tree and hand it to bind,
 * which can also wrap an existing root. bind looks up each required child by id and throws on the
 * first missing one, so any instance it returns has every field set.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentMysurprisesTermsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as viewMyDayFragmentRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final DsgToolbar toolbarPeriodTerms;

  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  @NonNull
  public final ScrollView viewScroller;

  private FragmentMysurprisesTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView termsText, @NonNull DsgToolbar toolbarPeriodTerms,
      @NonNull RelativeLayout viewMyDayFragmentRoot, @NonNull ScrollView viewScroller) {
    this.rootView = rootView;
    this.termsText = termsText;
    this.toolbarPeriodTerms = toolbarPeriodTerms;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    this.viewScroller = viewScroller;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMysurprisesTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMysurprisesTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; attachToParent true with a null
    // parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.fragment_mysurprises_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMysurprisesTermsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it on the failed view; if
    // toolbarPeriodTerms is missing, the message ends with the resource name of
    // R.id.toolbarPeriodTerms.
    missingId: {
      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.toolbarPeriodTerms;
      DsgToolbar toolbarPeriodTerms = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPeriodTerms == null) {
        break missingId;
      }

      // The cast comes before the viewScroller check, so a root that is not a RelativeLayout
      // throws ClassCastException first.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      id = R.id.viewScroller;
      ScrollView viewScroller = ViewBindings.findChildViewById(rootView, id);
      if (viewScroller == null) {
        break missingId;
      }

      return new FragmentMysurprisesTermsBinding((RelativeLayout) rootView, termsText,
          toolbarPeriodTerms, viewMyDayFragmentRoot, viewScroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
