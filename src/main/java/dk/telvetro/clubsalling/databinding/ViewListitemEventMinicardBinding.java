/*
 * Binds the view_listitem_event_minicard layout to typed fields. Its LinearLayout root holds a
 * background image and title and subtitle text views. inflate builds the view tree and hands it to
 * bind. bind casts the root, then looks up each required child by id in a fixed order. It either
 * builds the holder with every field set or throws an exception naming the first id it could not
 * find. The root is reachable both through getRoot and through eventCardRootMini.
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

public final class ViewListitemEventMinicardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eventCardRootMini;

  @NonNull
  public final ImageView imageCardBg;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ViewListitemEventMinicardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eventCardRootMini, @NonNull ImageView imageCardBg,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.eventCardRootMini = eventCardRootMini;
    this.imageCardBg = imageCardBg;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListitemEventMinicardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListitemEventMinicardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so the parent can supply layout
    // params. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_listitem_event_minicard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListitemEventMinicardBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException before any missing child is reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.imageCardBg;
      ImageView imageCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imageCardBg == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ViewListitemEventMinicardBinding((LinearLayout) rootView, root, imageCardBg,
          textSubtitle, textTitle);
    }
    // id still holds the last id tried, so the message names the first missing child. For example,
    // if imageCardBg is found but textSubtitle is absent, id is R.id.textSubtitle and textTitle is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
