/*
 * Binds a bottom-sheet layout with a LinearLayout root and seven TextViews. Each inflate overload
 * funnels into bind, so a view inflated elsewhere can be bound the same way. bind resolves the
 * seven ids one after another and stops at the first one that is missing, throwing a
 * NullPointerException with that id's resource name. Otherwise it builds a holder of fixed
 * references to the found views.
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

public final class DialogStoreboxAddfirstcardBottomsheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView btnNegative;

  public final TextView btnPositive;

  public final TextView textDetails1;

  public final TextView textDetails2;

  public final TextView textDetails3;

  public final TextView textFooter;

  public final TextView textTitle;

  private DialogStoreboxAddfirstcardBottomsheetBinding(LinearLayout rootView, TextView btnNegative,
      TextView btnPositive, TextView textDetails1, TextView textDetails2, TextView textDetails3,
      TextView textFooter, TextView textTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.textDetails1 = textDetails1;
    this.textDetails2 = textDetails2;
    this.textDetails3 = textDetails3;
    this.textFooter = textFooter;
    this.textTitle = textTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new view without a parent, so its layout params are not taken from any container.
   */
  public static DialogStoreboxAddfirstcardBottomsheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogStoreboxAddfirstcardBottomsheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params for that parent
    // while the return value stays the root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_storebox_addfirstcard_bottomsheet, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogStoreboxAddfirstcardBottomsheetBinding bind(View rootView) {
    // Each missing view breaks out with its id, which the error message then names.
    int id;
    missingId: {
      // Checks run btnNegative, btnPositive, textDetails1 to 3, textFooter, then textTitle. With
      // textFooter and textTitle both absent, only textFooter is reported.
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

      id = R.id.textDetails1;
      TextView textDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (textDetails1 == null) {
        break missingId;
      }

      id = R.id.textDetails2;
      TextView textDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (textDetails2 == null) {
        break missingId;
      }

      id = R.id.textDetails3;
      TextView textDetails3 = ViewBindings.findChildViewById(rootView, id);
      if (textDetails3 == null) {
        break missingId;
      }

      id = R.id.textFooter;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast is the last step, so a non-LinearLayout root fails with ClassCastException
      // only after every child was found.
      return new DialogStoreboxAddfirstcardBottomsheetBinding((LinearLayout) rootView, btnNegative,
          btnPositive, textDetails1, textDetails2, textDetails3, textFooter, textTitle);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
