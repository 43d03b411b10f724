/*
 * Binds the toolbar layout, whose root is an AppCompat Toolbar holding btnToolbarClose,
 * btnToolbarNav and textBaseToolbarTitle. The inflate overloads inflate the layout detached, add
 * it to the parent only when asked, and pass the root to bind. bind looks the three children up by
 * ID in that order and throws a NullPointerException with the resource name of the first absent
 * one. It then casts the root to Toolbar, and that one Toolbar object is both returned by getRoot
 * and exposed as viewBaseToolbarRootComponent.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ComponentToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView btnToolbarClose;

  @NonNull
  public final ImageView btnToolbarNav;

  @NonNull
  public final TextView textBaseToolbarTitle;

  /**
   * Never looked up by ID; bind fills it with the same cast root that backs getRoot.
   */
  @NonNull
  public final Toolbar viewBaseToolbarRootComponent;

  private ComponentToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView btnToolbarClose,
      @NonNull ImageView btnToolbarNav, @NonNull TextView textBaseToolbarTitle,
      @NonNull Toolbar viewBaseToolbarRootComponent) {
    this.rootView = rootView;
    this.btnToolbarClose = btnToolbarClose;
    this.btnToolbarNav = btnToolbarNav;
    this.textBaseToolbarTitle = textBaseToolbarTitle;
    this.viewBaseToolbarRootComponent = viewBaseToolbarRootComponent;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the Toolbar root itself; when
    // parent is given it still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.component_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btnToolbarClose;
      ImageView btnToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarClose == null) {
        break missingId;
      }

      id = R.id.btnToolbarNav;
      ImageView btnToolbarNav = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarNav == null) {
        break missingId;
      }

      id = R.id.textBaseToolbarTitle;
      TextView textBaseToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBaseToolbarTitle == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, only after all three child
      // lookups succeeded.
      Toolbar viewBaseToolbarRootComponent = (Toolbar) rootView;

      return new ComponentToolbarBinding((Toolbar) rootView, btnToolbarClose, btnToolbarNav,
          textBaseToolbarTitle, viewBaseToolbarRootComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
