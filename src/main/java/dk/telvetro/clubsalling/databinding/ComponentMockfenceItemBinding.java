/*
 * Holds typed references to btnReset and the three MaterialEditText fields mockLat, mockLon and
 * mockRadius of the mockfence item layout. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, then hand the root to bind. bind looks the four children up by
 * ID in declaration order and throws a NullPointerException naming the first one absent. A root
 * that is not a LinearLayout fails the cast with ClassCastException instead. The root itself is
 * kept only as the private field behind getRoot.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;

import dk.telvetro.clubsalling.R;

public final class ComponentMockfenceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final MaterialEditText mockLat;

  @NonNull
  public final MaterialEditText mockLon;

  @NonNull
  public final MaterialEditText mockRadius;

  private ComponentMockfenceItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnReset,
      @NonNull MaterialEditText mockLat, @NonNull MaterialEditText mockLon,
      @NonNull MaterialEditText mockRadius) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.mockLat = mockLat;
    this.mockLon = mockLon;
    this.mockRadius = mockRadius;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMockfenceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMockfenceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects rather
    // than the parent container.
    View root = inflater.inflate(R.layout.component_mockfence_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMockfenceItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.mockLat;
      MaterialEditText mockLat = ViewBindings.findChildViewById(rootView, id);
      if (mockLat == null) {
        break missingId;
      }

      id = R.id.mockLon;
      MaterialEditText mockLon = ViewBindings.findChildViewById(rootView, id);
      if (mockLon == null) {
        break missingId;
      }

      id = R.id.mockRadius;
      MaterialEditText mockRadius = ViewBindings.findChildViewById(rootView, id);
      if (mockRadius == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast to LinearLayout assumes the
      // layout's root element type.
      return new ComponentMockfenceItemBinding((LinearLayout) rootView, btnReset, mockLat, mockLon,
          mockRadius);
    }
    // For example, if mockLat and mockRadius are both absent, id still holds R.id.mockLat here
    // because the search stopped at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
