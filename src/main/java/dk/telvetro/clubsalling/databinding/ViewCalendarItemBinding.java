/*
 * Binds one calendar date cell: the FrameLayout root, also exposed as customCell, and a date
 * TextView whose id is defined by the calendar library, not the app. Inflating passes the root to
 * bind, which finds that TextView and builds the binding, or throws a NullPointerException naming
 * the id.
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

public final class ViewCalendarItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot and this field return one view.
   */
  public final FrameLayout customCell;

  public final TextView dateText;

  private ViewCalendarItemBinding(FrameLayout rootView, FrameLayout customCell, TextView dateText) {
    this.rootView = rootView;
    this.customCell = customCell;
    this.dateText = dateText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewCalendarItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCalendarItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewCalendarItemBinding bind(View rootView) {
    FrameLayout customCell = (FrameLayout) rootView;

    int id;
    missingId: {
      // The id comes from the library's R class, so the layout must use the library's id for this
      // lookup to succeed.
      id = calendar.android.jodamob.de.cleansimplecalendar.R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      return new ViewCalendarItemBinding(customCell, customCell, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
