/*
 * Holds the viewCalendar SimpleMonthView of the period month layout under a RelativeLayout root.
 * Both inflate overloads inflate the layout without attaching, add it to the parent only on
 * request, and pass the root to bind. bind finds viewCalendar by ID and, if it is absent, throws a
 * NullPointerException carrying that ID's resource name.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andexert.calendarlistview.library.SimpleMonthView;

import dk.telvetro.clubsalling.R;

public final class ComponentMydayPeriodMonthviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleMonthView viewCalendar;

  private ComponentMydayPeriodMonthviewBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleMonthView viewCalendar) {
    this.rootView = rootView;
    this.viewCalendar = viewCalendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMydayPeriodMonthviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMydayPeriodMonthviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so root is always the layout's own root
    // view, which bind casts.
    View root = inflater.inflate(R.layout.component_myday_period_monthview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMydayPeriodMonthviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.viewCalendar;
      SimpleMonthView viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new ComponentMydayPeriodMonthviewBinding((RelativeLayout) rootView, viewCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
