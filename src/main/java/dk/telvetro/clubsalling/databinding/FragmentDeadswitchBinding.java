/*
 * Binds the fragment_deadswitch layout: a LinearLayout root with a MembershipCardView, two
 * TextViews and a ScrollView. inflate builds the tree and always finishes in bind. bind checks the
 * four children by id before the private constructor runs. No field aliases the root here; getRoot
 * is the only way to reach it.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import components.MembershipCardView;

import dk.telvetro.clubsalling.R;

public final class FragmentDeadswitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MembershipCardView membershipCard;

  @NonNull
  public final TextView textDeadswitchText;

  @NonNull
  public final TextView textDeadswitchTitle;

  /**
   * Found by id under the root; it is not the root, which getRoot returns as a LinearLayout.
   */
  @NonNull
  public final ScrollView viewScroller;

  private FragmentDeadswitchBinding(@NonNull LinearLayout rootView,
      @NonNull MembershipCardView membershipCard, @NonNull TextView textDeadswitchText,
      @NonNull TextView textDeadswitchTitle, @NonNull ScrollView viewScroller) {
    this.rootView = rootView;
    this.membershipCard = membershipCard;
    this.textDeadswitchText = textDeadswitchText;
    this.textDeadswitchTitle = textDeadswitchTitle;
    this.viewScroller = viewScroller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeadswitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeadswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_deadswitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is membershipCard, textDeadswitchText, textDeadswitchTitle, viewScroller. id names the
   * first failure; for example, a missing title text leaves it on textDeadswitchTitle, and
   * viewScroller is then not looked up.
   */
  @NonNull
  public static FragmentDeadswitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.membershipCard;
      // A view with this id that is not a MembershipCardView throws ClassCastException here
      // instead of counting as missing.
      MembershipCardView membershipCard = ViewBindings.findChildViewById(rootView, id);
      if (membershipCard == null) {
        break missingId;
      }

      id = R.id.textDeadswitchText;
      TextView textDeadswitchText = ViewBindings.findChildViewById(rootView, id);
      if (textDeadswitchText == null) {
        break missingId;
      }

      id = R.id.textDeadswitchTitle;
      TextView textDeadswitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDeadswitchTitle == null) {
        break missingId;
      }

      id = R.id.viewScroller;
      ScrollView viewScroller = ViewBindings.findChildViewById(rootView, id);
      if (viewScroller == null) {
        break missingId;
      }

      // The root cast happens only here, after all four lookups. A wrong root type throws
      // ClassCastException, while missing children are reported first.
      return new FragmentDeadswitchBinding((LinearLayout) rootView, membershipCard,
          textDeadswitchText, textDeadswitchTitle, viewScroller);
    }
    // id still holds the lookup that returned null, and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
