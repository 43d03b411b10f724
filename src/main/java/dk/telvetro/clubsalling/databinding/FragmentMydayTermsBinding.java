/*
 * Wraps an inflated fragment_myday_terms view tree in an object with typed references to its
 * privacy policy button, background image, subtitle and body texts, toolbar, scroller and root.
 * The inflate methods build the tree and pass it to bind, which can also wrap a root inflated
 * elsewhere. bind checks each required child by id in a fixed order and throws at the first one
 * missing, so a returned instance has all fields set.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;
import dk.telvetro.clubsalling.ui.SquareImageView;

public final class FragmentMydayTermsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind puts the same object in viewMyDayFragmentRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final SquareImageView imageBackground;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final DsgToolbar toolbar;

  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  @NonNull
  public final ScrollView viewScroller;

  private FragmentMydayTermsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPrivacyPolicy, @NonNull SquareImageView imageBackground,
      @NonNull TextView textBody, @NonNull TextView textSubtitle, @NonNull DsgToolbar toolbar,
      @NonNull RelativeLayout viewMyDayFragmentRoot, @NonNull ScrollView viewScroller) {
    this.rootView = rootView;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.imageBackground = imageBackground;
    this.textBody = textBody;
    this.textSubtitle = textSubtitle;
    this.toolbar = toolbar;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    this.viewScroller = viewScroller;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMydayTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMydayTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the attach can be done below on request; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_myday_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMydayTermsBinding bind(@NonNull View rootView) {
    int id;
    // Storing id before each lookup lets the code after the block report which view was missing;
    // if textBody is absent, for example, the message ends with the resource name of R.id.textBody
    // and the later lookups never run.
    missingId: {
      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      SquareImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.textBody;
      TextView textBody = ViewBindings.findChildViewById(rootView, id);
      if (textBody == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DsgToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast before viewScroller is checked, so a root that is not a RelativeLayout
      // throws ClassCastException ahead of that check.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      id = R.id.viewScroller;
      ScrollView viewScroller = ViewBindings.findChildViewById(rootView, id);
      if (viewScroller == null) {
        break missingId;
      }

      return new FragmentMydayTermsBinding((RelativeLayout) rootView, btnPrivacyPolicy,
          imageBackground, textBody, textSubtitle, toolbar, viewMyDayFragmentRoot, viewScroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
