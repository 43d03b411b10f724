/*
 * Binds the fragment_developer_features layout: a RelativeLayout root holding an
 * AppFeaturesListView and an androidx Toolbar. inflate creates the view tree and hands it to bind.
 * bind checks that both children exist, then calls the private constructor. Every returned
 * instance holds non-null references, and the root is available only through getRoot.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.AppFeaturesListView;

public final class FragmentDeveloperFeaturesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppFeaturesListView listFeatures;

  /**
   * Must be the AppCompat Toolbar class. Another view class under R.id.toolbar fails the cast in
   * bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentDeveloperFeaturesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppFeaturesListView listFeatures, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listFeatures = listFeatures;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeveloperFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeveloperFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The manual addView afterwards requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_developer_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks listFeatures, then toolbar. A null result breaks out with id still set to that view, so
   * the message ends, for example, in ':id/listFeatures'.
   */
  @NonNull
  public static FragmentDeveloperFeaturesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listFeatures;
      AppFeaturesListView listFeatures = ViewBindings.findChildViewById(rootView, id);
      if (listFeatures == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only once both children are found. If it is not a RelativeLayout,
      // ClassCastException is thrown here.
      return new FragmentDeveloperFeaturesBinding((RelativeLayout) rootView, listFeatures, toolbar);
    }
    // Reached only through a break; getResourceName gives the package:id/entry form of the missing
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
