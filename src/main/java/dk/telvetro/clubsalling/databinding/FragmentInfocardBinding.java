/*
 * Binds the fragment_infocard layout: a background ImageView, three TextViews and a DsgToolbar
 * under a RelativeLayout root. inflate builds the tree and hands it to bind, which finds the five
 * children by ID, reuses the root as viewMyDayFragmentRoot and returns a new instance. The first
 * absent ID stops the lookups and raises a NullPointerException naming it.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentInfocardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of five children resolved by ID in bind; all five are guaranteed non-null once
   * construction succeeds.
   */
  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textFooter;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final DsgToolbar toolbar;

  /**
   * Not a separate view: bind passes the root here, so this equals getRoot().
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  private FragmentInfocardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageBackground, @NonNull TextView textBody, @NonNull TextView textFooter,
      @NonNull TextView textTitle, @NonNull DsgToolbar toolbar,
      @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.imageBackground = imageBackground;
    this.textBody = textBody;
    this.textFooter = textFooter;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfocardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout_* attributes as layout params,
    // and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfocardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; the explicit addView then attaches
    // it and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_infocard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfocardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The checks run imageBackground, textBody, textFooter, textTitle, toolbar. For example, a
    // layout lacking textFooter and textTitle breaks with id set to R.id.textFooter, so only that
    // name is reported.
    missingId: {
      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.textBody;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textFooter;
      TextView textFooter = ViewBindings.findChildViewById(rootView, id);
      if (textFooter == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is cast to DsgToolbar on assignment, so a plain Toolbar under this ID throws
      // ClassCastException.
      DsgToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and throws ClassCastException if the
      // root is not a RelativeLayout.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      return new FragmentInfocardBinding((RelativeLayout) rootView, imageBackground, textBody,
          textFooter, textTitle, toolbar, viewMyDayFragmentRoot);
    }
    // getResourceName yields the package:type/entry name of the first absent ID for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
