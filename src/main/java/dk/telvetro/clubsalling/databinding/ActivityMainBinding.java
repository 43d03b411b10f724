/*
 * Binds the activity_main layout, whose root is a RelativeLayout. inflate builds the view tree,
 * and bind looks up five required children by id in a fixed order, stopping at the first one
 * missing and throwing a NullPointerException that names it. Of the six public view fields,
 * viewMainScreenRoot is the root itself, the same object getRoot returns.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import components.DraggableImageView;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.TouchLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView AppVersion;

  @NonNull
  public final DraggableImageView membershipCardButton;

  @NonNull
  public final TouchLayout viewContentRoot;

  @NonNull
  public final FrameLayout viewGlobalMembershipCard;

  /**
   * bind fills this field from the root view itself rather than from a lookup, so it is never a
   * separate child.
   */
  @NonNull
  public final RelativeLayout viewMainScreenRoot;

  @NonNull
  public final BottomNavigationView viewNavbar;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull TextView AppVersion,
      @NonNull DraggableImageView membershipCardButton, @NonNull TouchLayout viewContentRoot,
      @NonNull FrameLayout viewGlobalMembershipCard,
      @NonNull RelativeLayout viewMainScreenRoot,
      @NonNull BottomNavigationView viewNavbar) {
    this.rootView = rootView;
    this.AppVersion = AppVersion;
    this.membershipCardButton = membershipCardButton;
    this.viewContentRoot = viewContentRoot;
    this.viewGlobalMembershipCard = viewGlobalMembershipCard;
    this.viewMainScreenRoot = viewMainScreenRoot;
    this.viewNavbar = viewNavbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, not the parent, and
    // bind needs that root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view. The message therefore names the
    // first missing view in this order: if viewContentRoot and viewNavbar are both absent,
    // viewContentRoot is reported.
    missingId: {
      id = R.id.AppVersion;
      TextView AppVersion = ViewBindings.findChildViewById(rootView, id);
      if (AppVersion == null) {
        break missingId;
      }

      id = R.id.membershipCardButton;
      DraggableImageView membershipCardButton = ViewBindings.findChildViewById(rootView, id);
      if (membershipCardButton == null) {
        break missingId;
      }

      id = R.id.viewContentRoot;
      TouchLayout viewContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewContentRoot == null) {
        break missingId;
      }

      id = R.id.viewGlobalMembershipCard;
      FrameLayout viewGlobalMembershipCard = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobalMembershipCard == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root is taken
      // directly instead of looked up. This step cannot report a missing id, though a
      // non-RelativeLayout root makes the cast throw.
      RelativeLayout viewMainScreenRoot = (RelativeLayout) rootView;

      id = R.id.viewNavbar;
      BottomNavigationView viewNavbar = ViewBindings.findChildViewById(rootView, id);
      if (viewNavbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, AppVersion, membershipCardButton,
          viewContentRoot, viewGlobalMembershipCard, viewMainScreenRoot, viewNavbar);
    }
    // getResourceName turns the int id into its full resource name, so the message reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
