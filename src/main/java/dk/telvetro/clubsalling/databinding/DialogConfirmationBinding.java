/*
 * Holds the views of the confirmation dialog layout: the title and details texts and three action
 * TextViews, btnNegative, btnPositive and btnPositiveDanger. Callers get an instance from bind,
 * either directly or through an inflate overload, which inflates detached, optionally adds the
 * root to the parent and then binds. bind requires all five children and checks them in the order
 * btnNegative, btnPositive, btnPositiveDanger, textDetails, textTitle. It stops at the first
 * missing one with a NullPointerException, and the root must be a LinearLayout.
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

public final class DialogConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The action buttons are plain TextViews, the type the lookup in bind assigns, so callers get
   * only TextView methods on them.
   */
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView btnPositiveDanger;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textTitle;

  private DialogConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNegative,
      @NonNull TextView btnPositive, @NonNull TextView btnPositiveDanger,
      @NonNull TextView textDetails, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.btnPositiveDanger = btnPositiveDanger;
    this.textDetails = textDetails;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so root is the dialog's LinearLayout and never the parent
    // container.
    View root = inflater.inflate(R.layout.dialog_confirmation, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnPositiveDanger;
      TextView btnPositiveDanger = ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveDanger == null) {
        break missingId;
      }

      id = R.id.textDetails;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // All five lookups succeeded; a root other than a LinearLayout throws ClassCastException at
      // this cast.
      return new DialogConfirmationBinding((LinearLayout) rootView, btnNegative, btnPositive,
          btnPositiveDanger, textDetails, textTitle);
    }
    // The message names the first absent view, e.g. "Missing required view with ID:
    // dk.telvetro.clubsalling:id/textTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
