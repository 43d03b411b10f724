/*
 * Binds the fragment_brand layout: inflate builds the view tree, and bind fetches two images, two
 * texts and a DsgToolbar under a RelativeLayout root. The constructor is private and called only
 * from bind after every lookup passed its null check. Callers therefore get either a fully
 * populated object or an exception naming the first view that could not be found. The object holds
 * view references only and has no other state.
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

public final class FragmentBrandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageHeader;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView textBrandInfoDetails;

  @NonNull
  public final TextView textBrandInfoTitle;

  @NonNull
  public final DsgToolbar toolbarBrandDetails;

  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  private FragmentBrandBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageHeader,
      @NonNull ImageView imageLogo, @NonNull TextView textBrandInfoDetails,
      @NonNull TextView textBrandInfoTitle, @NonNull DsgToolbar toolbarBrandDetails,
      @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.imageHeader = imageHeader;
    this.imageLogo = imageLogo;
    this.textBrandInfoDetails = textBrandInfoDetails;
    this.textBrandInfoTitle = textBrandInfoTitle;
    this.toolbarBrandDetails = toolbarBrandDetails;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. When attachToParent is true, the root is
    // added by hand instead, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go imageHeader, imageLogo, textBrandInfoDetails, textBrandInfoTitle,
   * toolbarBrandDetails, and the first null ends the block. If both logo and title are missing,
   * only imageLogo appears in the error, because id is overwritten only when a check passes.
   */
  @NonNull
  public static FragmentBrandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageHeader;
      // A view that exists under this id with another class fails the implicit cast with
      // ClassCastException instead of reaching the null check.
      ImageView imageHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.textBrandInfoDetails;
      TextView textBrandInfoDetails = ViewBindings.findChildViewById(rootView, id);
      if (textBrandInfoDetails == null) {
        break missingId;
      }

      id = R.id.textBrandInfoTitle;
      TextView textBrandInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textBrandInfoTitle == null) {
        break missingId;
      }

      id = R.id.toolbarBrandDetails;
      DsgToolbar toolbarBrandDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBrandDetails == null) {
        break missingId;
      }

      // Cast last, so a missing child wins over a root of the wrong type in what gets thrown.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      return new FragmentBrandBinding((RelativeLayout) rootView, imageHeader, imageLogo,
          textBrandInfoDetails, textBrandInfoTitle, toolbarBrandDetails, viewMyDayFragmentRoot);
    }
    // id still holds the failed lookup. Its resource name, in package:id/entry form, is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
