/*
 * Wraps an inflated fragment_myday_inprogress view tree in an object with typed references to its
 * share button, images, labels, toolbar, card and name containers. The two inflate methods build
 * the tree and pass it to bind, and bind can also take a root inflated elsewhere. bind resolves
 * the ten child ids one at a time in a fixed order and stops at the first miss with a
 * NullPointerException naming that id. Every returned instance therefore has all fields filled,
 * and the root must be a RelativeLayout.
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

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;
import dk.telvetro.clubsalling.ui.SquareImageView;

public final class FragmentMydayInprogressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object as viewMyDayProgressFragmentRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final SquareImageView imageBg;

  @NonNull
  public final ImageView imageRotatingLogo;

  @NonNull
  public final TextView textCyclingLabel;

  @NonNull
  public final TextView textProgressDayDate;

  @NonNull
  public final TextView textProgressDayName;

  @NonNull
  public final TextView textProgressTitle;

  @NonNull
  public final DsgToolbar toolbar;

  @NonNull
  public final LinearLayout viewDayInProgressCardRoot;

  /**
   * Not a child lookup: bind sets it to the root itself, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout viewMyDayProgressFragmentRoot;

  @NonNull
  public final LinearLayout viewNamesRoot;

  private FragmentMydayInprogressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnShare, @NonNull SquareImageView imageBg,
      @NonNull ImageView imageRotatingLogo, @NonNull TextView textCyclingLabel,
      @NonNull TextView textProgressDayDate, @NonNull TextView textProgressDayName,
      @NonNull TextView textProgressTitle, @NonNull DsgToolbar toolbar,
      @NonNull LinearLayout viewDayInProgressCardRoot,
      @NonNull RelativeLayout viewMyDayProgressFragmentRoot, @NonNull LinearLayout viewNamesRoot) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.imageBg = imageBg;
    this.imageRotatingLogo = imageRotatingLogo;
    this.textCyclingLabel = textCyclingLabel;
    this.textProgressDayDate = textProgressDayDate;
    this.textProgressDayName = textProgressDayName;
    this.textProgressTitle = textProgressTitle;
    this.toolbar = toolbar;
    this.viewDayInProgressCardRoot = viewDayInProgressCardRoot;
    this.viewMyDayProgressFragmentRoot = viewMyDayProgressFragmentRoot;
    this.viewNamesRoot = viewNamesRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMydayInprogressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMydayInprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout params; when
    // attachToParent is true the root is added to parent by hand, which needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_myday_inprogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMydayInprogressBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup: each step stores its id
    // first, so after a break id names the missing view. If, say, btnShare and imageBg resolve but
    // imageRotatingLogo does not, the thrown message ends with the resource name of
    // R.id.imageRotatingLogo, and nothing after it is looked up.
    missingId: {
      id = R.id.btnShare;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imageBg;
      SquareImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imageRotatingLogo;
      ImageView imageRotatingLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageRotatingLogo == null) {
        break missingId;
      }

      id = R.id.textCyclingLabel;
      TextView textCyclingLabel = ViewBindings.findChildViewById(rootView, id);
      if (textCyclingLabel == null) {
        break missingId;
      }

      id = R.id.textProgressDayDate;
      TextView textProgressDayDate = ViewBindings.findChildViewById(rootView, id);
      if (textProgressDayDate == null) {
        break missingId;
      }

      id = R.id.textProgressDayName;
      TextView textProgressDayName = ViewBindings.findChildViewById(rootView, id);
      if (textProgressDayName == null) {
        break missingId;
      }

      id = R.id.textProgressTitle;
      TextView textProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textProgressTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DsgToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewDayInProgressCardRoot;
      LinearLayout viewDayInProgressCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewDayInProgressCardRoot == null) {
        break missingId;
      }

      // The cast sits between the card and name lookups, so a root that is not a RelativeLayout
      // throws ClassCastException before viewNamesRoot is checked.
      RelativeLayout viewMyDayProgressFragmentRoot = (RelativeLayout) rootView;

      id = R.id.viewNamesRoot;
      LinearLayout viewNamesRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewNamesRoot == null) {
        break missingId;
      }

      return new FragmentMydayInprogressBinding((RelativeLayout) rootView, btnShare, imageBg,
          imageRotatingLogo, textCyclingLabel, textProgressDayDate, textProgressDayName,
          textProgressTitle, toolbar, viewDayInProgressCardRoot, viewMyDayProgressFragmentRoot,
          viewNamesRoot);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
