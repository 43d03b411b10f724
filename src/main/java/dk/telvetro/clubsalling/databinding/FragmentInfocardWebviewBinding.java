/*
 * Binds the fragment_infocard_webview layout: a WebView and a DsgToolbar under a RelativeLayout
 * root. inflate builds the tree and calls bind, which resolves both children by ID and reuses the
 * root as viewMyDayFragmentRoot. A missing ID makes bind throw a NullPointerException naming it
 * instead of returning.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;

public final class FragmentInfocardWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain WebView type, so bind accepts WebView or any subclass under this ID.
   */
  @NonNull
  public final WebView infoCardWebView;

  @NonNull
  public final DsgToolbar toolbar;

  /**
   * Filled with the root itself in bind, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  private FragmentInfocardWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView infoCardWebView, @NonNull DsgToolbar toolbar,
      @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.infoCardWebView = infoCardWebView;
    this.toolbar = toolbar;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfocardWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfocardWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than parent; addView then attaches it and
    // throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_infocard_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfocardWebviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // infoCardWebView is checked first. If only the toolbar is absent, id is R.id.toolbar when the
    // block is left.
    missingId: {
      id = R.id.infoCardWebView;
      WebView infoCardWebView = ViewBindings.findChildViewById(rootView, id);
      if (infoCardWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DsgToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast is reached only after both lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      return new FragmentInfocardWebviewBinding((RelativeLayout) rootView, infoCardWebView, toolbar,
          viewMyDayFragmentRoot);
    }
    // Converts the leftover ID into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
