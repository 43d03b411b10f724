/*
 * Binds the component_benefit_page_view layout, whose root is a FrameLayout, to 23 typed child
 * views: headers, texts, activate and deactivate buttons, countdown parts, images, a badge and
 * curtain views. inflate builds the tree and then calls bind. bind looks up every child by id in
 * the same order as the constructor parameters, and any single missing view makes it throw a
 * NullPointerException naming that id instead of returning a partly filled binding. Every field is
 * final and set once by the private constructor, so a binding always holds all 23 views.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.components.TriangleLabelView;

import dk.telvetro.clubsalling.R;

public final class ComponentBenefitPageViewBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. Unlike ActivityMainBinding, no public field also points
   * at it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Field names drop the underscore of their resource ids: S02Header comes from R.id.S02_Header,
   * and the S20 and S21 fields follow the same rule.
   */
  @NonNull
  public final TextView S02Header;

  @NonNull
  public final TextView S20HasBenefitsLeftSubtitle;

  @NonNull
  public final TextView S20Text;

  @NonNull
  public final TextView S20Title;

  @NonNull
  public final TextView S21BenefitLink;

  @NonNull
  public final ImageView S21Logo;

  @NonNull
  public final TextView S21Title;

  @NonNull
  public final LinearLayout actionsRoot;

  @NonNull
  public final TextView btnActivate;

  @NonNull
  public final TextView btnActivateAalborg;

  @NonNull
  public final TextView btnActivateAarhus;

  @NonNull
  public final TextView btnDeactivate;

  @NonNull
  public final TextView btnReadMore;

  @NonNull
  public final FrameLayout countdownRoot;

  @NonNull
  public final ImageView imageBenefitBg;

  @NonNull
  public final ImageView imagePromoBg;

  @NonNull
  public final FrameLayout promoCurtain;

  @NonNull
  public final TextView textCountdown;

  @NonNull
  public final TextView textCountdownHeader;

  @NonNull
  public final LinearLayoutCompat viewActivateBtnsRoot;

  /**
   * TriangleLabelView comes from the com.cs.components package. findChildViewById returns it
   * through its generic result type, so no explicit cast is written.
   */
  @NonNull
  public final TriangleLabelView viewBadge;

  /**
   * viewCurtain and viewStoresBtnsSeparator are typed as plain View, so only View methods are
   * available on them without a cast.
   */
  @NonNull
  public final View viewCurtain;

  @NonNull
  public final View viewStoresBtnsSeparator;

  /**
   * Private, so instances come only from bind. The 24 arguments, the root plus 23 children, go
   * straight into final fields, and their order must match the call at the end of bind.
   */
  private ComponentBenefitPageViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView S02Header, @NonNull TextView S20HasBenefitsLeftSubtitle,
      @NonNull TextView S20Text, @NonNull TextView S20Title, @NonNull TextView S21BenefitLink,
      @NonNull ImageView S21Logo, @NonNull TextView S21Title, @NonNull LinearLayout actionsRoot,
      @NonNull TextView btnActivate, @NonNull TextView btnActivateAalborg,
      @NonNull TextView btnActivateAarhus, @NonNull TextView btnDeactivate,
      @NonNull TextView btnReadMore, @NonNull FrameLayout countdownRoot,
      @NonNull ImageView imageBenefitBg, @NonNull ImageView imagePromoBg,
      @NonNull FrameLayout promoCurtain, @NonNull TextView textCountdown,
      @NonNull TextView textCountdownHeader, @NonNull LinearLayoutCompat viewActivateBtnsRoot,
      @NonNull TriangleLabelView viewBadge, @NonNull View viewCurtain,
      @NonNull View viewStoresBtnsSeparator) {
    this.rootView = rootView;
    this.S02Header = S02Header;
    this.S20HasBenefitsLeftSubtitle = S20HasBenefitsLeftSubtitle;
    this.S20Text = S20Text;
    this.S20Title = S20Title;
    this.S21BenefitLink = S21BenefitLink;
    this.S21Logo = S21Logo;
    this.S21Title = S21Title;
    this.actionsRoot = actionsRoot;
    this.btnActivate = btnActivate;
    this.btnActivateAalborg = btnActivateAalborg;
    this.btnActivateAarhus = btnActivateAarhus;
    this.btnDeactivate = btnDeactivate;
    this.btnReadMore = btnReadMore;
    this.countdownRoot = countdownRoot;
    this.imageBenefitBg = imageBenefitBg;
    this.imagePromoBg = imagePromoBg;
    this.promoCurtain = promoCurtain;
    this.textCountdown = textCountdown;
    this.textCountdownHeader = textCountdownHeader;
    this.viewActivateBtnsRoot = viewActivateBtnsRoot;
    this.viewBadge = viewBadge;
    this.viewCurtain = viewCurtain;
    this.viewStoresBtnsSeparator = viewStoresBtnsSeparator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBenefitPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBenefitPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, which bind
    // expects. attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.component_benefit_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBenefitPageViewBinding bind(@NonNull View rootView) {
    int id;
    // The 23 lookups run in field order, and the first null one breaks out of the block. Later
    // views are never searched once one is missing.
    missingId: {
      id = R.id.S02_Header;
      TextView S02Header = ViewBindings.findChildViewById(rootView, id);
      if (S02Header == null) {
        break missingId;
      }

      id = R.id.S20_HasBenefitsLeftSubtitle;
      TextView S20HasBenefitsLeftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (S20HasBenefitsLeftSubtitle == null) {
        break missingId;
      }

      id = R.id.S20_Text;
      TextView S20Text = ViewBindings.findChildViewById(rootView, id);
      if (S20Text == null) {
        break missingId;
      }

      id = R.id.S20_Title;
      TextView S20Title = ViewBindings.findChildViewById(rootView, id);
      if (S20Title == null) {
        break missingId;
      }

      id = R.id.S21_BenefitLink;
      TextView S21BenefitLink = ViewBindings.findChildViewById(rootView, id);
      if (S21BenefitLink == null) {
        break missingId;
      }

      id = R.id.S21_Logo;
      ImageView S21Logo = ViewBindings.findChildViewById(rootView, id);
      if (S21Logo == null) {
        break missingId;
      }

      id = R.id.S21_Title;
      TextView S21Title = ViewBindings.findChildViewById(rootView, id);
      if (S21Title == null) {
        break missingId;
      }

      id = R.id.actionsRoot;
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.btnActivate;
      TextView btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      // Both city activate buttons are required. A layout lacking either one fails at these steps
      // rather than binding with a null field.
      id = R.id.btnActivateAalborg;
      TextView btnActivateAalborg = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateAalborg == null) {
        break missingId;
      }

      id = R.id.btnActivateAarhus;
      TextView btnActivateAarhus = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateAarhus == null) {
        break missingId;
      }

      id = R.id.btnDeactivate;
      TextView btnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.btnReadMore;
      TextView btnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.countdownRoot;
      FrameLayout countdownRoot = ViewBindings.findChildViewById(rootView, id);
      if (countdownRoot == null) {
        break missingId;
      }

      id = R.id.imageBenefitBg;
      ImageView imageBenefitBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBenefitBg == null) {
        break missingId;
      }

      id = R.id.imagePromoBg;
      ImageView imagePromoBg = ViewBindings.findChildViewById(rootView, id);
      if (imagePromoBg == null) {
        break missingId;
      }

      id = R.id.promoCurtain;
      FrameLayout promoCurtain = ViewBindings.findChildViewById(rootView, id);
      if (promoCurtain == null) {
        break missingId;
      }

      id = R.id.textCountdown;
      TextView textCountdown = ViewBindings.findChildViewById(rootView, id);
      if (textCountdown == null) {
        break missingId;
      }

      id = R.id.textCountdownHeader;
      TextView textCountdownHeader = ViewBindings.findChildViewById(rootView, id);
      if (textCountdownHeader == null) {
        break missingId;
      }

      id = R.id.viewActivateBtnsRoot;
      // This lookup expects the androidx LinearLayoutCompat type, not the platform LinearLayout
      // used for actionsRoot.
      LinearLayoutCompat viewActivateBtnsRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewActivateBtnsRoot == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      TriangleLabelView viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      id = R.id.viewCurtain;
      // Typed as plain View, so any view class in the layout satisfies this lookup; only a missing
      // view fails it.
      View viewCurtain = ViewBindings.findChildViewById(rootView, id);
      if (viewCurtain == null) {
        break missingId;
      }

      id = R.id.viewStoresBtnsSeparator;
      View viewStoresBtnsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewStoresBtnsSeparator == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type would throw ClassCastException.
      return new ComponentBenefitPageViewBinding((FrameLayout) rootView, S02Header,
          S20HasBenefitsLeftSubtitle, S20Text, S20Title, S21BenefitLink, S21Logo, S21Title,
          actionsRoot, btnActivate, btnActivateAalborg, btnActivateAarhus, btnDeactivate,
          btnReadMore, countdownRoot, imageBenefitBg, imagePromoBg, promoCurtain, textCountdown,
          textCountdownHeader, viewActivateBtnsRoot, viewBadge, viewCurtain, viewStoresBtnsSeparator);
    }
    // id holds the id whose lookup returned null. If every view up to textCountdown exists but
    // textCountdown does not, the message names R.id.textCountdown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
