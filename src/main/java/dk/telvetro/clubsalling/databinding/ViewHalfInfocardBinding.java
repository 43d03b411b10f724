/*
 * Binds R.layout.view_half_infocard, whose root is a ConstraintLayout, to four typed fields for
 * its background image, title and subtitle. One field, frontHalfInfoCardRoot, is the root view
 * itself and needs no lookup. The other three are found by id in bind. inflate builds the tree and
 * passes it to bind, which throws if any of the three children is missing.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewHalfInfocardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root into this field instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout frontHalfInfoCardRoot;

  @NonNull
  public final ImageView imageHalfInfoCardBg;

  @NonNull
  public final TextView textHalfInfoCardSubtitle;

  @NonNull
  public final TextView textHalfInfoCardTitle;

  private ViewHalfInfocardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frontHalfInfoCardRoot, @NonNull ImageView imageHalfInfoCardBg,
      @NonNull TextView textHalfInfoCardSubtitle, @NonNull TextView textHalfInfoCardTitle) {
    this.rootView = rootView;
    this.frontHalfInfoCardRoot = frontHalfInfoCardRoot;
    this.imageHalfInfoCardBg = imageHalfInfoCardBg;
    this.textHalfInfoCardSubtitle = textHalfInfoCardSubtitle;
    this.textHalfInfoCardTitle = textHalfInfoCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHalfInfocardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHalfInfocardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root even when a parent is
    // supplied. The parent only shapes layout params.
    View root = inflater.inflate(R.layout.view_half_infocard, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Handles the root first, then checks the three children in field order and reports only the
   * first one missing.
   */
  @NonNull
  public static ViewHalfInfocardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException ahead of
      // any missing-id error. A child search could not find this view anyway, because the search
      // skips the root itself.
      ConstraintLayout frontHalfInfoCardRoot = (ConstraintLayout) rootView;

      id = R.id.imageHalfInfoCardBg;
      ImageView imageHalfInfoCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imageHalfInfoCardBg == null) {
        // Exits the block to the throw, with id naming this view.
        break missingId;
      }

      id = R.id.textHalfInfoCardSubtitle;
      TextView textHalfInfoCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textHalfInfoCardSubtitle == null) {
        break missingId;
      }

      id = R.id.textHalfInfoCardTitle;
      TextView textHalfInfoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHalfInfoCardTitle == null) {
        break missingId;
      }

      return new ViewHalfInfocardBinding((ConstraintLayout) rootView, frontHalfInfoCardRoot,
          imageHalfInfoCardBg, textHalfInfoCardSubtitle, textHalfInfoCardTitle);
    }
    // Converts the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
