/*
 * Binds R.layout.view_infocard_row, a RelativeLayout card, to typed fields for its title
 * container, background image, big title and big subtitle. The root is also exposed as
 * frontCardRoot. inflate builds the tree and passes the root to bind. bind fills frontCardRoot by
 * casting the root and finds the other four views by id. A missing child stops bind with an
 * exception naming it, so a returned instance has every field set.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewInfocardRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout cardTitlesRoot;

  /**
   * The same object as rootView. bind casts the root into it instead of searching, since child
   * lookups never match the root.
   */
  @NonNull
  public final RelativeLayout frontCardRoot;

  @NonNull
  public final ImageView imageCardBg;

  @NonNull
  public final TextView textInfoCardBigSubtitle;

  @NonNull
  public final TextView textInfoCardBigTitle;

  /**
   * Called only from bind once all four lookups have produced non-null views.
   */
  private ViewInfocardRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout cardTitlesRoot, @NonNull RelativeLayout frontCardRoot,
      @NonNull ImageView imageCardBg, @NonNull TextView textInfoCardBigSubtitle,
      @NonNull TextView textInfoCardBigTitle) {
    this.rootView = rootView;
    this.cardTitlesRoot = cardTitlesRoot;
    this.frontCardRoot = frontCardRoot;
    this.imageCardBg = imageCardBg;
    this.textInfoCardBigSubtitle = textInfoCardBigSubtitle;
    this.textInfoCardBigTitle = textInfoCardBigTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfocardRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfocardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns this layout's root, not the parent.
    // The parent only lends layout params.
    View root = inflater.inflate(R.layout.view_infocard_row, parent, false);
    // A null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters for reporting: cardTitlesRoot is checked first, then the root is cast, then the
   * remaining three children.
   */
  @NonNull
  public static ViewInfocardRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cardTitlesRoot;
      LinearLayout cardTitlesRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardTitlesRoot == null) {
        break missingId;
      }

      // Runs only after cardTitlesRoot was found. A root that is not a RelativeLayout throws
      // ClassCastException here, before the later ids are checked.
      RelativeLayout frontCardRoot = (RelativeLayout) rootView;

      id = R.id.imageCardBg;
      ImageView imageCardBg = ViewBindings.findChildViewById(rootView, id);
      // Leaves the block for the throw, with id naming imageCardBg.
      if (imageCardBg == null) {
        break missingId;
      }

      id = R.id.textInfoCardBigSubtitle;
      TextView textInfoCardBigSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textInfoCardBigSubtitle == null) {
        break missingId;
      }

      id = R.id.textInfoCardBigTitle;
      TextView textInfoCardBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInfoCardBigTitle == null) {
        break missingId;
      }

      return new ViewInfocardRowBinding((RelativeLayout) rootView, cardTitlesRoot, frontCardRoot,
          imageCardBg, textInfoCardBigSubtitle, textInfoCardBigTitle);
    }
    // Gives the readable package:id/entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
