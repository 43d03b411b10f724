/*
 * Binds R.layout.view_half_infocard_pair, a LinearLayout holding two HalfTypeInfocardView cards,
 * to typed fields for the left card, the right card and the row root. Both cards are found by id
 * among the root's children. The row-root field is the root view itself. inflate builds the tree
 * and calls bind, which either returns all three fields set or throws naming the first missing
 * card.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import components.HalfTypeInfocardView;

import dk.telvetro.clubsalling.R;

public final class ViewHalfInfocardPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HalfTypeInfocardView infocardRowLeftCard;

  @NonNull
  public final HalfTypeInfocardView infocardRowRightCard;

  /**
   * The same object as rootView, set by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout infocardRowRoot;

  private ViewHalfInfocardPairBinding(@NonNull LinearLayout rootView,
      @NonNull HalfTypeInfocardView infocardRowLeftCard,
      @NonNull HalfTypeInfocardView infocardRowRightCard,
      @NonNull LinearLayout infocardRowRoot) {
    this.rootView = rootView;
    this.infocardRowLeftCard = infocardRowLeftCard;
    this.infocardRowRightCard = infocardRowRightCard;
    this.infocardRowRoot = infocardRowRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHalfInfocardPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHalfInfocardPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so this layout's root is what reaches bind. Attaching, when
    // asked for, follows.
    View root = inflater.inflate(R.layout.view_half_infocard_pair, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the left card before the right one, so if both are missing only the left id is
   * reported.
   */
  @NonNull
  public static ViewHalfInfocardPairBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.infocard_row_left_card;
      // Searches only below rootView, never rootView itself, and gives null when no child has the
      // id.
      HalfTypeInfocardView infocardRowLeftCard = ViewBindings.findChildViewById(rootView, id);
      if (infocardRowLeftCard == null) {
        break missingId;
      }

      id = R.id.infocard_row_right_card;
      HalfTypeInfocardView infocardRowRightCard = ViewBindings.findChildViewById(rootView, id);
      if (infocardRowRightCard == null) {
        break missingId;
      }

      // Cast only after both cards are found. A layout missing a card therefore reports the
      // missing id even if the root is also the wrong type.
      LinearLayout infocardRowRoot = (LinearLayout) rootView;

      return new ViewHalfInfocardPairBinding((LinearLayout) rootView, infocardRowLeftCard,
          infocardRowRightCard, infocardRowRoot);
    }
    // Produces the full package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
