/*
 * Holds the four TextViews textDigit1 to textDigit4 of the SMS code layout under its LinearLayout
 * root. Instances come from bind, either directly on an inflated view or through the inflate
 * overloads, which inflate detached, optionally attach to the parent and then bind. bind looks the
 * digits up in order 1 to 4 and stops at the first missing one, throwing a NullPointerException
 * with its resource name. The fields are final, so a binding keeps the same four views for its
 * lifetime.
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

public final class ComponentSmscodeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDigit1;

  @NonNull
  public final TextView textDigit2;

  @NonNull
  public final TextView textDigit3;

  @NonNull
  public final TextView textDigit4;

  private ComponentSmscodeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textDigit1,
      @NonNull TextView textDigit2, @NonNull TextView textDigit3, @NonNull TextView textDigit4) {
    this.rootView = rootView;
    this.textDigit1 = textDigit1;
    this.textDigit2 = textDigit2;
    this.textDigit3 = textDigit3;
    this.textDigit4 = textDigit4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSmscodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSmscodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_smscode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSmscodeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in ascending digit order, so with textDigit2 and textDigit4 both absent the
      // error names textDigit2.
      id = R.id.textDigit1;
      TextView textDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (textDigit1 == null) {
        break missingId;
      }

      id = R.id.textDigit2;
      TextView textDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (textDigit2 == null) {
        break missingId;
      }

      id = R.id.textDigit3;
      TextView textDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (textDigit3 == null) {
        break missingId;
      }

      id = R.id.textDigit4;
      TextView textDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (textDigit4 == null) {
        break missingId;
      }

      // Reached only after all four digits were found; the root must be a LinearLayout or the cast
      // throws.
      return new ComponentSmscodeViewBinding((LinearLayout) rootView, textDigit1, textDigit2,
          textDigit3, textDigit4);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // dk.telvetro.clubsalling:id/textDigit3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
