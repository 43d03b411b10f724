/*
 * Wraps the view_listitem_event_minicard_card layout, whose root is an EventMiniView, in a
 * ViewBinding holder. The layout needs no child lookups. Both inflate overloads end in bind, which
 * casts the root and stores it as both rootView and mypMiniCardRoot.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.EventMiniView;

public final class ViewListitemEventMinicardCardBinding implements ViewBinding {
  @NonNull
  private final EventMiniView rootView;

  @NonNull
  public final EventMiniView mypMiniCardRoot;

  private ViewListitemEventMinicardCardBinding(@NonNull EventMiniView rootView,
      @NonNull EventMiniView mypMiniCardRoot) {
    this.rootView = rootView;
    this.mypMiniCardRoot = mypMiniCardRoot;
  }

  @Override
  @NonNull
  public EventMiniView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListitemEventMinicardCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListitemEventMinicardCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can provide layout params. attachToParent set to
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_listitem_event_minicard_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListitemEventMinicardCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than EventMiniView fails here with ClassCastException.
    EventMiniView root = (EventMiniView) rootView;

    return new ViewListitemEventMinicardCardBinding((EventMiniView) rootView, root);
  }
}
