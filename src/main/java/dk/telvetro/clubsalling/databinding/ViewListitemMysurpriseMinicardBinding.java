/*
 * Binds the view_listitem_mysurprise_minicard layout. Its FrameLayout root holds a background
 * image, a badge label, title, subtitle and show-more text views, and a punch-hole section made of
 * a LinearLayout with a title and a MySurprisePunchHolesGrid. inflate builds the tree and passes
 * it to bind. bind casts the root first, then checks eight required children by id in a fixed
 * order. It returns a holder with every field set or throws an exception naming the first missing
 * id. benefitCardRootMini and getRoot expose the same root view.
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
import dk.telvetro.clubsalling.ui.MySurprisePunchHolesGrid;

public final class ViewListitemMysurpriseMinicardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it for both this field and the
   * root.
   */
  @NonNull
  public final FrameLayout benefitCardRootMini;

  @NonNull
  public final TextView btnShowMoreInfo;

  @NonNull
  public final ImageView imageCardBg;

  /**
   * Typed as MySurprisePunchHolesGrid: the generic lookup result is cast on assignment, so a view
   * with this id of another type throws ClassCastException in bind.
   */
  @NonNull
  public final MySurprisePunchHolesGrid punchHolesGrid;

  /**
   * The container of the punch-hole section, held separately from punchHolesGrid and
   * punchHolesTitle.
   */
  @NonNull
  public final LinearLayout punchHolesRoot;

  @NonNull
  public final TextView punchHolesTitle;

  @NonNull
  public final TriangleLabelView textBadge;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ViewListitemMysurpriseMinicardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout benefitCardRootMini, @NonNull TextView btnShowMoreInfo,
      @NonNull ImageView imageCardBg, @NonNull MySurprisePunchHolesGrid punchHolesGrid,
      @NonNull LinearLayout punchHolesRoot, @NonNull TextView punchHolesTitle,
      @NonNull TriangleLabelView textBadge, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.benefitCardRootMini = benefitCardRootMini;
    this.btnShowMoreInfo = btnShowMoreInfo;
    this.imageCardBg = imageCardBg;
    this.punchHolesGrid = punchHolesGrid;
    this.punchHolesRoot = punchHolesRoot;
    this.punchHolesTitle = punchHolesTitle;
    this.textBadge = textBadge;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListitemMysurpriseMinicardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListitemMysurpriseMinicardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params without attaching. A true attachToParent requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_listitem_mysurprise_minicard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListitemMysurpriseMinicardBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the exception below.
    int id;
    missingId: {
      // The root cast runs before any lookup. A root that is not a FrameLayout fails with
      // ClassCastException before any missing child is reported.
      FrameLayout benefitCardRootMini = (FrameLayout) rootView;

      id = R.id.btnShowMoreInfo;
      TextView btnShowMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreInfo == null) {
        break missingId;
      }

      id = R.id.imageCardBg;
      ImageView imageCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imageCardBg == null) {
        break missingId;
      }

      // The three punch-hole views are checked in sequence after the image. If punchHolesGrid is
      // absent, neither punchHolesRoot nor punchHolesTitle is searched.
      id = R.id.punchHolesGrid;
      MySurprisePunchHolesGrid punchHolesGrid = ViewBindings.findChildViewById(rootView, id);
      if (punchHolesGrid == null) {
        break missingId;
      }

      id = R.id.punchHolesRoot;
      LinearLayout punchHolesRoot = ViewBindings.findChildViewById(rootView, id);
      if (punchHolesRoot == null) {
        break missingId;
      }

      id = R.id.punchHolesTitle;
      TextView punchHolesTitle = ViewBindings.findChildViewById(rootView, id);
      if (punchHolesTitle == null) {
        break missingId;
      }

      // The badge, subtitle and title checks follow the punch-hole views, so a missing punch-hole
      // view is reported ahead of any of these.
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

      return new ViewListitemMysurpriseMinicardBinding((FrameLayout) rootView, benefitCardRootMini,
          btnShowMoreInfo, imageCardBg, punchHolesGrid, punchHolesRoot, punchHolesTitle, textBadge,
          textSubtitle, textTitle);
    }
    // id holds the id that failed. For example, with every view present except textBadge, id is
    // R.id.textBadge and neither textSubtitle nor textTitle is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
