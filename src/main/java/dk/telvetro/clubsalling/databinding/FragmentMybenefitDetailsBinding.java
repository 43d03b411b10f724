/*
 * Binds the views of the fragment_mybenefit_details layout to typed final fields, so callers reach
 * each child without repeated lookups. Both inflate overloads end in bind, which searches the
 * inflated tree for every required id. Only after that search does bind call the private
 * constructor, so a returned instance has all fifteen public fields set to non-null views. The
 * first absent id stops the search and is raised as a NullPointerException naming that resource. A
 * root that is not a RelativeLayout fails the cast inside bind. Instances hold no other state, and
 * getRoot returns the same RelativeLayout that bind received.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cs.components.TriangleLabelView;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentMybenefitDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot; bind passes the same
   * object in as viewMyDayFragmentRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsRoot;

  @NonNull
  public final TextView btnActivate;

  @NonNull
  public final TextView btnActivateAalborg;

  @NonNull
  public final TextView btnActivateAarhus;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDeactivate;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textExpiry;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final DsgToolbar toolbar;

  @NonNull
  public final LinearLayoutCompat viewActivateBtnsRoot;

  @NonNull
  public final TriangleLabelView viewBadge;

  /**
   * No child lookup fills this field: bind assigns the root view itself, so this field and getRoot
   * refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  @NonNull
  public final View viewStoresBtnsSeparator;

  /**
   * Private, so instances come only from bind after every reference has been checked for null; it
   * stores the arguments as given without checking them again.
   */
  private FragmentMybenefitDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsRoot, @NonNull TextView btnActivate,
      @NonNull TextView btnActivateAalborg, @NonNull TextView btnActivateAarhus,
      @NonNull ImageView btnClose, @NonNull TextView btnDeactivate,
      @NonNull ImageView imageBackground, @NonNull TextView textDetails,
      @NonNull TextView textExpiry, @NonNull TextView textTitle, @NonNull DsgToolbar toolbar,
      @NonNull LinearLayoutCompat viewActivateBtnsRoot, @NonNull TriangleLabelView viewBadge,
      @NonNull RelativeLayout viewMyDayFragmentRoot, @NonNull View viewStoresBtnsSeparator) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.btnActivate = btnActivate;
    this.btnActivateAalborg = btnActivateAalborg;
    this.btnActivateAarhus = btnActivateAarhus;
    this.btnClose = btnClose;
    this.btnDeactivate = btnDeactivate;
    this.imageBackground = imageBackground;
    this.textDetails = textDetails;
    this.textExpiry = textExpiry;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.viewActivateBtnsRoot = viewActivateBtnsRoot;
    this.viewBadge = viewBadge;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    this.viewStoresBtnsSeparator = viewStoresBtnsSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMybenefitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMybenefitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_mybenefit_details, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must supply a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown while the
    // root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMybenefitDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Labeled block used as a single exit: a failed lookup breaks out with id still holding the
    // resource that was not found, so one throw site serves all fourteen lookups.
    missingId: {
      id = R.id.actionsRoot;
      // findChildViewById returns null when no descendant carries the id; the result is cast to
      // the declared type, so a view of another class under this id throws ClassCastException
      // instead.
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.btnActivate;
      TextView btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btnActivateAalborg;
      TextView btnActivateAalborg = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateAalborg == null) {
        break missingId;
      }

      id = R.id.btnActivateAarhus;
      TextView btnActivateAarhus = ViewBindings.findChildViewById(rootView, id);
      if (btnActivateAarhus == null) {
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

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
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

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DsgToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewActivateBtnsRoot;
      LinearLayoutCompat viewActivateBtnsRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewActivateBtnsRoot == null) {
        break missingId;
      }

      id = R.id.viewBadge;
      TriangleLabelView viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      // The root is cast here, not looked up. This cast comes before the separator lookup, so once
      // the earlier lookups succeed, a root that is not a RelativeLayout throws ClassCastException
      // even if viewStoresBtnsSeparator is absent.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      id = R.id.viewStoresBtnsSeparator;
      View viewStoresBtnsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewStoresBtnsSeparator == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; rootView is cast again for the
      // private root field.
      return new FragmentMybenefitDetailsBinding((RelativeLayout) rootView, actionsRoot, btnActivate,
          btnActivateAalborg, btnActivateAarhus, btnClose, btnDeactivate, imageBackground,
          textDetails, textExpiry, textTitle, toolbar, viewActivateBtnsRoot, viewBadge,
          viewMyDayFragmentRoot, viewStoresBtnsSeparator);
    }
    // getResourceName turns the int id into a qualified name of the form package:id/entry, for
    // example one ending in id/btnClose when the close button is the first missing view; an id
    // unknown to these resources throws NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
