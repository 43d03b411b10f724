/*
 * Binds the view_membershipcard_row layout. Its SquareFrameLayout root holds a logo image, a
 * card-name text view, and a FrameLayout that contains a MembershipCardBarcodeView. inflate builds
 * the tree and hands it to bind. bind checks four required children by id in order and casts the
 * root between the third and fourth checks. It returns a holder with every field set, or throws an
 * exception naming the first missing id. viewCard and getRoot give the same root view.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.MembershipCardBarcodeView;
import dk.telvetro.clubsalling.ui.SquareFrameLayout;

public final class ViewMembershipcardRowBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  /**
   * Typed as MembershipCardBarcodeView: the generic lookup result is cast on assignment, so a view
   * with this id of another type throws ClassCastException in bind.
   */
  @NonNull
  public final MembershipCardBarcodeView imageMembershipCardBarcode;

  @NonNull
  public final TextView textMembershipCardName;

  @NonNull
  public final FrameLayout viewBarcodeRoot;

  /**
   * Same object as rootView; bind casts the root once and passes it for both this field and the
   * root.
   */
  @NonNull
  public final SquareFrameLayout viewCard;

  @NonNull
  public final ImageView viewLogo;

  private ViewMembershipcardRowBinding(@NonNull SquareFrameLayout rootView,
      @NonNull MembershipCardBarcodeView imageMembershipCardBarcode,
      @NonNull TextView textMembershipCardName, @NonNull FrameLayout viewBarcodeRoot,
      @NonNull SquareFrameLayout viewCard, @NonNull ImageView viewLogo) {
    this.rootView = rootView;
    this.imageMembershipCardBarcode = imageMembershipCardBarcode;
    this.textMembershipCardName = textMembershipCardName;
    this.viewBarcodeRoot = viewBarcodeRoot;
    this.viewCard = viewCard;
    this.viewLogo = viewLogo;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMembershipcardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMembershipcardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_membershipcard_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMembershipcardRowBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the exception below.
    int id;
    missingId: {
      // Checks run in order and stop at the first null, so the barcode view is reported first when
      // several children are absent.
      id = R.id.imageMembershipCardBarcode;
      MembershipCardBarcodeView imageMembershipCardBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imageMembershipCardBarcode == null) {
        break missingId;
      }

      id = R.id.textMembershipCardName;
      TextView textMembershipCardName = ViewBindings.findChildViewById(rootView, id);
      if (textMembershipCardName == null) {
        break missingId;
      }

      id = R.id.viewBarcodeRoot;
      FrameLayout viewBarcodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewBarcodeRoot == null) {
        break missingId;
      }

      // This cast comes after the barcode, name and barcode-root checks. A missing one of those
      // raises the missing-id exception before a wrong root type would raise ClassCastException. A
      // missing logo is only detected once the cast has succeeded.
      SquareFrameLayout viewCard = (SquareFrameLayout) rootView;

      id = R.id.viewLogo;
      ImageView viewLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewLogo == null) {
        break missingId;
      }

      return new ViewMembershipcardRowBinding((SquareFrameLayout) rootView,
          imageMembershipCardBarcode, textMembershipCardName, viewBarcodeRoot, viewCard, viewLogo);
    }
    // id holds the id whose lookup failed. For example, if textMembershipCardName is absent, id is
    // R.id.textMembershipCardName and viewBarcodeRoot and viewLogo are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
