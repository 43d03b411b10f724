/*
 * Binds the progress sheet layout: a FrameLayout root holding a ProgressWheel. inflate creates the
 * layout detached, optionally adds it to the given parent, and passes the root to bind. bind
 * requires the viewProgress child and throws a NullPointerException naming its ID if it is absent.
 * The root is not looked up but cast, and it is exposed publicly as viewSheetRoot as well as
 * through getRoot.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;

import dk.telvetro.clubsalling.R;

public final class ComponentProgressSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressWheel viewProgress;

  /**
   * Refers to the same FrameLayout as rootView; both are set from the one cast in bind.
   */
  @NonNull
  public final FrameLayout viewSheetRoot;

  private ComponentProgressSheetBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressWheel viewProgress, @NonNull FrameLayout viewSheetRoot) {
    this.rootView = rootView;
    this.viewProgress = viewProgress;
    this.viewSheetRoot = viewSheetRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentProgressSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentProgressSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_progress_sheet, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentProgressSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.viewProgress;
      ProgressWheel viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the child lookup
      // has already passed.
      FrameLayout viewSheetRoot = (FrameLayout) rootView;

      return new ComponentProgressSheetBinding((FrameLayout) rootView, viewProgress, viewSheetRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
