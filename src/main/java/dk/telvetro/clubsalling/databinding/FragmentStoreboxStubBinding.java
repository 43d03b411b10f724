/*
 * Gives typed access to a layout whose only required child is a SpinKitView spinner under a
 * RelativeLayout root. Either inflate method builds the view tree and passes it to bind, which
 * looks up the spinner and wraps it together with the root, or throws if the spinner is absent.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import dk.telvetro.clubsalling.R;

public final class FragmentStoreboxStubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The one child that bind looks up; if it is not found, no binding is created.
   */
  @NonNull
  public final SpinKitView addCardSpinner;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  private FragmentStoreboxStubBinding(@NonNull RelativeLayout rootView,
      @NonNull SpinKitView addCardSpinner, @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.addCardSpinner = addCardSpinner;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreboxStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreboxStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_storebox_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreboxStubBinding bind(@NonNull View rootView) {
    int id;
    // Declared outside the labeled block, but it is read only inside it.
    SpinKitView addCardSpinner;
    missingId: {
      // A missing view breaks out with its id, which names it in the exception below.
      id = R.id.addCardSpinner;
      addCardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addCardSpinner == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for viewMyDayFragmentRoot, so both
      // fields refer to the same view; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentStoreboxStubBinding((RelativeLayout) rootView, addCardSpinner,
          (RelativeLayout) rootView);
    }
    // Reached only when the spinner is missing, so this message always names addCardSpinner's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
