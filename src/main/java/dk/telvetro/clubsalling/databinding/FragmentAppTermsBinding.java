/*
 * Binds a terms layout whose RelativeLayout root holds a SpinKitView, an InterceptingWebView and a
 * DsgToolbar. Both inflate overloads end in bind, which finds the three children by id. It exposes
 * the root twice, through getRoot() and through viewMyDayFragmentRoot. A missing child leads to a
 * NullPointerException naming its id.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;
import dk.telvetro.clubsalling.ui.InterceptingWebView;

public final class FragmentAppTermsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final SpinKitView termsSpinner;

  public final InterceptingWebView termsWebView;

  public final DsgToolbar toolbarPeriodTerms;

  /**
   * Holds the same object as rootView, because bind fills it from the root itself rather than by a
   * lookup.
   */
  public final RelativeLayout viewMyDayFragmentRoot;

  private FragmentAppTermsBinding(RelativeLayout rootView, SpinKitView termsSpinner,
      InterceptingWebView termsWebView, DsgToolbar toolbarPeriodTerms,
      RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.termsSpinner = termsSpinner;
    this.termsWebView = termsWebView;
    this.toolbarPeriodTerms = toolbarPeriodTerms;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentAppTermsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAppTermsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the root itself. Attaching is done below with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentAppTermsBinding bind(View rootView) {
    // Each missing view breaks out with its id, which the error message then names.
    int id;
    missingId: {
      // The lookup order is spinner, web view, toolbar. With the web view and toolbar both
      // missing, the message names termsWebView.
      id = R.id.termsSpinner;
      SpinKitView termsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (termsSpinner == null) {
        break missingId;
      }

      id = R.id.termsWebView;
      InterceptingWebView termsWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      id = R.id.toolbarPeriodTerms;
      DsgToolbar toolbarPeriodTerms = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPeriodTerms == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, because findChildViewById searches only
      // the root's descendants.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout has already failed with ClassCastException at the cast
      // above.
      return new FragmentAppTermsBinding((RelativeLayout) rootView, termsSpinner, termsWebView,
          toolbarPeriodTerms, viewMyDayFragmentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
