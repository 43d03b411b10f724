/*
 * Holds typed references to the views of the membership card layout. Both inflate overloads
 * inflate the layout detached, add it to the parent only on request, and hand the root to bind.
 * bind looks up the logo image, the QR code image, the name text and the number text by ID, in
 * that order. The first one that is absent aborts with a NullPointerException naming it. The root
 * must be a LinearLayout, and it is stored twice: as the private root behind getRoot and as
 * viewCardRoot.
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

public final class ComponentMembershipCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageMembershipCardLogo;

  @NonNull
  public final ImageView imageMembershipCardQrCode;

  @NonNull
  public final TextView textMembershipCardName;

  @NonNull
  public final TextView textMembershipCardNumber;

  /**
   * The same object as the root view: bind fills it by casting rootView instead of searching the
   * children.
   */
  @NonNull
  public final LinearLayout viewCardRoot;

  private ComponentMembershipCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageMembershipCardLogo, @NonNull ImageView imageMembershipCardQrCode,
      @NonNull TextView textMembershipCardName, @NonNull TextView textMembershipCardNumber,
      @NonNull LinearLayout viewCardRoot) {
    this.rootView = rootView;
    this.imageMembershipCardLogo = imageMembershipCardLogo;
    this.imageMembershipCardQrCode = imageMembershipCardQrCode;
    this.textMembershipCardName = textMembershipCardName;
    this.textMembershipCardNumber = textMembershipCardNumber;
    this.viewCardRoot = viewCardRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMembershipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's XML layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMembershipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps inflate returning the layout root rather than the parent.
    // Attaching is done separately below, and parent, when given, still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.component_membership_card, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that call needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMembershipCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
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

      LinearLayout viewCardRoot = (LinearLayout) rootView;

      return new ComponentMembershipCardBinding((LinearLayout) rootView, imageMembershipCardLogo,
          imageMembershipCardQrCode, textMembershipCardName, textMembershipCardNumber,
          viewCardRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
