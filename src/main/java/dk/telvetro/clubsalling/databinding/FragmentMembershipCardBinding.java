/*
 * Gives typed access to the views of the fragment_membership_card layout, with a FrameLayout root,
 * a MembershipCardBarcodeView, a name TextView, a stub TextView, an inner FrameLayout and two
 * ImageViews. The inflate overloads chain into bind, and bind is the only caller of the private
 * constructor. bind looks up six children in order and throws at the first one missing. Once all
 * six are found, it casts the root and builds the object.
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

public final class FragmentMembershipCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCloseMembershipCard;

  /**
   * Declared with the MembershipCardBarcodeView type, so the view found under this id is cast to
   * that class when bind assigns it.
   */
  @NonNull
  public final MembershipCardBarcodeView imageMembershipCardBarcode;

  @NonNull
  public final TextView textMembershipCardName;

  @NonNull
  public final TextView viewBarcodeNoDataStub;

  /**
   * Found by id among rootView's descendants, so it is a view inside the root and not the root
   * itself.
   */
  @NonNull
  public final FrameLayout viewBarcodeRoot;

  @NonNull
  public final ImageView viewLogo;

  /**
   * bind supplies every argument after its null check, so each field is set once to a non-null
   * view.
   */
  private FragmentMembershipCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseMembershipCard,
      @NonNull MembershipCardBarcodeView imageMembershipCardBarcode,
      @NonNull TextView textMembershipCardName, @NonNull TextView viewBarcodeNoDataStub,
      @NonNull FrameLayout viewBarcodeRoot, @NonNull ImageView viewLogo) {
    this.rootView = rootView;
    this.btnCloseMembershipCard = btnCloseMembershipCard;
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
  public static FragmentMembershipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the flag alone decides it; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_membership_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMembershipCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Because the checks run in this order, the error names only the earliest gap. If both
    // viewBarcodeRoot and viewLogo are absent, the first four lookups succeed, id becomes
    // R.id.viewBarcodeRoot, and that id is reported.
    missingId: {
      id = R.id.btnCloseMembershipCard;
      ImageView btnCloseMembershipCard = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseMembershipCard == null) {
        break missingId;
      }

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

      // The root is cast only here, after all six lookups, so a root that is not a FrameLayout
      // fails with ClassCastException at this step.
      return new FragmentMembershipCardBinding((FrameLayout) rootView, btnCloseMembershipCard,
          imageMembershipCardBarcode, textMembershipCardName, viewBarcodeNoDataStub,
          viewBarcodeRoot, viewLogo);
    }
    // The break leaves id at the failing lookup's value, and getResourceName converts it for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
