/*
 * Wraps the view tree inflated from R.layout.view_frontcard_surprise so callers reach its nine
 * child views through typed final fields instead of repeated id lookups. Callers either go through
 * inflate, which builds the layout and hands the new root to bind, or call bind on a view tree
 * that already exists. bind resolves every child by id in a fixed order and either returns a fully
 * populated instance or throws. As a result, no field of a constructed instance holds null. The
 * root must be a LinearLayout, because bind casts it to that type.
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

import com.cs.components.TriangleLabelView;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.SquareRelativeLayout;

public final class ViewFrontcardSurpriseBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShowMoreInfo;

  @NonNull
  public final View centerSpot;

  @NonNull
  public final SquareRelativeLayout frontCardRoot;

  @NonNull
  public final ImageView imageSurpriseCardBg;

  @NonNull
  public final FrameLayout mydayPeriodBgRoot;

  @NonNull
  public final ImageView surpriseLogo;

  @NonNull
  public final TriangleLabelView textBadge;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind, which has already found every view it passes in.
   */
  private ViewFrontcardSurpriseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnShowMoreInfo, @NonNull View centerSpot,
      @NonNull SquareRelativeLayout frontCardRoot, @NonNull ImageView imageSurpriseCardBg,
      @NonNull FrameLayout mydayPeriodBgRoot, @NonNull ImageView surpriseLogo,
      @NonNull TriangleLabelView textBadge, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnShowMoreInfo = btnShowMoreInfo;
    this.centerSpot = centerSpot;
    this.frontCardRoot = frontCardRoot;
    this.imageSurpriseCardBg = imageSurpriseCardBg;
    this.mydayPeriodBgRoot = mydayPeriodBgRoot;
    this.surpriseLogo = surpriseLogo;
    this.textBadge = textBadge;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ViewFrontcardSurpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFrontcardSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching. The parent then still supplies layout params,
    // and inflate returns the layout root itself rather than the parent, so bind receives the
    // right view. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_frontcard_surprise, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the children up under rootView in field order. The first view not found ends the search,
   * so only that id is reported even when several are absent.
   */
  @NonNull
  public static ViewFrontcardSurpriseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnShowMoreInfo;
      // findChildViewById searches the children of rootView rather than rootView itself, and
      // returns null when none of them has the id.
      TextView btnShowMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreInfo == null) {
        // Leaves the labelled block and skips the return, with id still set to the view that was
        // not found.
        break missingId;
      }

      id = R.id.centerSpot;
      View centerSpot = ViewBindings.findChildViewById(rootView, id);
      if (centerSpot == null) {
        break missingId;
      }

      id = R.id.frontCardRoot;
      SquareRelativeLayout frontCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (frontCardRoot == null) {
        break missingId;
      }

      id = R.id.imageSurpriseCardBg;
      ImageView imageSurpriseCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imageSurpriseCardBg == null) {
        break missingId;
      }

      id = R.id.mydayPeriodBgRoot;
      FrameLayout mydayPeriodBgRoot = ViewBindings.findChildViewById(rootView, id);
      if (mydayPeriodBgRoot == null) {
        break missingId;
      }

      id = R.id.surpriseLogo;
      ImageView surpriseLogo = ViewBindings.findChildViewById(rootView, id);
      if (surpriseLogo == null) {
        break missingId;
      }

      id = R.id.textBadge;
      TriangleLabelView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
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

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ViewFrontcardSurpriseBinding((LinearLayout) rootView, btnShowMoreInfo, centerSpot,
          frontCardRoot, imageSurpriseCardBg, mydayPeriodBgRoot, surpriseLogo, textBadge,
          textSubtitle, textTitle);
    }
    // getResourceName returns the full resource name, so a missing title view yields a message
    // ending in dk.telvetro.clubsalling:id/textTitle rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
