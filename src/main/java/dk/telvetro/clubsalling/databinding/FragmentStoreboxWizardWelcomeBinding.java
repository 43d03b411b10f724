/*
 * Wraps the view tree of the fragment_storebox_wizard_welcome layout in typed references, so
 * callers don't repeat findViewById lookups. An instance comes only through inflate, which builds
 * the tree from the layout resource, or through bind, which takes a tree that already exists. Both
 * paths end in bind, which looks up each required child by id and passes them all to the private
 * constructor. A missing child stops binding with a NullPointerException naming the absent id, so
 * a binding that is returned has every field set. The root must be a RelativeLayout, and
 * viewMyDayFragmentRoot refers to that same root object.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentStoreboxWizardWelcomeBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same object that viewMyDayFragmentRoot holds.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnEnterCard;

  @NonNull
  public final TextView btnEnterOtherCard;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView btnThisIsRightCard;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final View logoImageTopSpacer;

  @NonNull
  public final FrameLayout matchingCardRoot;

  @NonNull
  public final LinearLayout noCardsInfoBlock;

  @NonNull
  public final DsgToolbar storeboxAppbar;

  @NonNull
  public final TextView textDetails1;

  @NonNull
  public final TextView textDetails2;

  @NonNull
  public final TextView textDetails3;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textTitle;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field aliases rootView.
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  /**
   * Private, so instances come only from bind, which has checked every child for null before
   * calling this.
   */
  private FragmentStoreboxWizardWelcomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnEnterCard, @NonNull TextView btnEnterOtherCard,
      @NonNull TextView btnSkip, @NonNull TextView btnThisIsRightCard, @NonNull ImageView logoImage,
      @NonNull View logoImageTopSpacer, @NonNull FrameLayout matchingCardRoot,
      @NonNull LinearLayout noCardsInfoBlock, @NonNull DsgToolbar storeboxAppbar,
      @NonNull TextView textDetails1, @NonNull TextView textDetails2,
      @NonNull TextView textDetails3, @NonNull TextView textFooter, @NonNull TextView textInfo,
      @NonNull TextView textTitle, @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.btnEnterCard = btnEnterCard;
    this.btnEnterOtherCard = btnEnterOtherCard;
    this.btnSkip = btnSkip;
    this.btnThisIsRightCard = btnThisIsRightCard;
    this.logoImage = logoImage;
    this.logoImageTopSpacer = logoImageTopSpacer;
    this.matchingCardRoot = matchingCardRoot;
    this.noCardsInfoBlock = noCardsInfoBlock;
    this.storeboxAppbar = storeboxAppbar;
    this.textDetails1 = textDetails1;
    this.textDetails2 = textDetails2;
    this.textDetails3 = textDetails3;
    this.textFooter = textFooter;
    this.textInfo = textInfo;
    this.textTitle = textTitle;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no LayoutParams from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentStoreboxWizardWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreboxWizardWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below; a parent, when given, still
    // supplies the LayoutParams for the root. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_storebox_wizard_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreboxWizardWelcomeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block is left early, it still holds the id that
    // failed and the exception can name it.
    int id;
    // The only way to reach the throw below is to break out of this labeled block; the normal path
    // returns from inside it. Lookups run in this order, so when several views are absent only the
    // first one checked is reported: with both btnSkip and textTitle missing, the message names
    // btnSkip.
    missingId: {
      id = R.id.btnEnterCard;
      // findChildViewById searches beneath rootView and takes its result type from the assignment,
      // so a view with this id but a different class fails with ClassCastException rather than
      // returning null.
      TextView btnEnterCard = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterCard == null) {
        break missingId;
      }

      id = R.id.btnEnterOtherCard;
      TextView btnEnterOtherCard = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterOtherCard == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnThisIsRightCard;
      TextView btnThisIsRightCard = ViewBindings.findChildViewById(rootView, id);
      if (btnThisIsRightCard == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.logoImageTopSpacer;
      View logoImageTopSpacer = ViewBindings.findChildViewById(rootView, id);
      if (logoImageTopSpacer == null) {
        break missingId;
      }

      id = R.id.matchingCardRoot;
      FrameLayout matchingCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (matchingCardRoot == null) {
        break missingId;
      }

      id = R.id.noCardsInfoBlock;
      LinearLayout noCardsInfoBlock = ViewBindings.findChildViewById(rootView, id);
      if (noCardsInfoBlock == null) {
        break missingId;
      }

      id = R.id.storeboxAppbar;
      DsgToolbar storeboxAppbar = ViewBindings.findChildViewById(rootView, id);
      if (storeboxAppbar == null) {
        break missingId;
      }

      id = R.id.textDetails1;
      TextView textDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (textDetails1 == null) {
        break missingId;
      }

      id = R.id.textDetails2;
      TextView textDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (textDetails2 == null) {
        break missingId;
      }

      id = R.id.textDetails3;
      TextView textDetails3 = ViewBindings.findChildViewById(rootView, id);
      if (textDetails3 == null) {
        break missingId;
      }

      id = R.id.textFooter;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A cast, not a lookup: the root itself must be a RelativeLayout, and any other root type
      // throws ClassCastException here, after all fourteen children were found.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      return new FragmentStoreboxWizardWelcomeBinding((RelativeLayout) rootView, btnEnterCard,
          btnEnterOtherCard, btnSkip, btnThisIsRightCard, logoImage, logoImageTopSpacer,
          matchingCardRoot, noCardsInfoBlock, storeboxAppbar, textDetails1, textDetails2,
          textDetails3, textFooter, textInfo, textTitle, viewMyDayFragmentRoot);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
