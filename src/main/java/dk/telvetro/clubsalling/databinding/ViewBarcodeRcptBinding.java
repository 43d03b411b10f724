/*
 * Binds a layout with a BarcodeView and a TextView under a LinearLayout root. It uses the same two
 * child IDs as ViewBarcodeOnedBinding but inflates its own layout resource, view_barcode_rcpt.
 * Creation follows the same path: inflate, an optional addView, then bind.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bottlerocketstudios.barcode.generation.ui.BarcodeView;

import dk.telvetro.clubsalling.R;

public final class ViewBarcodeRcptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the same ID as the barcode view in ViewBarcodeOnedBinding; which layout is searched
   * depends only on the tree passed to bind.
   */
  @NonNull
  public final BarcodeView imageBarcodeRender;

  @NonNull
  public final TextView textBarcodeRender;

  private ViewBarcodeRcptBinding(@NonNull LinearLayout rootView,
      @NonNull BarcodeView imageBarcodeRender, @NonNull TextView textBarcodeRender) {
    this.rootView = rootView;
    this.imageBarcodeRender = imageBarcodeRender;
    this.textBarcodeRender = textBarcodeRender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarcodeRcptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBarcodeRcptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource differs from ViewBarcodeOnedBinding. Parent is used for layout
    // params, and addView attaches only on request, needing a non-null parent then.
    View root = inflater.inflate(R.layout.view_barcode_rcpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBarcodeRcptBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id set to that lookup's ID. The barcode view is
    // checked first, so it is the one named when both are missing.
    missingId: {
      id = R.id.imageBarcodeRender;
      BarcodeView imageBarcodeRender = ViewBindings.findChildViewById(rootView, id);
      if (imageBarcodeRender == null) {
        break missingId;
      }

      id = R.id.textBarcodeRender;
      TextView textBarcodeRender = ViewBindings.findChildViewById(rootView, id);
      if (textBarcodeRender == null) {
        break missingId;
      }

      // Requires the bound root to be a LinearLayout.
      return new ViewBarcodeRcptBinding((LinearLayout) rootView, imageBarcodeRender,
          textBarcodeRender);
    }
    // Turns the integer ID into a resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
