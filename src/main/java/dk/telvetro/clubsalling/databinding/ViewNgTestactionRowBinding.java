/*
 * Gives typed access to the view_ng_testaction_row layout, whose root RelativeLayout is also
 * exposed as dsgToolbarRoot alongside the textActionName TextView. bind casts the root before any
 * lookup, then searches for the one required child and throws, naming its id, if it is absent.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewNgTestactionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind stores the one cast root in both fields.
   */
  @NonNull
  public final RelativeLayout dsgToolbarRoot;

  @NonNull
  public final TextView textActionName;

  private ViewNgTestactionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dsgToolbarRoot, @NonNull TextView textActionName) {
    this.rootView = rootView;
    this.dsgToolbarRoot = dsgToolbarRoot;
    this.textActionName = textActionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNgTestactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent only shapes the root's layout params; true requires a
   * non-null parent for addView.
   */
  @NonNull
  public static ViewNgTestactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ng_testaction_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNgTestactionRowBinding bind(@NonNull View rootView) {
    // The root layout doubles as the toolbar root.
    RelativeLayout dsgToolbarRoot = (RelativeLayout) rootView;
    int id;
    // The root cast above runs first, so a root that is not a RelativeLayout fails with
    // ClassCastException before textActionName is searched for.
    missingId: {
      id = R.id.textActionName;
      TextView textActionName = ViewBindings.findChildViewById(rootView, id);
      if (textActionName == null) {
        break missingId;
      }

      return new ViewNgTestactionRowBinding((RelativeLayout) rootView, dsgToolbarRoot,
          textActionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
