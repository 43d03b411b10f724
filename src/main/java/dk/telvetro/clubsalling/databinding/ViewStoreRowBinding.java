/*
 * Wraps the view_store_row layout so callers reach its eight required child views through final
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up every child by ID and builds the binding only when all of them are
 * found; otherwise it throws, naming the first ID it could not find. The fields are set once in
 * the private constructor and never reassigned.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewStoreRowBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the given view to LinearLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShowStore1;

  @NonNull
  public final TextView btnShowStore2;

  @NonNull
  public final ImageView btnSocialFb;

  @NonNull
  public final ImageView btnSocialInstagram;

  @NonNull
  public final TextView storeHours1;

  @NonNull
  public final TextView storeHours2;

  @NonNull
  public final TextView storeName1;

  @NonNull
  public final TextView storeName2;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup has returned non-null.
   */
  private ViewStoreRowBinding(@NonNull LinearLayout rootView, @NonNull TextView btnShowStore1,
      @NonNull TextView btnShowStore2, @NonNull ImageView btnSocialFb,
      @NonNull ImageView btnSocialInstagram, @NonNull TextView storeHours1,
      @NonNull TextView storeHours2, @NonNull TextView storeName1, @NonNull TextView storeName2) {
    this.rootView = rootView;
    this.btnShowStore1 = btnShowStore1;
    this.btnShowStore2 = btnShowStore2;
    this.btnSocialFb = btnSocialFb;
    this.btnSocialInstagram = btnSocialInstagram;
    this.storeHours1 = storeHours1;
    this.storeHours2 = storeHours2;
    this.storeName1 = storeName1;
    this.storeName2 = storeName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams generated from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent while leaving attachment to the step below; the inflated root is returned
    // instead of the parent.
    View root = inflater.inflate(R.layout.view_store_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreRowBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break out of the block it still names the
    // view that was not found.
    int id;
    // Lookups run in order and the first null jumps past the return to the throw. For example, if
    // btnShowStore1 is found but btnShowStore2 is not, id stays at R.id.btnShowStore2 and the
    // remaining six lookups never run.
    missingId: {
      id = R.id.btnShowStore1;
      TextView btnShowStore1 = ViewBindings.findChildViewById(rootView, id);
      if (btnShowStore1 == null) {
        break missingId;
      }

      id = R.id.btnShowStore2;
      TextView btnShowStore2 = ViewBindings.findChildViewById(rootView, id);
      if (btnShowStore2 == null) {
        break missingId;
      }

      id = R.id.btnSocialFb;
      ImageView btnSocialFb = ViewBindings.findChildViewById(rootView, id);
      if (btnSocialFb == null) {
        break missingId;
      }

      id = R.id.btnSocialInstagram;
      ImageView btnSocialInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnSocialInstagram == null) {
        break missingId;
      }

      id = R.id.storeHours1;
      TextView storeHours1 = ViewBindings.findChildViewById(rootView, id);
      if (storeHours1 == null) {
        break missingId;
      }

      id = R.id.storeHours2;
      TextView storeHours2 = ViewBindings.findChildViewById(rootView, id);
      if (storeHours2 == null) {
        break missingId;
      }

      id = R.id.storeName1;
      TextView storeName1 = ViewBindings.findChildViewById(rootView, id);
      if (storeName1 == null) {
        break missingId;
      }

      id = R.id.storeName2;
      TextView storeName2 = ViewBindings.findChildViewById(rootView, id);
      if (storeName2 == null) {
        break missingId;
      }

      return new ViewStoreRowBinding((LinearLayout) rootView, btnShowStore1, btnShowStore2,
          btnSocialFb, btnSocialInstagram, storeHours1, storeHours2, storeName1, storeName2);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
