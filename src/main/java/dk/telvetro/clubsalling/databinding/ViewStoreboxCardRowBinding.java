/*
 * Wraps the view_storebox_card_row layout, whose root is a CardView, and exposes five required
 * children through final fields. The inflate overloads create the tree and hand its root to bind.
 * bind finds each child by ID in a fixed order and throws a NullPointerException naming the first
 * ID that is absent, so a returned binding always has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewStoreboxCardRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDeleteCard;

  @NonNull
  public final ImageView ccIcon;

  @NonNull
  public final RelativeLayout frontView;

  @NonNull
  public final TextView viewCardExp;

  @NonNull
  public final TextView viewCardPan;

  /**
   * Reached only from bind, after all five lookups have succeeded.
   */
  private ViewStoreboxCardRowBinding(@NonNull CardView rootView, @NonNull ImageView btnDeleteCard,
      @NonNull ImageView ccIcon, @NonNull RelativeLayout frontView, @NonNull TextView viewCardExp,
      @NonNull TextView viewCardPan) {
    this.rootView = rootView;
    this.btnDeleteCard = btnDeleteCard;
    this.ccIcon = ccIcon;
    this.frontView = frontView;
    this.viewCardExp = viewCardExp;
    this.viewCardPan = viewCardPan;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreboxCardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreboxCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card root itself; attaching, when asked
    // for, happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_storebox_card_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreboxCardRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // throw with id still set to the ID that failed.
    missingId: {
      id = R.id.btnDeleteCard;
      ImageView btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      id = R.id.ccIcon;
      ImageView ccIcon = ViewBindings.findChildViewById(rootView, id);
      if (ccIcon == null) {
        break missingId;
      }

      // The resource ID is front_view while the field is frontView, so renaming either side must
      // keep this mapping in step.
      id = R.id.front_view;
      RelativeLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.viewCardExp;
      TextView viewCardExp = ViewBindings.findChildViewById(rootView, id);
      if (viewCardExp == null) {
        break missingId;
      }

      id = R.id.viewCardPan;
      TextView viewCardPan = ViewBindings.findChildViewById(rootView, id);
      if (viewCardPan == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a CardView; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ViewStoreboxCardRowBinding((CardView) rootView, btnDeleteCard, ccIcon, frontView,
          viewCardExp, viewCardPan);
    }
    // Reached only through a break; the message names the first missing view, e.g.
    // package:id/viewCardExp when the first three children exist but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
