/*
 * Binds the fragment_tos layout: a RelativeLayout root holding two ImageViews and a WebView, all
 * of them required. inflate creates the tree and passes it to bind. bind looks up the children in
 * order, throws a NullPointerException naming the first absent id, and otherwise returns the
 * binding. viewMyDayFragmentRoot is the root itself, not a child.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;

public final class FragmentTosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imageLogo;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  @NonNull
  public final WebView webview;

  private FragmentTosBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView imageLogo, @NonNull RelativeLayout viewMyDayFragmentRoot,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imageLogo = imageLogo;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only when asked, so attachToParent true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.fragment_tos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // This cast runs before the webview lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when the webview is missing. id is left as it is, because no
      // lookup takes place here.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentTosBinding((RelativeLayout) rootView, btnClose, imageLogo,
          viewMyDayFragmentRoot, webview);
    }
    // Reached only through a break, with id still naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
