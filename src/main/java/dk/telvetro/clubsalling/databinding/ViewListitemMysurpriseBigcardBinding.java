/*
 * Binds the view_listitem_mysurprise_bigcard layout. Its LinearLayout root holds a background
 * image, a badge label, title and subtitle text views, and a show-more text view. inflate builds
 * the tree and calls bind. bind looks up five required children by id in order and casts the root
 * after the second lookup. It returns a holder with every field set or throws an exception naming
 * the first missing id. mySurpriseSingleCardRoot and getRoot both give the root view.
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

import com.cs.components.TriangleLabelView;

import dk.telvetro.clubsalling.R;

public final class ViewListitemMysurpriseBigcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnShowMoreInfo;

  @NonNull
  public final ImageView imageCardBg;

  @NonNull
  public final LinearLayout mySurpriseSingleCardRoot;

  @NonNull
  public final TriangleLabelView textBadge;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ViewListitemMysurpriseBigcardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnShowMoreInfo, @NonNull ImageView imageCardBg,
      @NonNull LinearLayout mySurpriseSingleCardRoot, @NonNull TriangleLabelView textBadge,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnShowMoreInfo = btnShowMoreInfo;
    this.imageCardBg = imageCardBg;
    this.mySurpriseSingleCardRoot = mySurpriseSingleCardRoot;
    this.textBadge = textBadge;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListitemMysurpriseBigcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListitemMysurpriseBigcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached. When attachToParent is true, parent
    // must be non-null so addView can attach the root.
    View root = inflater.inflate(R.layout.view_listitem_mysurprise_bigcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListitemMysurpriseBigcardBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the exception below.
    int id;
    missingId: {
      // Lookups stop at the first null, so the order here decides which missing id is reported
      // when several are absent.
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

      // The cast comes after the btnShowMoreInfo and imageCardBg checks. A missing one of those is
      // reported before a wrong root type would raise ClassCastException. Missing badge, subtitle
      // or title views are only detected after the cast.
      LinearLayout mySurpriseSingleCardRoot = (LinearLayout) rootView;

      id = R.id.textBadge;
      TriangleLabelView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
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

      return new ViewListitemMysurpriseBigcardBinding((LinearLayout) rootView, btnShowMoreInfo,
          imageCardBg, mySurpriseSingleCardRoot, textBadge, textSubtitle, textTitle);
    }
    // id holds the id whose lookup failed. For example, if textSubtitle is absent, id is
    // R.id.textSubtitle and textTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
