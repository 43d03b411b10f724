/*
 * Binds the view_listitem_mydayperiod_minicard layout. Its LinearLayout root holds a title, a
 * show-more text view, a badge label, and a background image inside a RelativeLayout container.
 * inflate builds the tree and passes it to bind. bind checks five required children by id in order
 * and casts the root between the third and fourth checks. It then returns a holder with every
 * field set, or throws an exception naming the first missing id. periodCardRootMini and getRoot
 * give the same root view.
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

import com.cs.components.TriangleLabelView;

import dk.telvetro.clubsalling.R;

public final class ViewListitemMydayperiodMinicardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShowMoreInfo;

  @NonNull
  public final ImageView imageCardBg;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final LinearLayout periodCardRootMini;

  @NonNull
  public final TriangleLabelView textBadge;

  @NonNull
  public final TextView textTitle;

  private ViewListitemMydayperiodMinicardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnShowMoreInfo, @NonNull ImageView imageCardBg,
      @NonNull RelativeLayout imageContainer, @NonNull LinearLayout periodCardRootMini,
      @NonNull TriangleLabelView textBadge, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnShowMoreInfo = btnShowMoreInfo;
    this.imageCardBg = imageCardBg;
    this.imageContainer = imageContainer;
    this.periodCardRootMini = periodCardRootMini;
    this.textBadge = textBadge;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListitemMydayperiodMinicardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListitemMydayperiodMinicardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_listitem_mydayperiod_minicard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListitemMydayperiodMinicardBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the exception below.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null, so an earlier missing id is the one
      // reported.
      id = R.id.btnShowMoreInfo;
      TextView btnShowMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreInfo == null) {
        break missingId;
      }

      id = R.id.imageCardBg;
      ImageView imageCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imageCardBg == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      // This cast sits after the imageContainer check. If btnShowMoreInfo, imageCardBg or
      // imageContainer is missing, the missing-id exception is thrown before a wrong root type
      // would surface. A missing badge or title is only detected after the cast succeeds.
      LinearLayout periodCardRoot = (LinearLayout) rootView;

      id = R.id.textBadge;
      TriangleLabelView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ViewListitemMydayperiodMinicardBinding((LinearLayout) rootView, btnShowMoreInfo,
          imageCardBg, imageContainer, periodCardRoot, textBadge, textTitle);
    }
    // id holds the id whose lookup failed. For example, if textBadge is absent, id is
    // R.id.textBadge and textTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
