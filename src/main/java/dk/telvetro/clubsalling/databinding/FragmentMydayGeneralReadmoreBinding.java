/*
 * Wraps an inflated fragment_myday_general_readmore view tree in an object that holds typed
 * references to its text, toolbar, scroller and root views. Both inflate methods end in bind, and
 * bind can also be called on a root inflated elsewhere. bind looks up every required child by id
 * and throws on the first one it cannot find, so any returned instance has all its fields set.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentMydayGeneralReadmoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in viewMyDayFragmentRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final DsgToolbar infoTitle;

  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  @NonNull
  public final ScrollView viewScroller;

  private FragmentMydayGeneralReadmoreBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView infoText, @NonNull DsgToolbar infoTitle,
      @NonNull RelativeLayout viewMyDayFragmentRoot, @NonNull ScrollView viewScroller) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    this.viewScroller = viewScroller;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMydayGeneralReadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMydayGeneralReadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply while attachToRoot stays false; attaching is
    // done by hand below, and attachToParent true with a null parent throws NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.fragment_myday_general_readmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMydayGeneralReadmoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it still holds the id that failed; for
    // example, a missing infoTitle gives a message ending in the resource name of R.id.infoTitle.
    missingId: {
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      DsgToolbar infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // The cast runs before viewScroller is checked, so a root that is not a RelativeLayout
      // throws ClassCastException here first.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      id = R.id.viewScroller;
      ScrollView viewScroller = ViewBindings.findChildViewById(rootView, id);
      if (viewScroller == null) {
        break missingId;
      }

      return new FragmentMydayGeneralReadmoreBinding((RelativeLayout) rootView, infoText, infoTitle,
          viewMyDayFragmentRoot, viewScroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
