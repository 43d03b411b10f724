/*
 * Wraps an inflated fragment_myday_pending view tree in an object with typed references to its
 * scroll buttons, background image and its container, title and message texts, toolbar and
 * calendar view. inflate builds the tree and hands it to bind, which can also be used on an
 * existing root. bind resolves eight child ids in order and throws a NullPointerException naming
 * the first one absent, so any instance it returns has every field set. None of the parameters
 * carry nullness annotations here; the rules are the ones the code enforces.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;
import dk.telvetro.clubsalling.ui.MyDayPeriodView;

public final class FragmentMydayPendingBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to viewMyDayPendingFragmentRoot.
   */
  private final RelativeLayout rootView;

  public final ImageView btnScrollLeft;

  public final ImageView btnScrollRight;

  public final ImageView imageBg;

  public final FrameLayout imageBgRoot;

  public final TextView textPendingDayMessage;

  public final TextView textPendingDayTitle;

  public final DsgToolbar toolbar;

  public final MyDayPeriodView viewCalendar;

  /**
   * Filled from the root itself rather than a child lookup.
   */
  public final RelativeLayout viewMyDayPendingFragmentRoot;

  private FragmentMydayPendingBinding(RelativeLayout rootView, ImageView btnScrollLeft,
      ImageView btnScrollRight, ImageView imageBg, FrameLayout imageBgRoot,
      TextView textPendingDayMessage, TextView textPendingDayTitle, DsgToolbar toolbar,
      MyDayPeriodView viewCalendar, RelativeLayout viewMyDayPendingFragmentRoot) {
    this.rootView = rootView;
    this.btnScrollLeft = btnScrollLeft;
    this.btnScrollRight = btnScrollRight;
    this.imageBg = imageBg;
    this.imageBgRoot = imageBgRoot;
    this.textPendingDayMessage = textPendingDayMessage;
    this.textPendingDayTitle = textPendingDayTitle;
    this.toolbar = toolbar;
    this.viewCalendar = viewCalendar;
    this.viewMyDayPendingFragmentRoot = viewMyDayPendingFragmentRoot;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentMydayPendingBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attach, giving a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentMydayPendingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached by inflate itself; parent only supplies layout params, and
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_myday_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMydayPendingBinding bind(View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the failing view; e.g. with
    // both scroll buttons found but imageBg missing, the message ends with the resource name of
    // R.id.imageBg.
    missingId: {
      id = R.id.btnScrollLeft;
      ImageView btnScrollLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollLeft == null) {
        break missingId;
      }

      id = R.id.btnScrollRight;
      ImageView btnScrollRight = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollRight == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imageBgRoot;
      FrameLayout imageBgRoot = ViewBindings.findChildViewById(rootView, id);
      if (imageBgRoot == null) {
        break missingId;
      }

      id = R.id.textPendingDayMessage;
      TextView textPendingDayMessage = ViewBindings.findChildViewById(rootView, id);
      if (textPendingDayMessage == null) {
        break missingId;
      }

      id = R.id.textPendingDayTitle;
      TextView textPendingDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (textPendingDayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DsgToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewCalendar;
      MyDayPeriodView viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      // Cast only after all eight lookups pass, so a missing child is reported before a wrong root
      // type would throw ClassCastException.
      RelativeLayout viewMyDayPendingFragmentRoot = (RelativeLayout) rootView;

      return new FragmentMydayPendingBinding((RelativeLayout) rootView, btnScrollLeft,
          btnScrollRight, imageBg, imageBgRoot, textPendingDayMessage, textPendingDayTitle, toolbar,
          viewCalendar, viewMyDayPendingFragmentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
