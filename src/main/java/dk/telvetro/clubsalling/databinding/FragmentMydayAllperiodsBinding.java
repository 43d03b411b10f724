/*
 * Binds the fragment_myday_allperiods layout, a root RelativeLayout with a RecyclerView and a
 * DsgToolbar. inflate builds the tree and hands it to bind, which checks both children before
 * calling the constructor, so a returned instance never holds null; a missing id ends in a
 * NullPointerException naming it.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentMydayAllperiodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final DsgToolbar infoTitle;

  /**
   * bind sets this to the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  private FragmentMydayAllperiodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView cardsList, @NonNull DsgToolbar infoTitle,
      @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.cardsList = cardsList;
    this.infoTitle = infoTitle;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMydayAllperiodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMydayAllperiodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line, so with attachToParent true a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_myday_allperiods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMydayAllperiodsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // A lookup that returns null breaks out with id set to that child's resource, which the throw
    // below turns into its name.
    missingId: {
      id = R.id.cardsList;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      DsgToolbar infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException, which happens
      // only after both children were found.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      return new FragmentMydayAllperiodsBinding((RelativeLayout) rootView, cardsList, infoTitle,
          viewMyDayFragmentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
