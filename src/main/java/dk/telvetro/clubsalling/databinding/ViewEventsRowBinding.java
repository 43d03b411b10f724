/*
 * Binds an events row, a LinearLayout root with a required title TextView and a required
 * EventsMiniCardsHorizontalPager. Inflating passes the root to bind, which finds the title and
 * then the pager by id and builds the binding only when both exist. The first one missing ends the
 * lookup and is named in a NullPointerException.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.EventsMiniCardsHorizontalPager;

public final class ViewEventsRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView eventsTitle;

  /**
   * Typed as the pager class, so callers can use its methods without casting.
   */
  public final EventsMiniCardsHorizontalPager viewCard;

  private ViewEventsRowBinding(LinearLayout rootView, TextView eventsTitle,
      EventsMiniCardsHorizontalPager viewCard) {
    this.rootView = rootView;
    this.eventsTitle = eventsTitle;
    this.viewCard = viewCard;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewEventsRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEventsRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params; the addView below
    // attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_events_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewEventsRowBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.eventsTitle;
      TextView eventsTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventsTitle == null) {
        break missingId;
      }

      id = R.id.viewCard;
      EventsMiniCardsHorizontalPager viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewEventsRowBinding((LinearLayout) rootView, eventsTitle, viewCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
