/*
 * Binds the receipt header layout, a RelativeLayout root with two text views and an image view,
 * reached through inflate or directly through bind. bind finds the three children by id in
 * declaration order. It either builds an immutable holder or throws naming the first missing id.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewReceiptHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewRcptDate;

  @NonNull
  public final ImageView viewRcptLogo;

  @NonNull
  public final TextView viewRcptStore;

  /**
   * Private: the only path to an instance is bind, after all three lookups have returned non-null.
   */
  private ViewReceiptHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView viewRcptDate,
      @NonNull ImageView viewRcptLogo, @NonNull TextView viewRcptStore) {
    this.rootView = rootView;
    this.viewRcptDate = viewRcptDate;
    this.viewRcptLogo = viewRcptLogo;
    this.viewRcptStore = viewRcptStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static ViewReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_receipt_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReceiptHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any check skips the return and falls through to the throw, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.viewRcptDate;
      TextView viewRcptDate = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptDate == null) {
        break missingId;
      }

      id = R.id.viewRcptLogo;
      ImageView viewRcptLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptLogo == null) {
        break missingId;
      }

      id = R.id.viewRcptStore;
      TextView viewRcptStore = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptStore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ViewReceiptHeaderBinding((RelativeLayout) rootView, viewRcptDate, viewRcptLogo,
          viewRcptStore);
    }
    // Converts the id into the package:id/name form; for example, a missing viewRcptLogo gives a
    // message ending in id/viewRcptLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
