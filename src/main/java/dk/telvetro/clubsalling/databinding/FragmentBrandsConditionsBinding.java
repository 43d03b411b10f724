/*
 * Binds the fragment_brands_conditions layout: a RelativeLayout root with a DsgToolbar and a
 * BrandsConditionsListView. inflate creates the view tree and passes it to bind. bind verifies
 * both children by id before calling the private constructor. A returned binding therefore always
 * has both children and the root set, and keeps no state besides these references.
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
import dk.telvetro.clubsalling.ui.BrandsConditionsListView;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentBrandsConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DsgToolbar toolbarPeriodConditions;

  @NonNull
  public final BrandsConditionsListView viewBrandsConditionsList;

  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  private FragmentBrandsConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull DsgToolbar toolbarPeriodConditions,
      @NonNull BrandsConditionsListView viewBrandsConditionsList,
      @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.toolbarPeriodConditions = toolbarPeriodConditions;
    this.viewBrandsConditionsList = viewBrandsConditionsList;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_brands_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up toolbarPeriodConditions, then viewBrandsConditionsList. Breaking out of the labeled
   * block skips the return and leaves id on the view that was null.
   */
  @NonNull
  public static FragmentBrandsConditionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toolbarPeriodConditions;
      DsgToolbar toolbarPeriodConditions = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPeriodConditions == null) {
        break missingId;
      }

      id = R.id.viewBrandsConditionsList;
      // The assigned type drives the cast inside the generic call. A different view class under
      // this id throws ClassCastException rather than being treated as missing.
      BrandsConditionsListView viewBrandsConditionsList = ViewBindings.findChildViewById(rootView, id);
      if (viewBrandsConditionsList == null) {
        break missingId;
      }

      // Reached only with both children found. The root must be a RelativeLayout or the cast
      // throws.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      return new FragmentBrandsConditionsBinding((RelativeLayout) rootView,
          toolbarPeriodConditions, viewBrandsConditionsList, viewMyDayFragmentRoot);
    }
    // Builds the error from the failed id's full resource name, for example one ending in
    // ':id/viewBrandsConditionsList'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
