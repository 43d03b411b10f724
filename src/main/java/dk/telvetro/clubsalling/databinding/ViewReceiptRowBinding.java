/*
 * Binds one receipt item row: a RelativeLayout root holding a LinearLayout, three text views and a
 * separator typed as a plain View. inflate creates the row and passes it to bind, which resolves
 * the five children in declaration order and builds the holder. If an id cannot be found, bind
 * throws on the first one. References are final, so a holder stays tied to the one row it was
 * built from.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewReceiptRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rcptRowMain;

  @NonNull
  public final TextView viewRcptItemName;

  @NonNull
  public final TextView viewRcptItemPrice;

  @NonNull
  public final TextView viewRcptItemQty;

  /**
   * Typed as plain View, so any view class under this id passes binding; no narrowing cast can
   * fail for this field.
   */
  @NonNull
  public final View viewRowSeparator;

  /**
   * Private; reached only from bind once all five children are known to be non-null.
   */
  private ViewReceiptRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rcptRowMain, @NonNull TextView viewRcptItemName,
      @NonNull TextView viewRcptItemPrice, @NonNull TextView viewRcptItemQty,
      @NonNull View viewRowSeparator) {
    this.rootView = rootView;
    this.rcptRowMain = rcptRowMain;
    this.viewRcptItemName = viewRcptItemName;
    this.viewRcptItemPrice = viewRcptItemPrice;
    this.viewRcptItemQty = viewRcptItemQty;
    this.viewRowSeparator = viewRowSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root in the layout are not
   * applied; use the three-argument form when a parent is available.
   */
  @NonNull
  public static ViewReceiptRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReceiptRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to build layout parameters; adding happens below, and only if
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.view_receipt_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if the root
   * or a child has a different class than its field.
   */
  @NonNull
  public static ViewReceiptRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The return at the end of this block runs only if all five lookups pass; any break lands on
    // the throw below.
    missingId: {
      id = R.id.rcptRowMain;
      LinearLayout rcptRowMain = ViewBindings.findChildViewById(rootView, id);
      if (rcptRowMain == null) {
        break missingId;
      }

      id = R.id.viewRcptItemName;
      TextView viewRcptItemName = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptItemName == null) {
        break missingId;
      }

      id = R.id.viewRcptItemPrice;
      TextView viewRcptItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptItemPrice == null) {
        break missingId;
      }

      id = R.id.viewRcptItemQty;
      TextView viewRcptItemQty = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptItemQty == null) {
        break missingId;
      }

      id = R.id.viewRowSeparator;
      View viewRowSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewRowSeparator == null) {
        break missingId;
      }

      return new ViewReceiptRowBinding((RelativeLayout) rootView, rcptRowMain, viewRcptItemName,
          viewRcptItemPrice, viewRcptItemQty, viewRowSeparator);
    }
    // For example, if rcptRowMain is present but viewRcptItemName is absent, id was last set to
    // that item-name id, so the message names it and the three later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
