/*
 * Binds a dialog layout with a LinearLayout root and three TextViews. Inflation and direct binding
 * both end in bind, which resolves the three ids in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class DialogMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnPositive;

  public final TextView textDetails;

  public final TextView textTitle;

  private DialogMessageBinding(LinearLayout rootView, TextView btnPositive, TextView textDetails,
      TextView textTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.textDetails = textDetails;
    this.textTitle = textTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMessageBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static DialogMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root. Any attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMessageBinding bind(View rootView) {
    // Each missing view breaks out with its id, which the error message then names.
    int id;
    missingId: {
      // The order is btnPositive, textDetails, textTitle. For example, with textDetails and
      // textTitle both missing, the error names textDetails.
      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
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

      // Casting the root to LinearLayout throws ClassCastException if the layout root is of
      // another type.
      return new DialogMessageBinding((LinearLayout) rootView, btnPositive, textDetails, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
