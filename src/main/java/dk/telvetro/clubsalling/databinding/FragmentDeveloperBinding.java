/*
 * Binds the fragment_developer layout: a RelativeLayout root with a DeveloperOptionsList and an
 * androidx Toolbar. inflate builds the tree and passes it to bind. bind checks both children by id
 * before calling the private constructor. The binding has no field aliasing the root, which is
 * reached through getRoot.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DeveloperOptionsList;

public final class FragmentDeveloperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeveloperOptionsList listActions;

  /**
   * The AppCompat Toolbar class, so the view found under R.id.toolbar must be that type or bind
   * throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentDeveloperBinding(@NonNull RelativeLayout rootView,
      @NonNull DeveloperOptionsList listActions, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listActions = listActions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. With attachToParent true, a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_developer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * listActions is checked before toolbar. A missing list ends the block at once and leaves id on
   * listActions, so a missing toolbar is then not reported.
   */
  @NonNull
  public static FragmentDeveloperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listActions;
      DeveloperOptionsList listActions = ViewBindings.findChildViewById(rootView, id);
      if (listActions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after both lookups. A root of another type throws
      // ClassCastException only when both children exist.
      return new FragmentDeveloperBinding((RelativeLayout) rootView, listActions, toolbar);
    }
    // Only a break reaches this point; the failed id's resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
