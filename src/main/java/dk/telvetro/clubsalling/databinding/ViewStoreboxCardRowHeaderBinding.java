/*
 * Binds the view_storebox_card_row_header layout, whose root is a single TextView. The same object
 * serves as both the root and the viewTitle field, so bind makes no child lookup at all.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dk.telvetro.clubsalling.R;

public final class ViewStoreboxCardRowHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView viewTitle;

  private ViewStoreboxCardRowHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView viewTitle) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreboxCardRowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreboxCardRowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_storebox_card_row_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreboxCardRowHeaderBinding bind(@NonNull View rootView) {
    // An explicit check because no lookup below would reject a null root; the message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so a root that is not a TextView fails this cast with
    // ClassCastException.
    TextView viewTitle = (TextView) rootView;

    return new ViewStoreboxCardRowHeaderBinding((TextView) rootView, viewTitle);
  }
}
