/*
 * Binds the component_canary_overlay layout. bind looks up the single required TextView canaryLed
 * and throws a NullPointerException naming its id if it is absent. viewSheetRoot is the
 * FrameLayout root itself, the same object getRoot returns.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ComponentCanaryOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView canaryLed;

  @NonNull
  public final FrameLayout viewSheetRoot;

  private ComponentCanaryOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull TextView canaryLed, @NonNull FrameLayout viewSheetRoot) {
    this.rootView = rootView;
    this.canaryLed = canaryLed;
    this.viewSheetRoot = viewSheetRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCanaryOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCanaryOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind, and attachToParent
    // true then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_canary_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCanaryOverlayBinding bind(@NonNull View rootView) {
    // With only one required child, the result is checked directly instead of through a labeled
    // block, and the error names R.id.canaryLed.
    TextView canaryLed = ViewBindings.findChildViewById(rootView, R.id.canaryLed);
    if (canaryLed == null) {
      String missingId = rootView.getResources().getResourceName(R.id.canaryLed);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // findChildViewById searches only the root's children, so this view is taken from the root
    // instead. It cannot be missing, but a root that is not a FrameLayout makes the cast throw
    // ClassCastException.
    FrameLayout viewSheetRoot = (FrameLayout) rootView;

    return new ComponentCanaryOverlayBinding((FrameLayout) rootView, canaryLed, viewSheetRoot);
  }
}
