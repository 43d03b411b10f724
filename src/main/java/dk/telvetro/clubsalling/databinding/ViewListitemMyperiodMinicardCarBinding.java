/*
 * Wraps the view_listitem_myperiod_minicard_car layout in a ViewBinding holder. Its root is a
 * MyDayPeriodMiniView and it has no child views to look up. Both inflate overloads route through
 * bind, which casts the root and stores that one view as both rootView and mypMiniCardRoot.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.MyDayPeriodMiniView;

public final class ViewListitemMyperiodMinicardCarBinding implements ViewBinding {
  @NonNull
  private final MyDayPeriodMiniView rootView;

  @NonNull
  public final MyDayPeriodMiniView mypMiniCardRoot;

  private ViewListitemMyperiodMinicardCarBinding(@NonNull MyDayPeriodMiniView rootView,
      @NonNull MyDayPeriodMiniView mypMiniCardRoot) {
    this.rootView = rootView;
    this.mypMiniCardRoot = mypMiniCardRoot;
  }

  @Override
  @NonNull
  public MyDayPeriodMiniView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListitemMyperiodMinicardCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListitemMyperiodMinicardCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_listitem_myperiod_minicard_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListitemMyperiodMinicardCarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    MyDayPeriodMiniView root = (MyDayPeriodMiniView) rootView;

    return new ViewListitemMyperiodMinicardCarBinding((MyDayPeriodMiniView) rootView, root);
  }
}
