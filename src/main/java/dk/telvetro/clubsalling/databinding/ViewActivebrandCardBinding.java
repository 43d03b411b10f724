/*
 * Binds view_activebrand_card, a RelativeLayout card with logo images, points texts, a funded-goal
 * LinearLayout, a gift icon and a CircularProgressView from com.github.guilhe.views. inflate
 * builds the tree from the layout and always ends in bind, and bind can also wrap a tree built
 * elsewhere. bind checks the nine child views in a fixed order and returns only when all are
 * present, so every public field of a returned binding is non-null. viewBrandCardRoot is not a
 * child but the root itself.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.guilhe.views.CircularProgressView;

import dk.telvetro.clubsalling.R;

public final class ViewActivebrandCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot; viewBrandCardRoot refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBrandLogo;

  @NonNull
  public final ImageView imageBrandSmallLogo;

  @NonNull
  public final TextView textBadge;

  @NonNull
  public final TextView textPointsCollectedValue;

  @NonNull
  public final TextView textPointsGoalValue;

  @NonNull
  public final TextView textPointsReadMore;

  @NonNull
  public final RelativeLayout viewBrandCardRoot;

  @NonNull
  public final LinearLayout viewFundedGoialRoot;

  @NonNull
  public final ImageView viewIconGiftLarge;

  @NonNull
  public final CircularProgressView viewPointsProgress;

  /**
   * Private: bind is the only caller, and it passes arguments it has already checked for null.
   */
  private ViewActivebrandCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBrandLogo, @NonNull ImageView imageBrandSmallLogo,
      @NonNull TextView textBadge, @NonNull TextView textPointsCollectedValue,
      @NonNull TextView textPointsGoalValue, @NonNull TextView textPointsReadMore,
      @NonNull RelativeLayout viewBrandCardRoot, @NonNull LinearLayout viewFundedGoialRoot,
      @NonNull ImageView viewIconGiftLarge, @NonNull CircularProgressView viewPointsProgress) {
    this.rootView = rootView;
    this.imageBrandLogo = imageBrandLogo;
    this.imageBrandSmallLogo = imageBrandSmallLogo;
    this.textBadge = textBadge;
    this.textPointsCollectedValue = textPointsCollectedValue;
    this.textPointsGoalValue = textPointsGoalValue;
    this.textPointsReadMore = textPointsReadMore;
    this.viewBrandCardRoot = viewBrandCardRoot;
    this.viewFundedGoialRoot = viewFundedGoialRoot;
    this.viewIconGiftLarge = viewIconGiftLarge;
    this.viewPointsProgress = viewPointsProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach, so the root gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static ViewActivebrandCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivebrandCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent, if any, only supplies
    // LayoutParams, and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_activebrand_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivebrandCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves the failing id in place for the message.
    // If textBadge and viewPointsProgress are both missing, the block stops at textBadge, the
    // third check, and the message names textBadge only.
    missingId: {
      id = R.id.imageBrandLogo;
      ImageView imageBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageBrandLogo == null) {
        break missingId;
      }

      id = R.id.imageBrandSmallLogo;
      ImageView imageBrandSmallLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageBrandSmallLogo == null) {
        break missingId;
      }

      id = R.id.textBadge;
      TextView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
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

      id = R.id.textPointsReadMore;
      TextView textPointsReadMore = ViewBindings.findChildViewById(rootView, id);
      if (textPointsReadMore == null) {
        break missingId;
      }

      // The root cast sits between lookups: a root that is not a RelativeLayout throws
      // ClassCastException here, before viewFundedGoialRoot and the views after it are checked.
      // The id is not changed, since nothing is looked up.
      RelativeLayout viewBrandCardRoot = (RelativeLayout) rootView;

      id = R.id.viewFundedGoialRoot;
      LinearLayout viewFundedGoialRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewFundedGoialRoot == null) {
        break missingId;
      }

      id = R.id.viewIconGiftLarge;
      ImageView viewIconGiftLarge = ViewBindings.findChildViewById(rootView, id);
      if (viewIconGiftLarge == null) {
        break missingId;
      }

      id = R.id.viewPointsProgress;
      // A view with this id but another class gives ClassCastException at this assignment, not
      // null, so the missing-id path does not cover a wrong type.
      CircularProgressView viewPointsProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewPointsProgress == null) {
        break missingId;
      }

      return new ViewActivebrandCardBinding((RelativeLayout) rootView, imageBrandLogo,
          imageBrandSmallLogo, textBadge, textPointsCollectedValue, textPointsGoalValue,
          textPointsReadMore, viewBrandCardRoot, viewFundedGoialRoot, viewIconGiftLarge,
          viewPointsProgress);
    }
    // Turns the stored numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
