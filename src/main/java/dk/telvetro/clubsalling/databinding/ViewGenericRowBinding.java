/*
 * Binds the layout R.layout.view_generic_row to seven typed child-view fields, so callers set text
 * and images without calling findViewById themselves. inflate creates the view tree and passes its
 * root to bind. bind can also be used on a tree built elsewhere. bind checks each child in turn
 * and throws on the first one absent, so a returned instance always has all seven fields set. The
 * root is exposed as a LinearLayout and must be one.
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
import dk.telvetro.clubsalling.ui.SquareRelativeLayout;

public final class ViewGenericRowBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its LinearLayout type kept.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShowMoreBrands;

  @NonNull
  public final View centerSpot;

  @NonNull
  public final SquareRelativeLayout frontCardRoot;

  @NonNull
  public final ImageView imageBrandBg;

  @NonNull
  public final TextView mygiftTitleHeader;

  @NonNull
  public final TextView textGenericBrandCardHeader;

  @NonNull
  public final TextView textMasterTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ViewGenericRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnShowMoreBrands, @NonNull View centerSpot,
      @NonNull SquareRelativeLayout frontCardRoot, @NonNull ImageView imageBrandBg,
      @NonNull TextView mygiftTitleHeader, @NonNull TextView textGenericBrandCardHeader,
      @NonNull TextView textMasterTitle) {
    this.rootView = rootView;
    this.btnShowMoreBrands = btnShowMoreBrands;
    this.centerSpot = centerSpot;
    this.frontCardRoot = frontCardRoot;
    this.imageBrandBg = imageBrandBg;
    this.mygiftTitleHeader = mygiftTitleHeader;
    this.textGenericBrandCardHeader = textGenericBrandCardHeader;
    this.textMasterTitle = textMasterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching.
   */
  @NonNull
  public static ViewGenericRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGenericRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is this layout's root even if a
    // parent is given. The parent is used only for layout params, and attaching happens on the
    // next lines.
    View root = inflater.inflate(R.layout.view_generic_row, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order and stops at the first miss. A layout lacking both
   * imageBrandBg and textMasterTitle, for example, reports only imageBrandBg.
   */
  @NonNull
  public static ViewGenericRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnShowMoreBrands;
      // Matches only among the children of rootView, never rootView itself, and yields null when
      // the id is absent.
      TextView btnShowMoreBrands = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreBrands == null) {
        // Jumps to the throw after the block, carrying the id of the missing view.
        break missingId;
      }

      id = R.id.centerSpot;
      View centerSpot = ViewBindings.findChildViewById(rootView, id);
      if (centerSpot == null) {
        break missingId;
      }

      id = R.id.frontCardRoot;
      SquareRelativeLayout frontCardRoot = ViewBindings.findChildViewById(rootView, id);
      if (frontCardRoot == null) {
        break missingId;
      }

      id = R.id.imageBrandBg;
      ImageView imageBrandBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBrandBg == null) {
        break missingId;
      }

      id = R.id.mygiftTitleHeader;
      TextView mygiftTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (mygiftTitleHeader == null) {
        break missingId;
      }

      id = R.id.textGenericBrandCardHeader;
      TextView textGenericBrandCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (textGenericBrandCardHeader == null) {
        break missingId;
      }

      id = R.id.textMasterTitle;
      TextView textMasterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMasterTitle == null) {
        break missingId;
      }

      // Runs only after all seven views were found. Casting the root throws ClassCastException if
      // the layout root is another type.
      return new ViewGenericRowBinding((LinearLayout) rootView, btnShowMoreBrands, centerSpot,
          frontCardRoot, imageBrandBg, mygiftTitleHeader, textGenericBrandCardHeader, textMasterTitle);
    }
    // Turns the integer id into its full name, package:id/entry, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
