/*
 * Binds the fragment_myday layout, holding references to its buttons, texts, SquareImageViews, a
 * pager indicator, two DsgToolbars, a MyDayPeriodView and several container layouts under a root
 * RelativeLayout. Both inflate overloads end in bind, which searches the tree for seventeen
 * required ids in field order and builds the binding only if every one is found. The first absent
 * id is reported as a NullPointerException carrying its resource name, and later ids are then
 * never checked. The root is not searched for; it is cast and stored twice, as the private root
 * and as viewMyDayFragmentRoot.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.DsgToolbar;
import dk.telvetro.clubsalling.ui.MyDayPeriodView;
import dk.telvetro.clubsalling.ui.SquareImageView;

public final class FragmentMydayBinding implements ViewBinding {
  /**
   * Inflated root returned by getRoot; it is the same object as viewMyDayFragmentRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnBookDay;

  @NonNull
  public final TextView btnGoToMyDay;

  @NonNull
  public final ImageView btnScrollLeft;

  @NonNull
  public final ImageView btnScrollRight;

  @NonNull
  public final TextView btnShowMoreInfoIntro;

  @NonNull
  public final SquareImageView imageBackground;

  @NonNull
  public final SquareImageView imagePeriodBanner;

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final FrameLayout selectedDayLedRoot;

  @NonNull
  public final TextView textBig;

  @NonNull
  public final TextView textBullets;

  @NonNull
  public final TextView textSelectedDay;

  @NonNull
  public final DsgToolbar toolbar;

  @NonNull
  public final DsgToolbar toolbarIntro;

  @NonNull
  public final MyDayPeriodView viewCalendar;

  @NonNull
  public final RelativeLayout viewCalendarRoot;

  @NonNull
  public final RelativeLayout viewIntroRoot;

  /**
   * Filled by bind with the root view itself rather than a child, so it always equals getRoot.
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  /**
   * Private, so the only way in is bind, which has already checked all seventeen child references
   * for null.
   */
  private FragmentMydayBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBookDay,
      @NonNull TextView btnGoToMyDay, @NonNull ImageView btnScrollLeft,
      @NonNull ImageView btnScrollRight, @NonNull TextView btnShowMoreInfoIntro,
      @NonNull SquareImageView imageBackground, @NonNull SquareImageView imagePeriodBanner,
      @NonNull ViewPagerIndicator pagerIndicator, @NonNull FrameLayout selectedDayLedRoot,
      @NonNull TextView textBig, @NonNull TextView textBullets, @NonNull TextView textSelectedDay,
      @NonNull DsgToolbar toolbar, @NonNull DsgToolbar toolbarIntro,
      @NonNull MyDayPeriodView viewCalendar, @NonNull RelativeLayout viewCalendarRoot,
      @NonNull RelativeLayout viewIntroRoot, @NonNull RelativeLayout viewMyDayFragmentRoot) {
    this.rootView = rootView;
    this.btnBookDay = btnBookDay;
    this.btnGoToMyDay = btnGoToMyDay;
    this.btnScrollLeft = btnScrollLeft;
    this.btnScrollRight = btnScrollRight;
    this.btnShowMoreInfoIntro = btnShowMoreInfoIntro;
    this.imageBackground = imageBackground;
    this.imagePeriodBanner = imagePeriodBanner;
    this.pagerIndicator = pagerIndicator;
    this.selectedDayLedRoot = selectedDayLedRoot;
    this.textBig = textBig;
    this.textBullets = textBullets;
    this.textSelectedDay = textSelectedDay;
    this.toolbar = toolbar;
    this.toolbarIntro = toolbarIntro;
    this.viewCalendar = viewCalendar;
    this.viewCalendarRoot = viewCalendarRoot;
    this.viewIntroRoot = viewIntroRoot;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMydayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root's layout params are then not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMydayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides how the inflater builds the root's layout params; it never attaches
    // here, so the view is not added twice.
    View root = inflater.inflate(R.layout.fragment_myday, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failing bind still leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMydayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // Labeled block with a single exit: any failed lookup breaks out with id naming the missing
    // view, and the code after the block throws.
    missingId: {
      id = R.id.btnBookDay;
      // findChildViewById yields null when no descendant has the id; the value is cast to the
      // field's type, so a view of another class under that id throws ClassCastException, not
      // NullPointerException.
      TextView btnBookDay = ViewBindings.findChildViewById(rootView, id);
      if (btnBookDay == null) {
        break missingId;
      }

      id = R.id.btnGoToMyDay;
      TextView btnGoToMyDay = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMyDay == null) {
        break missingId;
      }

      id = R.id.btnScrollLeft;
      ImageView btnScrollLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollLeft == null) {
        break missingId;
      }

      id = R.id.btnScrollRight;
      ImageView btnScrollRight = ViewBindings.findChildViewById(rootView, id);
      if (btnScrollRight == null) {
        break missingId;
      }

      id = R.id.btnShowMoreInfoIntro;
      TextView btnShowMoreInfoIntro = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMoreInfoIntro == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      SquareImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.imagePeriodBanner;
      SquareImageView imagePeriodBanner = ViewBindings.findChildViewById(rootView, id);
      if (imagePeriodBanner == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      ViewPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.selectedDayLedRoot;
      FrameLayout selectedDayLedRoot = ViewBindings.findChildViewById(rootView, id);
      if (selectedDayLedRoot == null) {
        break missingId;
      }

      id = R.id.textBig;
      TextView textBig = ViewBindings.findChildViewById(rootView, id);
      if (textBig == null) {
        break missingId;
      }

      id = R.id.textBullets;
      TextView textBullets = ViewBindings.findChildViewById(rootView, id);
      if (textBullets == null) {
        break missingId;
      }

      id = R.id.textSelectedDay;
      TextView textSelectedDay = ViewBindings.findChildViewById(rootView, id);
      if (textSelectedDay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DsgToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarIntro;
      DsgToolbar toolbarIntro = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIntro == null) {
        break missingId;
      }

      id = R.id.viewCalendar;
      MyDayPeriodView viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      id = R.id.viewCalendarRoot;
      RelativeLayout viewCalendarRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendarRoot == null) {
        break missingId;
      }

      id = R.id.viewIntroRoot;
      RelativeLayout viewIntroRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewIntroRoot == null) {
        break missingId;
      }

      // This cast comes after all seventeen lookups, so a root of the wrong type is detected only
      // when every child exists.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      // Reached only when every lookup succeeded; rootView is cast once more for the private root
      // field.
      return new FragmentMydayBinding((RelativeLayout) rootView, btnBookDay, btnGoToMyDay,
          btnScrollLeft, btnScrollRight, btnShowMoreInfoIntro, imageBackground, imagePeriodBanner,
          pagerIndicator, selectedDayLedRoot, textBig, textBullets, textSelectedDay, toolbar,
          toolbarIntro, viewCalendar, viewCalendarRoot, viewIntroRoot, viewMyDayFragmentRoot);
    }
    // If textBullets is the first absent view, the ten lookups before it succeeded, id still holds
    // R.id.textBullets, and the message ends with a name of the form package:id/textBullets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
