/*
 * Gives typed access to the views of the store-details layout, so a screen can reach them without
 * doing its own id lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up the required children once, in a fixed order, and stops at the first one that is absent. The
 * resulting object only holds those references, and getRoot hands back the top-level
 * RelativeLayout.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentStoreDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCallUs;

  @NonNull
  public final TextView btnRoute;

  @NonNull
  public final TextView btnWriteUs;

  @NonNull
  public final ImageView imageStore;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final DsgToolbar toolbar;

  @NonNull
  public final LinearLayout viewHoursRoot;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  @NonNull
  public final ScrollView viewScroller;

  private FragmentStoreDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCallUs,
      @NonNull TextView btnRoute, @NonNull TextView btnWriteUs, @NonNull ImageView imageStore,
      @NonNull TextView textAddress, @NonNull DsgToolbar toolbar,
      @NonNull LinearLayout viewHoursRoot, @NonNull RelativeLayout viewMyDayFragmentRoot,
      @NonNull ScrollView viewScroller) {
    this.rootView = rootView;
    this.btnCallUs = btnCallUs;
    this.btnRoute = btnRoute;
    this.btnWriteUs = btnWriteUs;
    this.imageStore = imageStore;
    this.textAddress = textAddress;
    this.toolbar = toolbar;
    this.viewHoursRoot = viewHoursRoot;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    this.viewScroller = viewScroller;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater builds layout params from it
    // without adding the view; the addView below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.fragment_store_details, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent, whatever the Nullable mark
      // allows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.btnCallUs;
      // findChildViewById searches only below rootView and never matches rootView itself, so the
      // root-level view further down is taken by a cast instead of a lookup.
      TextView btnCallUs = ViewBindings.findChildViewById(rootView, id);
      if (btnCallUs == null) {
        break missingId;
      }

      id = R.id.btnRoute;
      TextView btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.btnWriteUs;
      TextView btnWriteUs = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteUs == null) {
        break missingId;
      }

      id = R.id.imageStore;
      ImageView imageStore = ViewBindings.findChildViewById(rootView, id);
      if (imageStore == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DsgToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewHoursRoot;
      LinearLayout viewHoursRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewHoursRoot == null) {
        break missingId;
      }

      // This needs no lookup; if the root is not a RelativeLayout, this cast throws
      // ClassCastException before viewScroller is checked.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      id = R.id.viewScroller;
      ScrollView viewScroller = ViewBindings.findChildViewById(rootView, id);
      if (viewScroller == null) {
        break missingId;
      }

      return new FragmentStoreDetailsBinding((RelativeLayout) rootView, btnCallUs, btnRoute,
          btnWriteUs, imageStore, textAddress, toolbar, viewHoursRoot, viewMyDayFragmentRoot,
          viewScroller);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/btnRoute when btnRoute is the first view found missing; an id unknown to the
    // resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
