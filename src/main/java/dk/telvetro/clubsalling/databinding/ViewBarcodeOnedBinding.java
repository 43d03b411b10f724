/*
 * Binds a layout that pairs a BarcodeView with a TextView under a LinearLayout root. inflate
 * builds the layout and hands it to bind. bind finds both children by ID and fails with the
 * missing ID's name if either is absent.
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

public final class ViewBarcodeOnedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's BarcodeView, so a child with this ID of another class fails the lookup
   * with a ClassCastException instead of a null.
   */
  @NonNull
  public final BarcodeView imageBarcodeRender;

  @NonNull
  public final TextView textBarcodeRender;

  private ViewBarcodeOnedBinding(@NonNull LinearLayout rootView,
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
  public static ViewBarcodeOnedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBarcodeOnedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_barcode_oned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBarcodeOnedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // imageBarcodeRender is checked before textBarcodeRender, so when both are missing the error
    // names imageBarcodeRender.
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

      // The root cast requires a LinearLayout; a different root type throws here.
      return new ViewBarcodeOnedBinding((LinearLayout) rootView, imageBarcodeRender,
          textBarcodeRender);
    }
    // Converts the last recorded ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
