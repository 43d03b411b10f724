/*
 * Gives typed access to the view_ng_testsection_row layout: its root RelativeLayout, exposed both
 * through getRoot and as dsgToolbarRoot, and the textSectionName TextView. Inflation always ends
 * in bind, which checks that single child and throws a NullPointerException naming its id when it
 * is absent.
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

public final class ViewNgTestsectionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final RelativeLayout dsgToolbarRoot;

  @NonNull
  public final TextView textSectionName;

  private ViewNgTestsectionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dsgToolbarRoot, @NonNull TextView textSectionName) {
    this.rootView = rootView;
    this.dsgToolbarRoot = dsgToolbarRoot;
    this.textSectionName = textSectionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNgTestsectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only for layout params. The root is added to it
   * separately, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewNgTestsectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_ng_testsection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNgTestsectionRowBinding bind(@NonNull View rootView) {
    // The root layout doubles as the toolbar root.
    RelativeLayout dsgToolbarRoot = (RelativeLayout) rootView;
    int id;
    // If textSectionName is absent, the break leaves id set to its id for the message below.
    missingId: {
      id = R.id.textSectionName;
      TextView textSectionName = ViewBindings.findChildViewById(rootView, id);
      if (textSectionName == null) {
        break missingId;
      }

      return new ViewNgTestsectionRowBinding((RelativeLayout) rootView, dsgToolbarRoot,
          textSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
