/*
 * Binds the fragment_brands layout, a RelativeLayout holding a DsgToolbar and a
 * BrandsLoyaltyListView. inflate builds the tree and always routes it through bind. bind checks
 * both children exist before the private constructor runs, so the fields are never null on a
 * returned object.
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

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.BrandsLoyaltyListView;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentBrandsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DsgToolbar toolbarPeriodTerms;

  @NonNull
  public final BrandsLoyaltyListView viewBrandsList;

  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  private FragmentBrandsBinding(@NonNull RelativeLayout rootView,
      @NonNull DsgToolbar toolbarPeriodTerms, @NonNull BrandsLoyaltyListView viewBrandsList,
      @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.toolbarPeriodTerms = toolbarPeriodTerms;
    this.viewBrandsList = viewBrandsList;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two checks in order, toolbarPeriodTerms then viewBrandsList. If the toolbar is missing, the
   * list is never looked up and the message names toolbarPeriodTerms.
   */
  @NonNull
  public static FragmentBrandsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toolbarPeriodTerms;
      DsgToolbar toolbarPeriodTerms = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPeriodTerms == null) {
        break missingId;
      }

      id = R.id.viewBrandsList;
      BrandsLoyaltyListView viewBrandsList = ViewBindings.findChildViewById(rootView, id);
      if (viewBrandsList == null) {
        break missingId;
      }

      // Runs only after both lookups succeed. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      return new FragmentBrandsBinding((RelativeLayout) rootView, toolbarPeriodTerms, viewBrandsList,
          viewMyDayFragmentRoot);
    }
    // Only a break reaches here. The resource name of the last id tried goes into a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
