/*
 * Binds the fragment_myday_booked layout, which has buttons, text views, a SquareImageView, a
 * DsgToolbar and a LinearLayout under a root RelativeLayout. The two inflate overloads feed bind.
 * bind looks up the nine required child ids and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException with the missing id's resource name.
 * viewMyDayBookedFragmentRoot is never searched for, because it is the root itself.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentMydayBookedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and the same object as
   * viewMyDayBookedFragmentRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnAddBookingToCalendar;

  @NonNull
  public final TextView btnCancelMyDay;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final SquareImageView imageBg;

  @NonNull
  public final TextView textBookedDayDate;

  @NonNull
  public final TextView textBookedDayName;

  @NonNull
  public final TextView textBookedTitle;

  @NonNull
  public final DsgToolbar toolbar;

  @NonNull
  public final RelativeLayout viewMyDayBookedFragmentRoot;

  @NonNull
  public final LinearLayout viewNamesRoot;

  /**
   * Private, so instances come only from bind after all nine lookups returned non-null views.
   */
  private FragmentMydayBookedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnAddBookingToCalendar, @NonNull TextView btnCancelMyDay,
      @NonNull TextView btnShare, @NonNull SquareImageView imageBg,
      @NonNull TextView textBookedDayDate, @NonNull TextView textBookedDayName,
      @NonNull TextView textBookedTitle, @NonNull DsgToolbar toolbar,
      @NonNull RelativeLayout viewMyDayBookedFragmentRoot, @NonNull LinearLayout viewNamesRoot) {
    this.rootView = rootView;
    this.btnAddBookingToCalendar = btnAddBookingToCalendar;
    this.btnCancelMyDay = btnCancelMyDay;
    this.btnShare = btnShare;
    this.imageBg = imageBg;
    this.textBookedDayDate = textBookedDayDate;
    this.textBookedDayName = textBookedDayName;
    this.textBookedTitle = textBookedTitle;
    this.toolbar = toolbar;
    this.viewMyDayBookedFragmentRoot = viewMyDayBookedFragmentRoot;
    this.viewNamesRoot = viewNamesRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMydayBookedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMydayBookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given to the inflater only for layout params; attaching is always deferred, so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.fragment_myday_booked, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child throws while the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMydayBookedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Labeled block used as one exit: each null lookup breaks out with id still set to the missing
    // view's resource.
    missingId: {
      id = R.id.btnAddBookingToCalendar;
      // findChildViewById returns null when no descendant has the id; the result is cast to
      // TextView here, so a different view class under that id throws ClassCastException.
      TextView btnAddBookingToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBookingToCalendar == null) {
        break missingId;
      }

      id = R.id.btnCancelMyDay;
      TextView btnCancelMyDay = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelMyDay == null) {
        break missingId;
      }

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

      id = R.id.textBookedDayDate;
      TextView textBookedDayDate = ViewBindings.findChildViewById(rootView, id);
      if (textBookedDayDate == null) {
        break missingId;
      }

      id = R.id.textBookedDayName;
      TextView textBookedDayName = ViewBindings.findChildViewById(rootView, id);
      if (textBookedDayName == null) {
        break missingId;
      }

      id = R.id.textBookedTitle;
      TextView textBookedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBookedTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DsgToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast runs before the viewNamesRoot lookup, so once the first eight children are
      // found, a root that is not a RelativeLayout throws ClassCastException even if viewNamesRoot
      // is missing.
      RelativeLayout viewMyDayBookedFragmentRoot = (RelativeLayout) rootView;

      id = R.id.viewNamesRoot;
      LinearLayout viewNamesRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewNamesRoot == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; rootView is cast again for the private
      // root field.
      return new FragmentMydayBookedBinding((RelativeLayout) rootView, btnAddBookingToCalendar,
          btnCancelMyDay, btnShare, imageBg, textBookedDayDate, textBookedDayName, textBookedTitle,
          toolbar, viewMyDayBookedFragmentRoot, viewNamesRoot);
    }
    // getResourceName gives a qualified name such as one ending in id/btnShare when that button is
    // the first missing view; an id these resources do not know throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
