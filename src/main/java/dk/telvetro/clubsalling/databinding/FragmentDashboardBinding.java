/*
 * Binds the fragment_dashboard layout to eleven typed fields plus the root. inflate builds the
 * tree and passes it to bind. bind looks up ten children by id and casts the root for the
 * remaining field, viewDashboard. The first lookup that returns null stops the sequence and
 * produces a NullPointerException naming that id. Otherwise the private constructor stores the
 * references unchanged. Two of the fields are typed only as View, so callers get no
 * widget-specific methods on them without casting.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.MyDayPeridosListView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final LinearLayout btnProfile;

  @NonNull
  public final FloatingActionButton chatBubbleFab;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout imageLogoRoot;

  @NonNull
  public final TextView textGuestTitle;

  /**
   * Same object as rootView; bind takes it from the cast root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout viewDashboard;

  /**
   * Looked up as plain View, so any view class with this id satisfies the check.
   */
  @NonNull
  public final View viewDashboardRoot;

  @NonNull
  public final MyDayPeridosListView viewPeriodsList;

  @NonNull
  public final SwipeRefreshLayout viewRefresher;

  /**
   * Also a plain View; any class under this id passes, and only its presence is checked.
   */
  @NonNull
  public final View viewSnackbarAnchor;

  private FragmentDashboardBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull LinearLayout btnProfile, @NonNull FloatingActionButton chatBubbleFab,
      @NonNull ImageView imageLogo, @NonNull LinearLayout imageLogoRoot,
      @NonNull TextView textGuestTitle, @NonNull RelativeLayout viewDashboard,
      @NonNull View viewDashboardRoot, @NonNull MyDayPeridosListView viewPeriodsList,
      @NonNull SwipeRefreshLayout viewRefresher, @NonNull View viewSnackbarAnchor) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnProfile = btnProfile;
    this.chatBubbleFab = chatBubbleFab;
    this.imageLogo = imageLogo;
    this.imageLogoRoot = imageLogoRoot;
    this.textGuestTitle = textGuestTitle;
    this.viewDashboard = viewDashboard;
    this.viewDashboardRoot = viewDashboardRoot;
    this.viewPeriodsList = viewPeriodsList;
    this.viewRefresher = viewRefresher;
    this.viewSnackbarAnchor = viewSnackbarAnchor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ten lookups run in field order, and id is overwritten before each one. If, say, viewRefresher
   * is missing, the earlier eight have passed, viewSnackbarAnchor is never tried, and the message
   * ends in ':id/viewRefresher'.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      LinearLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.chatBubbleFab;
      FloatingActionButton chatBubbleFab = ViewBindings.findChildViewById(rootView, id);
      if (chatBubbleFab == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.imageLogoRoot;
      LinearLayout imageLogoRoot = ViewBindings.findChildViewById(rootView, id);
      if (imageLogoRoot == null) {
        break missingId;
      }

      id = R.id.textGuestTitle;
      TextView textGuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGuestTitle == null) {
        break missingId;
      }

      // This cast sits between the textGuestTitle and viewDashboardRoot checks. A root that is not
      // a RelativeLayout throws ClassCastException only after the first six lookups succeed; a
      // missing view among those six is reported first.
      RelativeLayout viewDashboard = (RelativeLayout) rootView;

      id = R.id.viewDashboardRoot;
      // Separate from viewDashboard: this is a child found under the root by id, while
      // viewDashboard is the root itself.
      View viewDashboardRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardRoot == null) {
        break missingId;
      }

      id = R.id.viewPeriodsList;
      MyDayPeridosListView viewPeriodsList = ViewBindings.findChildViewById(rootView, id);
      if (viewPeriodsList == null) {
        break missingId;
      }

      id = R.id.viewRefresher;
      SwipeRefreshLayout viewRefresher = ViewBindings.findChildViewById(rootView, id);
      if (viewRefresher == null) {
        break missingId;
      }

      id = R.id.viewSnackbarAnchor;
      View viewSnackbarAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackbarAnchor == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as viewDashboard, so both fields point
      // to one object.
      return new FragmentDashboardBinding((RelativeLayout) rootView, btnLogin, btnProfile,
          chatBubbleFab, imageLogo, imageLogoRoot, textGuestTitle, viewDashboard, viewDashboardRoot,
          viewPeriodsList, viewRefresher, viewSnackbarAnchor);
    }
    // Reached only through a break. getResourceName maps the failed id to its package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
