/*
 * Binds R.layout.view_listitem_appfeature, a RelativeLayout row, to a TextView holding a feature
 * name and a Switch. inflate builds the row and passes it to bind. bind can also be called on an
 * existing row. bind finds both children by id and throws, naming the first one absent, if either
 * is missing.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewListitemAppfeatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textFeatureName;

  /**
   * Typed as the framework Switch, so the layout must declare that class under this id. Otherwise
   * findChildViewById's result does not fit and a ClassCastException follows.
   */
  @NonNull
  public final Switch viewFeatureSwitch;

  private ViewListitemAppfeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textFeatureName, @NonNull Switch viewFeatureSwitch) {
    this.rootView = rootView;
    this.textFeatureName = textFeatureName;
    this.viewFeatureSwitch = viewFeatureSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListitemAppfeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListitemAppfeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind gets the row's own root. Any attaching is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.view_listitem_appfeature, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the name before the switch. With both missing, only textFeatureName appears in the
   * error.
   */
  @NonNull
  public static ViewListitemAppfeatureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.textFeatureName;
      TextView textFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (textFeatureName == null) {
        break missingId;
      }

      id = R.id.viewFeatureSwitch;
      Switch viewFeatureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewFeatureSwitch == null) {
        break missingId;
      }

      // Reached only when both children exist. The root cast throws if the row root is not a
      // RelativeLayout.
      return new ViewListitemAppfeatureBinding((RelativeLayout) rootView, textFeatureName,
          viewFeatureSwitch);
    }
    // Resolves the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
