/*
 * Maps the fragment_benefits layout onto typed view fields. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by id and hands the children,
 * with the LinearLayout root, to the private constructor. Each object only holds references to the
 * views and changes nothing in them. Because bind is the only caller of the constructor, every
 * looked-up field is non-null on any returned instance.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;
import dk.telvetro.clubsalling.ui.MyBenefitsPagerView;

public final class FragmentBenefitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnScrollLeft;

  @NonNull
  public final ImageView btnScrollRight;

  @NonNull
  public final MyBenefitsPagerView pagerBenefits;

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final DsgToolbar toolbar;

  @NonNull
  public final LinearLayout viewMyDayFragmentRoot;

  private FragmentBenefitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnScrollLeft,
      @NonNull ImageView btnScrollRight, @NonNull MyBenefitsPagerView pagerBenefits,
      @NonNull ViewPagerIndicator pagerIndicator, @NonNull DsgToolbar toolbar,
      @NonNull LinearLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.btnScrollLeft = btnScrollLeft;
    this.btnScrollRight = btnScrollRight;
    this.pagerBenefits = pagerBenefits;
    this.pagerIndicator = pagerIndicator;
    this.toolbar = toolbar;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // is left to the next step, so parent must be non-null whenever attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order: btnScrollLeft, btnScrollRight, pagerBenefits, pagerIndicator,
   * toolbar. id always holds the one being checked, so the break leaves it naming the first
   * missing view. For example, with btnScrollRight absent the message ends in
   * ':id/btnScrollRight', and the later ids are never checked.
   */
  @NonNull
  public static FragmentBenefitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnScrollLeft;
      // The generic result takes the variable's type, so a view with this id but a different class
      // throws ClassCastException here rather than yielding null.
      ImageView btnScrollLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollLeft == null) {
        break missingId;
      }

      id = R.id.btnScrollRight;
      ImageView btnScrollRight = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollRight == null) {
        break missingId;
      }

      id = R.id.pagerBenefits;
      MyBenefitsPagerView pagerBenefits = ViewBindings.findChildViewById(rootView, id);
      if (pagerBenefits == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      ViewPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DsgToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A missing child is therefore
      // reported before a root that is not a LinearLayout, which throws ClassCastException.
      LinearLayout viewMyDayFragmentRoot = (LinearLayout) rootView;

      return new FragmentBenefitsBinding((LinearLayout) rootView, btnScrollLeft, btnScrollRight,
          pagerBenefits, pagerIndicator, toolbar, viewMyDayFragmentRoot);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
