/*
 * Binds a row layout whose LinearLayout root holds a header text, a read-more text, two
 * ActiveBrandCard views and a separator view. Callers then reach each child through a typed field
 * instead of looking it up again. Both inflate overloads end in bind. bind finds every required
 * child by ID and either builds the binding or throws, naming the first ID it could not find. The
 * fields are final and set once by the private constructor, so a binding stays tied to the single
 * view tree it was built from.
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
import dk.telvetro.clubsalling.ui.ActiveBrandCard;

public final class ViewActivebrandsRowBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mygiftTitleHeader;

  @NonNull
  public final TextView textActiveBrandsReadMoreLink;

  @NonNull
  public final ActiveBrandCard viewActiveBrandPrimary;

  @NonNull
  public final View viewActiveBrandPrimarySeparator;

  @NonNull
  public final ActiveBrandCard viewActiveBrandSecondary;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * finished binding is null.
   */
  private ViewActivebrandsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mygiftTitleHeader, @NonNull TextView textActiveBrandsReadMoreLink,
      @NonNull ActiveBrandCard viewActiveBrandPrimary,
      @NonNull View viewActiveBrandPrimarySeparator,
      @NonNull ActiveBrandCard viewActiveBrandSecondary) {
    this.rootView = rootView;
    this.mygiftTitleHeader = mygiftTitleHeader;
    this.textActiveBrandsReadMoreLink = textActiveBrandsReadMoreLink;
    this.viewActiveBrandPrimary = viewActiveBrandPrimary;
    this.viewActiveBrandPrimarySeparator = viewActiveBrandPrimarySeparator;
    this.viewActiveBrandSecondary = viewActiveBrandSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivebrandsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivebrandsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root from it. Attaching, if asked, is done by the addView below. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_activebrands_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivebrandsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that lookup's ID.
    // Only when all five lookups succeed does the return inside run. Lookups run in field order,
    // so if both textActiveBrandsReadMoreLink and viewActiveBrandSecondary were missing, only
    // textActiveBrandsReadMoreLink would be reported.
    missingId: {
      id = R.id.mygiftTitleHeader;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing carries the ID.
      TextView mygiftTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (mygiftTitleHeader == null) {
        break missingId;
      }

      id = R.id.textActiveBrandsReadMoreLink;
      TextView textActiveBrandsReadMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (textActiveBrandsReadMoreLink == null) {
        break missingId;
      }

      id = R.id.viewActiveBrandPrimary;
      ActiveBrandCard viewActiveBrandPrimary = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveBrandPrimary == null) {
        break missingId;
      }

      id = R.id.viewActiveBrandPrimarySeparator;
      View viewActiveBrandPrimarySeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveBrandPrimarySeparator == null) {
        break missingId;
      }

      id = R.id.viewActiveBrandSecondary;
      ActiveBrandCard viewActiveBrandSecondary = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveBrandSecondary == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ViewActivebrandsRowBinding((LinearLayout) rootView, mygiftTitleHeader,
          textActiveBrandsReadMoreLink, viewActiveBrandPrimary, viewActiveBrandPrimarySeparator,
          viewActiveBrandSecondary);
    }
    // Reached only through a break. getResourceName turns the recorded integer ID into its full
    // resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
