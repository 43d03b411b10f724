/*
 * Binds the fragment_gdpr_removal layout. inflate builds the tree and calls bind, which fetches a
 * SpinKitView, an InterceptingWebView and a DsgToolbar by ID and pairs them with the
 * RelativeLayout root. The root is stored twice: privately for getRoot and as the public
 * viewMyDayFragmentRoot field, so both refer to the same view. A missing child ID makes bind throw
 * rather than return.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;
import dk.telvetro.clubsalling.ui.InterceptingWebView;

public final class FragmentGdprRemovalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpinKitView termsSpinner;

  @NonNull
  public final InterceptingWebView termsWebView;

  @NonNull
  public final DsgToolbar toolbarPeriodTerms;

  /**
   * Not looked up by ID; bind fills it with the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  private FragmentGdprRemovalBinding(@NonNull RelativeLayout rootView,
      @NonNull SpinKitView termsSpinner, @NonNull InterceptingWebView termsWebView,
      @NonNull DsgToolbar toolbarPeriodTerms, @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.termsSpinner = termsSpinner;
    this.termsWebView = termsWebView;
    this.toolbarPeriodTerms = toolbarPeriodTerms;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGdprRemovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGdprRemovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, while
    // parent can still supply layout params. The optional addView attaches the root afterwards and
    // throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_gdpr_removal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGdprRemovalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The three lookups run in field order and stop at the first null. For example, a layout
    // without termsWebView leaves id at R.id.termsWebView, and the toolbarPeriodTerms lookup is
    // skipped.
    missingId: {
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

      // This cast runs only after every lookup succeeded; a root that is not a RelativeLayout
      // throws ClassCastException here and never reaches the missing-ID message.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      return new FragmentGdprRemovalBinding((RelativeLayout) rootView, termsSpinner, termsWebView,
          toolbarPeriodTerms, viewMyDayFragmentRoot);
    }
    // getResourceName gives the full package:type/entry name of the first absent ID for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
