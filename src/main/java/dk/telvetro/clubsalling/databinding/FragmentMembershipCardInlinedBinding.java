/*
 * Gives typed access to the views of the fragment_membership_card_inlined layout, with a
 * FrameLayout root. It holds the same barcode, name, stub, inner-frame and logo views as
 * FragmentMembershipCardBinding but has no close-button field. inflate hands its inflated root to
 * bind. bind looks up five children in order and passes them, with the cast root, to the private
 * constructor. The first missing child aborts the process with a NullPointerException naming its
 * resource.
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

public final class FragmentMembershipCardInlinedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MembershipCardBarcodeView imageMembershipCardBarcode;

  @NonNull
  public final TextView textMembershipCardName;

  @NonNull
  public final TextView viewBarcodeNoDataStub;

  @NonNull
  public final FrameLayout viewBarcodeRoot;

  @NonNull
  public final ImageView viewLogo;

  /**
   * Called only from bind, after each view's lookup has been checked for null.
   */
  private FragmentMembershipCardInlinedBinding(@NonNull FrameLayout rootView,
      @NonNull MembershipCardBarcodeView imageMembershipCardBarcode,
      @NonNull TextView textMembershipCardName, @NonNull TextView viewBarcodeNoDataStub,
      @NonNull FrameLayout viewBarcodeRoot, @NonNull ImageView viewLogo) {
    this.rootView = rootView;
    this.imageMembershipCardBarcode = imageMembershipCardBarcode;
    this.textMembershipCardName = textMembershipCardName;
    this.viewBarcodeNoDataStub = viewBarcodeNoDataStub;
    this.viewBarcodeRoot = viewBarcodeRoot;
    this.viewLogo = viewLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMembershipCardInlinedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree because no parent is given and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipCardInlinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag decides attaching, and attaching with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_membership_card_inlined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipCardInlinedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Five lookups run in order. For example, if only viewLogo is absent, the first four succeed,
    // id is left at R.id.viewLogo, and the break skips construction.
    missingId: {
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

      id = R.id.viewBarcodeNoDataStub;
      TextView viewBarcodeNoDataStub = ViewBindings.findChildViewById(rootView, id);
      if (viewBarcodeNoDataStub == null) {
        break missingId;
      }

      id = R.id.viewBarcodeRoot;
      FrameLayout viewBarcodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewBarcodeRoot == null) {
        break missingId;
      }

      id = R.id.viewLogo;
      ImageView viewLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewLogo == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout fails with
      // ClassCastException after all five children are found.
      return new FragmentMembershipCardInlinedBinding((FrameLayout) rootView,
          imageMembershipCardBarcode, textMembershipCardName, viewBarcodeNoDataStub,
          viewBarcodeRoot, viewLogo);
    }
    // id holds the failed lookup's value, and getResourceName converts it into the name shown in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
