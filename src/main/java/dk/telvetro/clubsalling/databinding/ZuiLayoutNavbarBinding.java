/*
 * Binds the zui_layout_navbar layout, an AppBarLayout root holding a frame, a toolbar and the
 * commonui library's AlmostRealProgressBar. The inflate overloads create the tree and pass the
 * root to bind. bind looks up the three children by ID and returns a binding only when all exist;
 * otherwise it throws a NullPointerException naming the first missing ID. The fields are final and
 * set once by the private constructor.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import dk.telvetro.clubsalling.R;

import zendesk.commonui.AlmostRealProgressBar;

public final class ZuiLayoutNavbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final FrameLayout zuiNavbar;

  /**
   * Typed as the library's progress bar class, so the view under this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AlmostRealProgressBar zuiProgressBar;

  @NonNull
  public final Toolbar zuiToolbar;

  private ZuiLayoutNavbarBinding(@NonNull AppBarLayout rootView, @NonNull FrameLayout zuiNavbar,
      @NonNull AlmostRealProgressBar zuiProgressBar, @NonNull Toolbar zuiToolbar) {
    this.rootView = rootView;
    this.zuiNavbar = zuiNavbar;
    this.zuiProgressBar = zuiProgressBar;
    this.zuiToolbar = zuiToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZuiLayoutNavbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZuiLayoutNavbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the AppBarLayout root is returned; the parent only supplies
    // LayoutParams unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.zui_layout_navbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZuiLayoutNavbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the throw with id still holding that lookup's
    // ID.
    missingId: {
      // Resource IDs use underscores (zui_navbar, zui_progressBar, zui_toolbar) while the fields
      // are camel case, so a rename must update both sides.
      id = R.id.zui_navbar;
      FrameLayout zuiNavbar = ViewBindings.findChildViewById(rootView, id);
      if (zuiNavbar == null) {
        break missingId;
      }

      id = R.id.zui_progressBar;
      AlmostRealProgressBar zuiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (zuiProgressBar == null) {
        break missingId;
      }

      id = R.id.zui_toolbar;
      Toolbar zuiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (zuiToolbar == null) {
        break missingId;
      }

      // Needs the layout's root to be an AppBarLayout, matching getRoot's return type; any other
      // root throws ClassCastException.
      return new ZuiLayoutNavbarBinding((AppBarLayout) rootView, zuiNavbar, zuiProgressBar,
          zuiToolbar);
    }
    // Runs only after a break, so the message names the first of the three IDs whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
