/*
 * Binds the view_working_day_item layout, a LinearLayout row with three text views for a day's
 * date, hours and week. Inflation hands the root to bind, which finds the three children in order
 * and either builds the binding with all of them or throws, naming the first absent ID.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewWorkingDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDayDate;

  @NonNull
  public final TextView textDayHours;

  @NonNull
  public final TextView textDayWeek;

  /**
   * Every argument is non-null here, because bind calls this only after all three null checks
   * pass.
   */
  private ViewWorkingDayItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textDayDate,
      @NonNull TextView textDayHours, @NonNull TextView textDayWeek) {
    this.rootView = rootView;
    this.textDayDate = textDayDate;
    this.textDayHours = textDayHours;
    this.textDayWeek = textDayWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkingDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkingDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies LayoutParams; attachToRoot is false so the row root is
    // what bind receives, and a true attachToParent then adds it with parent.addView.
    View root = inflater.inflate(R.layout.view_working_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkingDayItemBinding bind(@NonNull View rootView) {
    int id;
    // With three lookups there are three exits: whichever is first to return null leaves id at its
    // own ID. For example, if textDayDate exists but textDayHours does not, the error names
    // textDayHours and textDayWeek is never checked.
    missingId: {
      id = R.id.textDayDate;
      TextView textDayDate = ViewBindings.findChildViewById(rootView, id);
      if (textDayDate == null) {
        break missingId;
      }

      id = R.id.textDayHours;
      TextView textDayHours = ViewBindings.findChildViewById(rootView, id);
      if (textDayHours == null) {
        break missingId;
      }

      id = R.id.textDayWeek;
      TextView textDayWeek = ViewBindings.findChildViewById(rootView, id);
      if (textDayWeek == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewWorkingDayItemBinding((LinearLayout) rootView, textDayDate, textDayHours,
          textDayWeek);
    }
    // Converts the failed numeric ID to a package:id/entry name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
