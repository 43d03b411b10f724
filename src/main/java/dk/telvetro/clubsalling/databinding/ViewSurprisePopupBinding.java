/*
 * Binds the view_surprise_popup layout: a RelativeLayout root holding cancel and redeem buttons,
 * text fields, a badge, a progress wheel and images, all exposed as final fields. The inflate
 * overloads create the tree and pass its root to bind. bind finds eleven children by ID in a fixed
 * order; one field, viewBrandCardRoot, is the root itself and takes no lookup. If any lookup
 * returns null, bind throws a NullPointerException naming that ID instead of returning a partly
 * filled binding.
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

import com.cs.components.TriangleLabelView;
import com.pnikosis.materialishprogress.ProgressWheel;

import dk.telvetro.clubsalling.R;

public final class ViewSurprisePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRedeem;

  @NonNull
  public final ImageView surpriseBackground;

  /**
   * Typed as the library's TriangleLabelView; the generic lookup returns whatever view carries the
   * ID, so a view of another class under textBadge fails with ClassCastException at assignment
   * rather than at the null check.
   */
  @NonNull
  public final TriangleLabelView textBadge;

  /**
   * A separate field from textBadge, so callers can act on the container and on the badge inside
   * it independently.
   */
  @NonNull
  public final FrameLayout textBadgeRoot;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textLink;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  /**
   * Refers to the same object as rootView, so a change made through either field shows in both.
   */
  @NonNull
  public final RelativeLayout viewBrandCardRoot;

  @NonNull
  public final ProgressWheel viewRedeemProgress;

  @NonNull
  public final ImageView viewSurpriseLogo;

  /**
   * Private, and called only at the end of bind, once every required view is non-null.
   */
  private ViewSurprisePopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnRedeem, @NonNull ImageView surpriseBackground,
      @NonNull TriangleLabelView textBadge, @NonNull FrameLayout textBadgeRoot,
      @NonNull TextView textContent, @NonNull TextView textLink, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle, @NonNull RelativeLayout viewBrandCardRoot,
      @NonNull ProgressWheel viewRedeemProgress, @NonNull ImageView viewSurpriseLogo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRedeem = btnRedeem;
    this.surpriseBackground = surpriseBackground;
    this.textBadge = textBadge;
    this.textBadgeRoot = textBadgeRoot;
    this.textContent = textContent;
    this.textLink = textLink;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.viewBrandCardRoot = viewBrandCardRoot;
    this.viewRedeemProgress = viewRedeemProgress;
    this.viewSurpriseLogo = viewSurpriseLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSurprisePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSurprisePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the popup's root, not the parent, comes back to bind; the parent,
    // when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_surprise_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSurprisePopupBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw after the block reports the exact view that
    // failed.
    int id;
    // Each failed check breaks to the code after the block. For example, a missing textLink leaves
    // id at R.id.textLink, and textSubtitle, textTitle and the later views are never looked up.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRedeem;
      TextView btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.surpriseBackground;
      ImageView surpriseBackground = ViewBindings.findChildViewById(rootView, id);
      if (surpriseBackground == null) {
        break missingId;
      }

      id = R.id.textBadge;
      TriangleLabelView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = R.id.textBadgeRoot;
      FrameLayout textBadgeRoot = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeRoot == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textLink;
      TextView textLink = ViewBindings.findChildViewById(rootView, id);
      if (textLink == null) {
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

      // The brand card root is the layout's root view itself
      RelativeLayout viewBrandCardRoot = (RelativeLayout) rootView;

      // This cast does not change id, so a missing progress wheel is still reported by its own ID.
      // A non-RelativeLayout root fails at the cast above with ClassCastException before these
      // last two lookups are reached.
      id = R.id.viewRedeemProgress;
      ProgressWheel viewRedeemProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewRedeemProgress == null) {
        break missingId;
      }

      id = R.id.viewSurpriseLogo;
      ImageView viewSurpriseLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewSurpriseLogo == null) {
        break missingId;
      }

      // rootView is passed both as the root and as viewBrandCardRoot, so both fields hold one
      // object.
      return new ViewSurprisePopupBinding((RelativeLayout) rootView, btnCancel, btnRedeem,
          surpriseBackground, textBadge, textBadgeRoot, textContent, textLink, textSubtitle,
          textTitle, viewBrandCardRoot, viewRedeemProgress, viewSurpriseLogo);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
