/*
 * Binds view_activebrand_redemption_card, a RelativeLayout card holding three TextView buttons,
 * brand images, points and popup texts, a counter FrameLayout, a gift icon, a CircularProgressView
 * and a ProgressWheel. Both inflate overloads create the tree and pass it to bind. bind checks
 * fourteen child ids in the order the fields are declared and builds the binding only when all are
 * found. The first absent id ends binding with a NullPointerException carrying its resource name,
 * so a returned binding never has a null field. viewBrandCardRoot is the root itself, cast rather
 * than found, and is what getRoot returns.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.guilhe.views.CircularProgressView;
import com.pnikosis.materialishprogress.ProgressWheel;

import dk.telvetro.clubsalling.R;

public final class ViewActivebrandRedemptionCardBinding implements ViewBinding {
  /**
   * Root of the card, shared with viewBrandCardRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAgreeRedeem;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirmRedeem;

  @NonNull
  public final ImageView imageBrandBackground;

  @NonNull
  public final ImageView imageBrandLogo;

  @NonNull
  public final TextView textGave;

  @NonNull
  public final TextView textPointsCollectedValue;

  @NonNull
  public final TextView textPointsGoalValue;

  @NonNull
  public final TextView textPopupInfo;

  @NonNull
  public final TextView textPopupTitle;

  /**
   * Assigned from the root in bind, so it is the same RelativeLayout as getRoot().
   */
  @NonNull
  public final RelativeLayout viewBrandCardRoot;

  @NonNull
  public final FrameLayout viewCounterRoot;

  @NonNull
  public final ImageView viewIconGift;

  @NonNull
  public final CircularProgressView viewPointsProgress;

  @NonNull
  public final ProgressWheel viewRedeemProgress;

  /**
   * Only bind calls this, after every lookup has succeeded; rootView and viewBrandCardRoot receive
   * the same object.
   */
  private ViewActivebrandRedemptionCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAgreeRedeem, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirmRedeem, @NonNull ImageView imageBrandBackground,
      @NonNull ImageView imageBrandLogo, @NonNull TextView textGave,
      @NonNull TextView textPointsCollectedValue, @NonNull TextView textPointsGoalValue,
      @NonNull TextView textPopupInfo, @NonNull TextView textPopupTitle,
      @NonNull RelativeLayout viewBrandCardRoot, @NonNull FrameLayout viewCounterRoot,
      @NonNull ImageView viewIconGift, @NonNull CircularProgressView viewPointsProgress,
      @NonNull ProgressWheel viewRedeemProgress) {
    this.rootView = rootView;
    this.btnAgreeRedeem = btnAgreeRedeem;
    this.btnCancel = btnCancel;
    this.btnConfirmRedeem = btnConfirmRedeem;
    this.imageBrandBackground = imageBrandBackground;
    this.imageBrandLogo = imageBrandLogo;
    this.textGave = textGave;
    this.textPointsCollectedValue = textPointsCollectedValue;
    this.textPointsGoalValue = textPointsGoalValue;
    this.textPopupInfo = textPopupInfo;
    this.textPopupTitle = textPopupTitle;
    this.viewBrandCardRoot = viewBrandCardRoot;
    this.viewCounterRoot = viewCounterRoot;
    this.viewIconGift = viewIconGift;
    this.viewPointsProgress = viewPointsProgress;
    this.viewRedeemProgress = viewRedeemProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent and nothing is attached.
   */
  @NonNull
  public static ViewActivebrandRedemptionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivebrandRedemptionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.view_activebrand_redemption_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivebrandRedemptionCardBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // For a tree lacking both textGave and viewRedeemProgress, the block breaks at textGave, the
    // sixth check, and viewRedeemProgress is never looked up.
    missingId: {
      id = R.id.btnAgreeRedeem;
      TextView btnAgreeRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeRedeem == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirmRedeem;
      TextView btnConfirmRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmRedeem == null) {
        break missingId;
      }

      id = R.id.imageBrandBackground;
      ImageView imageBrandBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBrandBackground == null) {
        break missingId;
      }

      id = R.id.imageBrandLogo;
      ImageView imageBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageBrandLogo == null) {
        break missingId;
      }

      id = R.id.textGave;
      TextView textGave = ViewBindings.findChildViewById(rootView, id);
      if (textGave == null) {
        break missingId;
      }

      id = R.id.textPointsCollectedValue;
      TextView textPointsCollectedValue = ViewBindings.findChildViewById(rootView, id);
      if (textPointsCollectedValue == null) {
        break missingId;
      }

      id = R.id.textPointsGoalValue;
      TextView textPointsGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (textPointsGoalValue == null) {
        break missingId;
      }

      id = R.id.textPopupInfo;
      TextView textPopupInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPopupInfo == null) {
        break missingId;
      }

      id = R.id.textPopupTitle;
      TextView textPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPopupTitle == null) {
        break missingId;
      }

      // The cast comes after the ten earlier lookups and before viewCounterRoot. A root that is
      // not a RelativeLayout throws ClassCastException here, and only once those ten views were
      // found.
      RelativeLayout viewBrandCardRoot = (RelativeLayout) rootView;

      id = R.id.viewCounterRoot;
      FrameLayout viewCounterRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewCounterRoot == null) {
        break missingId;
      }

      id = R.id.viewIconGift;
      ImageView viewIconGift = ViewBindings.findChildViewById(rootView, id);
      if (viewIconGift == null) {
        break missingId;
      }

      id = R.id.viewPointsProgress;
      CircularProgressView viewPointsProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewPointsProgress == null) {
        break missingId;
      }

      id = R.id.viewRedeemProgress;
      // ProgressWheel comes from com.pnikosis.materialishprogress; as with every lookup, a view
      // with this id but another class throws ClassCastException on assignment.
      ProgressWheel viewRedeemProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewRedeemProgress == null) {
        break missingId;
      }

      return new ViewActivebrandRedemptionCardBinding((RelativeLayout) rootView, btnAgreeRedeem,
          btnCancel, btnConfirmRedeem, imageBrandBackground, imageBrandLogo, textGave,
          textPointsCollectedValue, textPointsGoalValue, textPopupInfo, textPopupTitle,
          viewBrandCardRoot, viewCounterRoot, viewIconGift, viewPointsProgress, viewRedeemProgress);
    }
    // Reached only through a break. id still holds the failed lookup, and getResourceName turns it
    // into package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
