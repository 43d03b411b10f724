/*
 * Binds a layout with a LinearLayout root holding two ImageViews and three TextViews, and exposes
 * each of them as a public final field. Both inflate methods end in bind, and bind can also be
 * called on a view tree inflated elsewhere. bind finds the five children by id in a fixed order.
 * It throws a NullPointerException naming the first id it cannot find. An instance holds only
 * these references and never changes them.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class DialogMembershipcardBottomsheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageMembershipCardLogo;

  public final ImageView imageMembershipCardQrCode;

  public final TextView textMembershipCardMedlems;

  public final TextView textMembershipCardName;

  public final TextView textMembershipCardNumber;

  private DialogMembershipcardBottomsheetBinding(LinearLayout rootView,
      ImageView imageMembershipCardLogo, ImageView imageMembershipCardQrCode,
      TextView textMembershipCardMedlems, TextView textMembershipCardName,
      TextView textMembershipCardNumber) {
    this.rootView = rootView;
    this.imageMembershipCardLogo = imageMembershipCardLogo;
    this.imageMembershipCardQrCode = imageMembershipCardQrCode;
    this.textMembershipCardMedlems = textMembershipCardMedlems;
    this.textMembershipCardName = textMembershipCardName;
    this.textMembershipCardNumber = textMembershipCardNumber;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  public static DialogMembershipcardBottomsheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMembershipcardBottomsheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout params. attachToRoot
    // stays false because with true the inflater returns the parent, and bind would then receive
    // the wrong view.
    View root = inflater.inflate(R.layout.dialog_membershipcard_bottomsheet, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMembershipcardBottomsheetBinding bind(View rootView) {
    // Each missing view breaks out with its id, which the error message then names.
    int id;
    missingId: {
      // Lookups run in field order. If both the QR code and the name view are absent, only the QR
      // code id is reported, because the method stops at the first gap.
      id = R.id.imageMembershipCardLogo;
      ImageView imageMembershipCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageMembershipCardLogo == null) {
        break missingId;
      }

      id = R.id.imageMembershipCardQrCode;
      ImageView imageMembershipCardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageMembershipCardQrCode == null) {
        break missingId;
      }

      id = R.id.textMembershipCardMedlems;
      TextView textMembershipCardMedlems = ViewBindings.findChildViewById(rootView, id);
      if (textMembershipCardMedlems == null) {
        break missingId;
      }

      id = R.id.textMembershipCardName;
      TextView textMembershipCardName = ViewBindings.findChildViewById(rootView, id);
      if (textMembershipCardName == null) {
        break missingId;
      }

      id = R.id.textMembershipCardNumber;
      TextView textMembershipCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textMembershipCardNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and this only shows
      // up after all five children were found.
      return new DialogMembershipcardBottomsheetBinding((LinearLayout) rootView,
          imageMembershipCardLogo, imageMembershipCardQrCode, textMembershipCardMedlems,
          textMembershipCardName, textMembershipCardNumber);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
