/*
 * Binds one receipts-list row: a RelativeLayout root with three text views, a LinearLayout and a
 * separator View. inflate creates the row and calls bind. bind resolves the five children in
 * declaration order and throws on the first missing id. The root is exposed twice, through
 * getRoot() and through viewRcptEntryRoot, and all references are final once built.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class ViewReceiptslistRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textRcptDate;

  @NonNull
  public final TextView textRcptStore;

  @NonNull
  public final TextView textRcptTotal;

  @NonNull
  public final LinearLayout textRcptTotalContainer;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for a child,
   * so it is never a separate view.
   */
  @NonNull
  public final RelativeLayout viewRcptEntryRoot;

  /**
   * Plain View type, so whatever view class carries this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View viewRcptSeparator;

  private ViewReceiptslistRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textRcptDate, @NonNull TextView textRcptStore,
      @NonNull TextView textRcptTotal, @NonNull LinearLayout textRcptTotalContainer,
      @NonNull RelativeLayout viewRcptEntryRoot, @NonNull View viewRcptSeparator) {
    this.rootView = rootView;
    this.textRcptDate = textRcptDate;
    this.textRcptStore = textRcptStore;
    this.textRcptTotal = textRcptTotal;
    this.textRcptTotalContainer = textRcptTotalContainer;
    this.viewRcptEntryRoot = viewRcptEntryRoot;
    this.viewRcptSeparator = viewRcptSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReceiptslistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the row is added to it after
   * inflation.
   */
  @NonNull
  public static ViewReceiptslistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_receiptslist_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReceiptslistRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check breaks from here to the throw, leaving id at the id whose lookup returned
    // null.
    missingId: {
      id = R.id.textRcptDate;
      TextView textRcptDate = ViewBindings.findChildViewById(rootView, id);
      if (textRcptDate == null) {
        break missingId;
      }

      id = R.id.textRcptStore;
      TextView textRcptStore = ViewBindings.findChildViewById(rootView, id);
      if (textRcptStore == null) {
        break missingId;
      }

      id = R.id.textRcptTotal;
      TextView textRcptTotal = ViewBindings.findChildViewById(rootView, id);
      if (textRcptTotal == null) {
        break missingId;
      }

      id = R.id.textRcptTotalContainer;
      LinearLayout textRcptTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (textRcptTotalContainer == null) {
        break missingId;
      }

      // No id is recorded for this field, since the root cannot be missing; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout viewRcptEntryRoot = (RelativeLayout) rootView;

      id = R.id.viewRcptSeparator;
      View viewRcptSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewRcptSeparator == null) {
        break missingId;
      }

      return new ViewReceiptslistRowBinding((RelativeLayout) rootView, textRcptDate, textRcptStore,
          textRcptTotal, textRcptTotalContainer, viewRcptEntryRoot, viewRcptSeparator);
    }
    // For example, if only viewRcptSeparator is absent, the first four lookups and the cast
    // succeed, id ends as the separator's id, and the message names id/viewRcptSeparator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
