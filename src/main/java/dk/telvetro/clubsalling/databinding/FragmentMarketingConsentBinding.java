/*
 * Gives typed access to the views of the fragment_marketing_consent layout, whose root is a
 * LinearLayout. Callers reach bind either directly or through an inflate overload, and bind is the
 * only path to the private constructor. bind resolves six children by id in a fixed order and
 * casts the root last. A missing child ends the lookups with a NullPointerException naming that
 * child's resource. Once built, the object only exposes the stored final references and getRoot.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentMarketingConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * DsgToolbar is the declared type, so the view with this id must be that class or the assignment
   * from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final DsgToolbar marketingConsentAppbar;

  @NonNull
  public final TextView marketingConsentContentLink;

  @NonNull
  public final TextView marketingConsentContentText;

  @NonNull
  public final TextView marketingConsentContentToggleText;

  @NonNull
  public final TextView marketingConsentHeader;

  /**
   * Declared as SwitchCompat; the lookup's result is cast to that type when assigned.
   */
  @NonNull
  public final SwitchCompat marketingConsentSwitch;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout viewMarketingConsentFragmentRoot;

  /**
   * Each argument is non-null because bind checks every lookup before calling this.
   */
  private FragmentMarketingConsentBinding(@NonNull LinearLayout rootView,
      @NonNull DsgToolbar marketingConsentAppbar, @NonNull TextView marketingConsentContentLink,
      @NonNull TextView marketingConsentContentText,
      @NonNull TextView marketingConsentContentToggleText,
      @NonNull TextView marketingConsentHeader, @NonNull SwitchCompat marketingConsentSwitch,
      @NonNull LinearLayout viewMarketingConsentFragmentRoot) {
    this.rootView = rootView;
    this.marketingConsentAppbar = marketingConsentAppbar;
    this.marketingConsentContentLink = marketingConsentContentLink;
    this.marketingConsentContentText = marketingConsentContentText;
    this.marketingConsentContentToggleText = marketingConsentContentToggleText;
    this.marketingConsentHeader = marketingConsentHeader;
    this.marketingConsentSwitch = marketingConsentSwitch;
    this.viewMarketingConsentFragmentRoot = viewMarketingConsentFragmentRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps no layout params from a container and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching builds layout params for that container;
    // attaching then depends only on attachToParent, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_marketing_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingConsentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // For example, if only marketingConsentSwitch is absent, the first five lookups succeed, id
    // ends as R.id.marketingConsentSwitch, and the break sends control to the error below.
    missingId: {
      id = R.id.marketingConsentAppbar;
      DsgToolbar marketingConsentAppbar = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentAppbar == null) {
        break missingId;
      }

      id = R.id.marketingConsentContentLink;
      TextView marketingConsentContentLink = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentContentLink == null) {
        break missingId;
      }

      id = R.id.marketingConsentContentText;
      TextView marketingConsentContentText = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentContentText == null) {
        break missingId;
      }

      id = R.id.marketingConsentContentToggleText;
      TextView marketingConsentContentToggleText = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentContentToggleText == null) {
        break missingId;
      }

      id = R.id.marketingConsentHeader;
      TextView marketingConsentHeader = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentHeader == null) {
        break missingId;
      }

      id = R.id.marketingConsentSwitch;
      SwitchCompat marketingConsentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marketingConsentSwitch == null) {
        break missingId;
      }

      // All six children are confirmed before this cast, so a root that is not a LinearLayout
      // surfaces here as ClassCastException rather than a missing-view error.
      LinearLayout viewMarketingConsentFragmentRoot = (LinearLayout) rootView;

      return new FragmentMarketingConsentBinding((LinearLayout) rootView, marketingConsentAppbar,
          marketingConsentContentLink, marketingConsentContentText,
          marketingConsentContentToggleText, marketingConsentHeader, marketingConsentSwitch,
          viewMarketingConsentFragmentRoot);
    }
    // Reached only when a lookup returned null; id then holds the id of that lookup, which
    // getResourceName turns into a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
