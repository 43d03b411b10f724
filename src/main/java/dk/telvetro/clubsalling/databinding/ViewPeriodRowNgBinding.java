/*
 * Wraps one inflated period-row layout and holds typed references to ten of its child views, plus
 * the root, which is also exposed as frontCardRoot. Control enters through either inflate
 * overload, which inflates the layout and hands it to bind, or straight through bind with a view
 * inflated elsewhere. bind resolves each child by id in declaration order. It then either builds
 * the holder or throws, naming the first id it could not find. Every field is final and set once
 * in the private constructor, so a holder stays tied to the view tree it was built from.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.SquareFrameLayout;

public final class ViewPeriodRowNgBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final LinearLayout bookedDatInfoRoot;

  @NonNull
  public final TextView btnShowMoreInfo;

  /**
   * Same object as the private rootView: bind casts the root into this field rather than searching
   * for a child, so frontCardRoot and getRoot() always refer to one view.
   */
  @NonNull
  public final SquareFrameLayout frontCardRoot;

  @NonNull
  public final ImageView imageRotatingLogo;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final TextView textBookedInfo;

  @NonNull
  public final TextView textBookedTitle;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final FrameLayout viewBadge;

  @NonNull
  public final FrameLayout viewRotatingLogo;

  /**
   * Private, so instances only come from bind, which has already checked every reference for null.
   */
  private ViewPeriodRowNgBinding(@NonNull SquareFrameLayout rootView,
      @NonNull LinearLayout bookedDatInfoRoot, @NonNull TextView btnShowMoreInfo,
      @NonNull SquareFrameLayout frontCardRoot, @NonNull ImageView imageRotatingLogo,
      @NonNull TextView textBadge, @NonNull TextView textBookedInfo,
      @NonNull TextView textBookedTitle, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle, @NonNull FrameLayout viewBadge,
      @NonNull FrameLayout viewRotatingLogo) {
    this.rootView = rootView;
    this.bookedDatInfoRoot = bookedDatInfoRoot;
    this.btnShowMoreInfo = btnShowMoreInfo;
    this.frontCardRoot = frontCardRoot;
    this.imageRotatingLogo = imageRotatingLogo;
    this.textBadge = textBadge;
    this.textBookedInfo = textBookedInfo;
    this.textBookedTitle = textBookedTitle;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.viewBadge = viewBadge;
    this.viewRotatingLogo = viewRotatingLogo;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root in the layout are not
   * applied; use the three-argument form when the row will sit in a known ViewGroup.
   */
  @NonNull
  public static ViewPeriodRowNgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPeriodRowNgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that fit
    // parent, while adding is left to the step below; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_period_row_ng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is absent, and ClassCastException if rootView
   * is not a SquareFrameLayout, since the root is cast twice below.
   */
  @NonNull
  public static ViewPeriodRowNgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor call and
    // landing on the throw below with id still holding the failed lookup's value.
    missingId: {
      id = R.id.bookedDatInfoRoot;
      LinearLayout bookedDatInfoRoot = ViewBindings.findChildViewById(rootView, id);
      if (bookedDatInfoRoot == null) {
        break missingId;
      }

      id = R.id.btnShowMoreInfo;
      TextView btnShowMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreInfo == null) {
        break missingId;
      }

      // The root itself, not a child; no id is recorded here, so a missing-view failure can only
      // come from the lookups around it.
      SquareFrameLayout frontCardRoot = (SquareFrameLayout) rootView;

      id = R.id.imageRotatingLogo;
      ImageView imageRotatingLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageRotatingLogo == null) {
        break missingId;
      }

      id = R.id.textBadge;
      TextView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = R.id.textBookedInfo;
      TextView textBookedInfo = ViewBindings.findChildViewById(rootView, id);
      if (textBookedInfo == null) {
        break missingId;
      }

      id = R.id.textBookedTitle;
      TextView textBookedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBookedTitle == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      FrameLayout viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      id = R.id.viewRotatingLogo;
      FrameLayout viewRotatingLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewRotatingLogo == null) {
        break missingId;
      }

      return new ViewPeriodRowNgBinding((SquareFrameLayout) rootView, bookedDatInfoRoot,
          btnShowMoreInfo, frontCardRoot, imageRotatingLogo, textBadge, textBookedInfo,
          textBookedTitle, textSubtitle, textTitle, viewBadge, viewRotatingLogo);
    }
    // getResourceName turns the numeric id into the package:id/name form, so a missing textBadge
    // yields a message ending in id/textBadge; because lookups stop at the first miss, if
    // textBadge and textTitle are both absent, only textBadge is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
