/*
 * Wraps an inflated fragment_mysurprise_details view tree in an object with typed references to
 * its action buttons and container, close button, cutoff line, background, badge, and title,
 * details, validity, expiry and terms texts. Both inflate methods build the tree and call bind,
 * which can also wrap a root inflated elsewhere. bind resolves twelve child ids in order and
 * throws a NullPointerException naming the first one that is absent. The root must be a
 * RelativeLayout, and it is both the binding root and viewMyDayFragmentRoot.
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

public final class FragmentMysurpriseDetailsBinding implements ViewBinding {
  /**
   * Handed out by getRoot; the same object is stored in viewMyDayFragmentRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsRoot;

  @NonNull
  public final TextView btnActivate;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDeactivate;

  @NonNull
  public final LinearLayout cutoffLine;

  @NonNull
  public final ImageView imageBackground;

  /**
   * Typed as TriangleLabelView, so the view under this id must be of that type for the assignment
   * in bind to hold.
   */
  @NonNull
  public final TriangleLabelView textBadge;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textExpiry;

  @NonNull
  public final TextView textTermsLink;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValidity;

  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  private FragmentMysurpriseDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsRoot, @NonNull TextView btnActivate, @NonNull ImageView btnClose,
      @NonNull TextView btnDeactivate, @NonNull LinearLayout cutoffLine,
      @NonNull ImageView imageBackground, @NonNull TriangleLabelView textBadge,
      @NonNull TextView textDetails, @NonNull TextView textExpiry, @NonNull TextView textTermsLink,
      @NonNull TextView textTitle, @NonNull TextView textValidity,
      @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.btnActivate = btnActivate;
    this.btnClose = btnClose;
    this.btnDeactivate = btnDeactivate;
    this.cutoffLine = cutoffLine;
    this.imageBackground = imageBackground;
    this.textBadge = textBadge;
    this.textDetails = textDetails;
    this.textExpiry = textExpiry;
    this.textTermsLink = textTermsLink;
    this.textTitle = textTitle;
    this.textValidity = textValidity;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMysurpriseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMysurpriseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params, and when attachToParent is
    // true the root is added by hand, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_mysurprise_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMysurpriseDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Acts as one exit for all twelve lookups: every step sets id before searching, so after a
    // break id still names the failed view. With actionsRoot through cutoffLine found but
    // imageBackground missing, the message ends with the resource name of R.id.imageBackground,
    // and textBadge onward are not looked up.
    missingId: {
      id = R.id.actionsRoot;
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.btnActivate;
      TextView btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDeactivate;
      TextView btnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.cutoffLine;
      LinearLayout cutoffLine = ViewBindings.findChildViewById(rootView, id);
      if (cutoffLine == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.textBadge;
      TriangleLabelView textBadge = ViewBindings.findChildViewById(rootView, id);
      if (textBadge == null) {
        break missingId;
      }

      id = R.id.textDetails;
      TextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.textExpiry;
      TextView textExpiry = ViewBindings.findChildViewById(rootView, id);
      if (textExpiry == null) {
        break missingId;
      }

      id = R.id.textTermsLink;
      TextView textTermsLink = ViewBindings.findChildViewById(rootView, id);
      if (textTermsLink == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValidity;
      TextView textValidity = ViewBindings.findChildViewById(rootView, id);
      if (textValidity == null) {
        break missingId;
      }

      // Cast only after every lookup has passed, so missing children are reported before a wrong
      // root type could throw ClassCastException.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      return new FragmentMysurpriseDetailsBinding((RelativeLayout) rootView, actionsRoot,
          btnActivate, btnClose, btnDeactivate, cutoffLine, imageBackground, textBadge, textDetails,
          textExpiry, textTermsLink, textTitle, textValidity, viewMyDayFragmentRoot);
    }
    // getResourceName gives a package:type/name string so the error shows which layout id was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
