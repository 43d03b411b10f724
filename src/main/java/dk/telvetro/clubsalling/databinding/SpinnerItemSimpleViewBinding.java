/*
 * Binds spinner_item_simple_view, a layout whose root is itself a TextView. There are no children
 * to find, so binding never reports a missing id.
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

public final class SpinnerItemSimpleViewBinding implements ViewBinding {
  /**
   * rootView and text1 hold the same TextView.
   */
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private SpinnerItemSimpleViewBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSimpleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_simple_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSimpleViewBinding bind(@NonNull View rootView) {
    // An explicit guard, since no lookup below would catch a null root: without it, null would
    // pass the casts and be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched; any root that is not a TextView throws
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new SpinnerItemSimpleViewBinding((TextView) rootView, text1);
  }
}
