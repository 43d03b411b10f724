/*
 * Binds the receipt footer layout and exposes its twelve named children alongside the LinearLayout
 * root. inflate inflates the layout, optionally adds it to a parent, then calls bind; bind may
 * also be called directly on an existing view. bind checks each id in the order the fields are
 * declared and either builds the holder or throws on the first missing one. Because the
 * constructor is private and only bind calls it, a holder never carries a null reference. All
 * references are final and fixed at construction.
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

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.ReceiptBarcodeView;

public final class ViewReceiptFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout totalWithStaffDiscountHeader;

  /**
   * Typed as ReceiptBarcodeView, so the view carrying this id must be that class or a subclass;
   * the lookup result is cast on assignment in bind and fails otherwise.
   */
  @NonNull
  public final ReceiptBarcodeView viewRcptBarcode;

  @NonNull
  public final TextView viewRcptMortgageTotal;

  /**
   * A separate LinearLayout from the TextView viewRcptMortgageTotal; both are bound, so the row
   * and its text can be reached independently.
   */
  @NonNull
  public final LinearLayout viewRcptMortgageTotalRow;

  @NonNull
  public final TextView viewRcptPaymentRef;

  @NonNull
  public final TextView viewRcptPaymentRefAmount;

  @NonNull
  public final TextView viewRcptProblemsButton;

  @NonNull
  public final TextView viewRcptProblemsTitle;

  @NonNull
  public final TextView viewRcptStaffDoscountValue;

  @NonNull
  public final TextView viewRcptTotal;

  @NonNull
  public final TextView viewRcptTotalPreStaffDiscount;

  @NonNull
  public final TextView viewRcptVatTotal;

  /**
   * Private; bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private ViewReceiptFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout totalWithStaffDiscountHeader,
      @NonNull ReceiptBarcodeView viewRcptBarcode, @NonNull TextView viewRcptMortgageTotal,
      @NonNull LinearLayout viewRcptMortgageTotalRow, @NonNull TextView viewRcptPaymentRef,
      @NonNull TextView viewRcptPaymentRefAmount, @NonNull TextView viewRcptProblemsButton,
      @NonNull TextView viewRcptProblemsTitle, @NonNull TextView viewRcptStaffDoscountValue,
      @NonNull TextView viewRcptTotal, @NonNull TextView viewRcptTotalPreStaffDiscount,
      @NonNull TextView viewRcptVatTotal) {
    this.rootView = rootView;
    this.totalWithStaffDiscountHeader = totalWithStaffDiscountHeader;
    this.viewRcptBarcode = viewRcptBarcode;
    this.viewRcptMortgageTotal = viewRcptMortgageTotal;
    this.viewRcptMortgageTotalRow = viewRcptMortgageTotalRow;
    this.viewRcptPaymentRef = viewRcptPaymentRef;
    this.viewRcptPaymentRefAmount = viewRcptPaymentRefAmount;
    this.viewRcptProblemsButton = viewRcptProblemsButton;
    this.viewRcptProblemsTitle = viewRcptProblemsTitle;
    this.viewRcptStaffDoscountValue = viewRcptStaffDoscountValue;
    this.viewRcptTotal = viewRcptTotal;
    this.viewRcptTotalPreStaffDiscount = viewRcptTotalPreStaffDiscount;
    this.viewRcptVatTotal = viewRcptVatTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form, with no parent and no attaching.
   */
  @NonNull
  public static ViewReceiptFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReceiptFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout parameters come from parent; the
    // explicit addView below does the attaching, and only when asked.
    View root = inflater.inflate(R.layout.view_receipt_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also throws ClassCastException if rootView is not a LinearLayout, or if a found view has a
   * different class than its field.
   */
  @NonNull
  public static ViewReceiptFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block, so the constructor call at its end is reached only
    // when all twelve lookups succeed.
    missingId: {
      id = R.id.totalWithStaffDiscountHeader;
      LinearLayout totalWithStaffDiscountHeader = ViewBindings.findChildViewById(rootView, id);
      if (totalWithStaffDiscountHeader == null) {
        break missingId;
      }

      id = R.id.viewRcptBarcode;
      ReceiptBarcodeView viewRcptBarcode = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptBarcode == null) {
        break missingId;
      }

      id = R.id.viewRcptMortgageTotal;
      TextView viewRcptMortgageTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptMortgageTotal == null) {
        break missingId;
      }

      id = R.id.viewRcptMortgageTotalRow;
      LinearLayout viewRcptMortgageTotalRow = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptMortgageTotalRow == null) {
        break missingId;
      }

      id = R.id.viewRcptPaymentRef;
      TextView viewRcptPaymentRef = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptPaymentRef == null) {
        break missingId;
      }

      id = R.id.viewRcptPaymentRefAmount;
      TextView viewRcptPaymentRefAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptPaymentRefAmount == null) {
        break missingId;
      }

      id = R.id.viewRcptProblemsButton;
      TextView viewRcptProblemsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptProblemsButton == null) {
        break missingId;
      }

      id = R.id.viewRcptProblemsTitle;
      TextView viewRcptProblemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptProblemsTitle == null) {
        break missingId;
      }

      id = R.id.viewRcptStaffDoscountValue;
      TextView viewRcptStaffDoscountValue = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptStaffDoscountValue == null) {
        break missingId;
      }

      id = R.id.viewRcptTotal;
      TextView viewRcptTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptTotal == null) {
        break missingId;
      }

      id = R.id.viewRcptTotalPreStaffDiscount;
      TextView viewRcptTotalPreStaffDiscount = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptTotalPreStaffDiscount == null) {
        break missingId;
      }

      id = R.id.viewRcptVatTotal;
      TextView viewRcptVatTotal = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptVatTotal == null) {
        break missingId;
      }

      return new ViewReceiptFooterBinding((LinearLayout) rootView, totalWithStaffDiscountHeader,
          viewRcptBarcode, viewRcptMortgageTotal, viewRcptMortgageTotalRow, viewRcptPaymentRef,
          viewRcptPaymentRefAmount, viewRcptProblemsButton, viewRcptProblemsTitle,
          viewRcptStaffDoscountValue, viewRcptTotal, viewRcptTotalPreStaffDiscount, viewRcptVatTotal);
    }
    // id holds the first failed lookup; for example, if viewRcptBarcode is absent, the message
    // names id/viewRcptBarcode and the ten later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
