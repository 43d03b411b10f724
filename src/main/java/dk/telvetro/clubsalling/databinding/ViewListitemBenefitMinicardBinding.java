/*
 * Binds R.layout.view_listitem_benefit_minicard, a RelativeLayout card, to typed fields for its
 * background image, logo, triangle badge, title, subtitle and a view named viewCurtain. The root
 * itself is exposed as benefitCardRootMini. inflate builds the tree and hands its root to bind.
 * bind casts the root, then finds the six children by id, and throws at the first one missing. A
 * returned instance therefore has all seven fields set.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.components.TriangleLabelView;

import dk.telvetro.clubsalling.R;

public final class ViewListitemBenefitMinicardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, filled by a cast in bind rather than a lookup.
   */
  @NonNull
  public final RelativeLayout benefitCardRootMini;

  @NonNull
  public final ImageView imageCardBg;

  @NonNull
  public final ImageView imageLogo;

  /**
   * Declared as TriangleLabelView, so the layout must use that class under this id for the
   * assignment to hold.
   */
  @NonNull
  public final TriangleLabelView textBadge;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewCurtain;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private ViewListitemBenefitMinicardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout benefitCardRootMini, @NonNull ImageView imageCardBg,
      @NonNull ImageView imageLogo, @NonNull TriangleLabelView textBadge,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle, @NonNull View viewCurtain) {
    this.rootView = rootView;
    this.benefitCardRootMini = benefitCardRootMini;
    this.imageCardBg = imageCardBg;
    this.imageLogo = imageLogo;
    this.textBadge = textBadge;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.viewCurtain = viewCurtain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListitemBenefitMinicardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListitemBenefitMinicardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the card's own root reaches bind, whatever parent is
    // given.
    View root = inflater.inflate(R.layout.view_listitem_benefit_minicard, parent, false);
    // A null parent with a true flag fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root first, then checks the six children in field order, reporting only the first
   * absent id.
   */
  @NonNull
  public static ViewListitemBenefitMinicardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Done before any lookup, so a root of the wrong type throws ClassCastException even if
      // children are also missing.
      RelativeLayout benefitCardRootMini = (RelativeLayout) rootView;

      id = R.id.imageCardBg;
      // Finds views only among rootView's descendants, excluding rootView, and returns null if
      // none has the id.
      ImageView imageCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imageCardBg == null) {
        // Jumps past the return to the throw, with id set to the missing view.
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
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

      id = R.id.viewCurtain;
      View viewCurtain = ViewBindings.findChildViewById(rootView, id);
      if (viewCurtain == null) {
        break missingId;
      }

      return new ViewListitemBenefitMinicardBinding((RelativeLayout) rootView, benefitCardRootMini,
          imageCardBg, imageLogo, textBadge, textSubtitle, textTitle, viewCurtain);
    }
    // Gives the full package:id/entry name, such as one ending in id/viewCurtain, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
