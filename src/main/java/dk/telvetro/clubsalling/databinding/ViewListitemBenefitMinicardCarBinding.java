/*
 * Binds R.layout.view_listitem_benefit_minicard_car, whose root is a MyBenefitMiniView with no
 * child views looked up. inflate builds the tree and calls bind. bind only casts the root and
 * stores it twice: as the private rootView behind getRoot and as the public benefitCardRootMini
 * field.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.MyBenefitMiniView;

public final class ViewListitemBenefitMinicardCarBinding implements ViewBinding {
  @NonNull
  private final MyBenefitMiniView rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final MyBenefitMiniView benefitCardRootMini;

  private ViewListitemBenefitMinicardCarBinding(@NonNull MyBenefitMiniView rootView,
      @NonNull MyBenefitMiniView benefitCardRootMini) {
    this.rootView = rootView;
    this.benefitCardRootMini = benefitCardRootMini;
  }

  @Override
  @NonNull
  public MyBenefitMiniView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListitemBenefitMinicardCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListitemBenefitMinicardCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the MyBenefitMiniView root is what bind receives.
    View root = inflater.inflate(R.layout.view_listitem_benefit_minicard_car, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListitemBenefitMinicardCarBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id error. A null root is the one failure reported
    // by name, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a MyBenefitMiniView.
    MyBenefitMiniView benefitCardRootMini = (MyBenefitMiniView) rootView;

    return new ViewListitemBenefitMinicardCarBinding((MyBenefitMiniView) rootView,
        benefitCardRootMini);
  }
}
