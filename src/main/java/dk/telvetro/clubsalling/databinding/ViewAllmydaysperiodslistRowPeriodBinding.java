/*
 * Binds a period-card row whose LinearLayout root holds a show-more text, a RatioRelativeLayout, a
 * background ImageView, a TriangleLabelView badge and a title text. Callers create it through
 * either inflate overload, which both end in bind, or call bind directly on a view tree they
 * already hold. bind checks the five children in a fixed order and stops at the first one missing,
 * so a binding that is returned carries all five.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.components.TriangleLabelView;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.RatioRelativeLayout;

public final class ViewAllmydaysperiodslistRowPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShowMoreInfo;

  @NonNull
  public final RatioRelativeLayout frontCardRoot;

  @NonNull
  public final ImageView imagePeriodCardBg;

  @NonNull
  public final TriangleLabelView textBadge;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so every instance comes from bind, where each argument has already been checked for
   * null.
   */
  private ViewAllmydaysperiodslistRowPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnShowMoreInfo, @NonNull RatioRelativeLayout frontCardRoot,
      @NonNull ImageView imagePeriodCardBg, @NonNull TriangleLabelView textBadge,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnShowMoreInfo = btnShowMoreInfo;
    this.frontCardRoot = frontCardRoot;
    this.imagePeriodCardBg = imagePeriodCardBg;
    this.textBadge = textBadge;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllmydaysperiodslistRowPeriodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllmydaysperiodslistRowPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to build layout params for the root. Attachment is left to the explicit
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_allmydaysperiodslist_row_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllmydaysperiodslistRowPeriodBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookup order is btnShowMoreInfo, frontCardRoot, imagePeriodCardBg, textBadge, textTitle. If
    // imagePeriodCardBg and textTitle were both absent, the error names imagePeriodCardBg and the
    // later lookups never run.
    missingId: {
      id = R.id.btnShowMoreInfo;
      TextView btnShowMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreInfo == null) {
        break missingId;
      }

      id = R.id.frontCardRoot;
      // findChildViewById is generic, so the assigned type fixes the expected class. A view with
      // this ID but of another class fails with a ClassCastException here rather than yielding
      // null.
      RatioRelativeLayout frontCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (frontCardRoot == null) {
        break missingId;
      }

      id = R.id.imagePeriodCardBg;
      ImageView imagePeriodCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imagePeriodCardBg == null) {
        break missingId;
      }

      id = R.id.textBadge;
      TriangleLabelView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new ViewAllmydaysperiodslistRowPeriodBinding((LinearLayout) rootView, btnShowMoreInfo,
          frontCardRoot, imagePeriodCardBg, textBadge, textTitle);
    }
    // Only reached on a failed lookup; the message carries the resource name, not the raw integer
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
