/*
 * Binds the views of the fragment_developer_geofences layout to typed final fields. The inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up seven
 * child views by ID and stores them, together with the RelativeLayout root, in a new instance.
 * Callers read the public fields and put getRoot() on screen. If any of the seven IDs is absent
 * from the layout, bind throws instead of returning a partial binding.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import dk.telvetro.clubsalling.R;

public final class FragmentDeveloperGeofencesBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTestNotification;

  @NonNull
  public final LinearLayout controlsRoot;

  @NonNull
  public final Switch fencesSwitch;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Switch mmSwitch;

  /**
   * Typed as plain View, so bind accepts any widget class under this ID; a caller needing
   * spinner-specific methods must cast it first.
   */
  @NonNull
  public final View storeSpinner;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDeveloperGeofencesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTestNotification, @NonNull LinearLayout controlsRoot,
      @NonNull Switch fencesSwitch, @NonNull MapView mapView, @NonNull Switch mmSwitch,
      @NonNull View storeSpinner, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnTestNotification = btnTestNotification;
    this.controlsRoot = controlsRoot;
    this.fencesSwitch = fencesSwitch;
    this.mapView = mapView;
    this.mmSwitch = mmSwitch;
    this.storeSpinner = storeSpinner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperGeofencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to turn the root's layout_* attributes into
    // layout params, and the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperGeofencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than parent. The
    // attach, if requested, happens through the explicit addView. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_developer_geofences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeveloperGeofencesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id naming exactly the
    // absent view. For example, if btnTestNotification, controlsRoot and fencesSwitch are found
    // but mapView is not, id is R.id.mapView at the break and the mmSwitch, storeSpinner and
    // toolbar lookups never run.
    missingId: {
      id = R.id.btnTestNotification;
      // findChildViewById searches below rootView, and its generic result is cast to the declared
      // type on assignment, so a view with this ID but of another class throws ClassCastException
      // rather than breaking with null.
      Button btnTestNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnTestNotification == null) {
        break missingId;
      }

      id = R.id.controlsRoot;
      LinearLayout controlsRoot = ViewBindings.findChildViewById(rootView, id);
      if (controlsRoot == null) {
        break missingId;
      }

      id = R.id.fencesSwitch;
      Switch fencesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fencesSwitch == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mmSwitch;
      Switch mmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mmSwitch == null) {
        break missingId;
      }

      id = R.id.storeSpinner;
      View storeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (storeSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new FragmentDeveloperGeofencesBinding((RelativeLayout) rootView, btnTestNotification,
          controlsRoot, fencesSwitch, mapView, mmSwitch, storeSpinner, toolbar);
    }
    // Turns the numeric ID into its package:type/entry resource name so the exception message
    // names the view, such as the mapView entry in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
