/*
 * Binds the calendar header cell, whose FrameLayout root doubles as the customCell field and holds
 * a day TextView. The layout belongs to the app, but the day id comes from the calendar library's
 * R class. bind looks the TextView up under that id and throws a NullPointerException with the
 * id's name if it is absent.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewCalendarHeaderBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout customCell;

  public final TextView day;

  private ViewCalendarHeaderBinding(FrameLayout rootView, FrameLayout customCell,
      TextView day) {
    this.rootView = rootView;
    this.customCell = customCell;
    this.day = day;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewCalendarHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCalendarHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCalendarHeaderBinding bind(View rootView) {
    // The cast runs before any lookup, so a root of another type throws ClassCastException rather
    // than the missing-view error.
    FrameLayout customCell = (FrameLayout) rootView;

    int id;
    missingId: {
      id = calendar.android.jodamob.de.cleansimplecalendar.R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // The same FrameLayout is passed twice, once as the root and once as customCell.
      return new ViewCalendarHeaderBinding(customCell, customCell, day);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
