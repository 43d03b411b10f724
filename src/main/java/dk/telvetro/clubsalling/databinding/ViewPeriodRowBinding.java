/*
 * Gives typed access to the view_period_row layout, a LinearLayout root holding eight required
 * children: four TextViews, a SquareRelativeLayout, an ImageView, a FrameLayout and a
 * TriangleLabelView. inflate always passes the new tree to bind, which checks the eight ids in a
 * fixed order and gives up at the first one not found, so either every field is set or no binding
 * exists. All fields are final, so a binding keeps pointing at the views present when it was made.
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

public final class ViewPeriodRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShowMoreInfo;

  /**
   * Typed as SquareRelativeLayout, so bind fails with ClassCastException if the layout puts a
   * different view class under the frontCardRoot id.
   */
  @NonNull
  public final SquareRelativeLayout frontCardRoot;

  @NonNull
  public final ImageView imagePeriodCardBg;

  @NonNull
  public final FrameLayout mydayPeriodBgRoot;

  @NonNull
  public final TextView mydayPeriodMasterSubtitleAboveCard;

  @NonNull
  public final TextView mydayPeriodMasterTitleAboveCard;

  @NonNull
  public final TriangleLabelView textBadge;

  @NonNull
  public final TextView textTitle;

  /**
   * Takes nine views in the order bind finds them, root first; private, so only bind builds
   * instances.
   */
  private ViewPeriodRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnShowMoreInfo, @NonNull SquareRelativeLayout frontCardRoot,
      @NonNull ImageView imagePeriodCardBg, @NonNull FrameLayout mydayPeriodBgRoot,
      @NonNull TextView mydayPeriodMasterSubtitleAboveCard,
      @NonNull TextView mydayPeriodMasterTitleAboveCard, @NonNull TriangleLabelView textBadge,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnShowMoreInfo = btnShowMoreInfo;
    this.frontCardRoot = frontCardRoot;
    this.imagePeriodCardBg = imagePeriodCardBg;
    this.mydayPeriodBgRoot = mydayPeriodBgRoot;
    this.mydayPeriodMasterSubtitleAboveCard = mydayPeriodMasterSubtitleAboveCard;
    this.mydayPeriodMasterTitleAboveCard = mydayPeriodMasterTitleAboveCard;
    this.textBadge = textBadge;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPeriodRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the root keeps params suited to parent, then adds it only when
   * attachToParent is true. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ViewPeriodRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_period_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPeriodRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Eight lookups, each searching below rootView. For example, if imagePeriodCardBg is missing,
    // btnShowMoreInfo and frontCardRoot are found, the third check breaks, and the later five ids
    // are never searched.
    missingId: {
      id = R.id.btnShowMoreInfo;
      TextView btnShowMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreInfo == null) {
        break missingId;
      }

      id = R.id.frontCardRoot;
      SquareRelativeLayout frontCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (frontCardRoot == null) {
        break missingId;
      }

      id = R.id.imagePeriodCardBg;
      ImageView imagePeriodCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imagePeriodCardBg == null) {
        break missingId;
      }

      id = R.id.mydayPeriodBgRoot;
      FrameLayout mydayPeriodBgRoot = ViewBindings.findChildViewById(rootView, id);
      if (mydayPeriodBgRoot == null) {
        break missingId;
      }

      id = R.id.mydayPeriodMasterSubtitleAboveCard;
      TextView mydayPeriodMasterSubtitleAboveCard = ViewBindings.findChildViewById(rootView, id);
      if (mydayPeriodMasterSubtitleAboveCard == null) {
        break missingId;
      }

      id = R.id.mydayPeriodMasterTitleAboveCard;
      TextView mydayPeriodMasterTitleAboveCard = ViewBindings.findChildViewById(rootView, id);
      if (mydayPeriodMasterTitleAboveCard == null) {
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

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // LinearLayout, even when all eight children were found.
      return new ViewPeriodRowBinding((LinearLayout) rootView, btnShowMoreInfo, frontCardRoot,
          imagePeriodCardBg, mydayPeriodBgRoot, mydayPeriodMasterSubtitleAboveCard,
          mydayPeriodMasterTitleAboveCard, textBadge, textTitle);
    }
    // id still holds the last id tried, which is the missing one, since each lookup sets id just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
