/*
 * Binds the fragment_gigya_sms_verification layout. inflate builds the tree, and bind resolves
 * fourteen child views by ID: navigation controls, phone and code inputs, their form groups, a
 * scroll container, a pager indicator and an SmsCodeView. bind then stores these with the
 * RelativeLayout root. The root also fills viewMyDayFragmentRoot, so that field and getRoot()
 * return one object. If any of the fourteen IDs is absent, bind throws a NullPointerException
 * naming it and returns no partial binding.
 */
package dk.telvetro.clubsalling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.rengwuxian.materialedittext.MaterialEditText;

import dk.telvetro.clubsalling.R;
import dk.telvetro.clubsalling.ui.SmsCodeView;

public final class FragmentGigyaSmsVerificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionsRoot;

  /**
   * Declared as TextView, not Button, so bind accepts any TextView subclass carrying this ID;
   * btnNext and btnResendCode are typed the same way.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnResendCode;

  /**
   * Typed as EditText, so any EditText subclass under this ID passes the cast in bind.
   */
  @NonNull
  public final EditText fieldHiddenCode;

  @NonNull
  public final MaterialEditText fieldLoginPhone;

  @NonNull
  public final LinearLayout formGroupCode;

  @NonNull
  public final LinearLayout formGroupPhone;

  @NonNull
  public final ScrollView pagerForm;

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed ImageView here, while the geofence and infocard bindings type their toolbar ID as
   * Toolbar or DsgToolbar; code written against their toolbar field cannot be applied to this one.
   */
  @NonNull
  public final ImageView toolbar;

  /**
   * Filled from the root rather than by a lookup, so it is the same object as getRoot().
   */
  @NonNull
  public final RelativeLayout viewMyDayFragmentRoot;

  @NonNull
  public final SmsCodeView viewSmsCode;

  private FragmentGigyaSmsVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionsRoot, @NonNull TextView btnBack, @NonNull ImageView btnClose,
      @NonNull TextView btnNext, @NonNull TextView btnResendCode, @NonNull EditText fieldHiddenCode,
      @NonNull MaterialEditText fieldLoginPhone, @NonNull LinearLayout formGroupCode,
      @NonNull LinearLayout formGroupPhone, @NonNull ScrollView pagerForm,
      @NonNull ViewPagerIndicator pagerIndicator, @NonNull TextView textTitle,
      @NonNull ImageView toolbar, @NonNull RelativeLayout viewMyDayFragmentRoot,
      @NonNull SmsCodeView viewSmsCode) {
    this.rootView = rootView;
    this.actionsRoot = actionsRoot;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.btnResendCode = btnResendCode;
    this.fieldHiddenCode = fieldHiddenCode;
    this.fieldLoginPhone = fieldLoginPhone;
    this.formGroupCode = formGroupCode;
    this.formGroupPhone = formGroupPhone;
    this.pagerForm = pagerForm;
    this.pagerIndicator = pagerIndicator;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.viewMyDayFragmentRoot = viewMyDayFragmentRoot;
    this.viewSmsCode = viewSmsCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGigyaSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGigyaSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. addView performs the attach
    // and throws NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_gigya_sms_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGigyaSmsVerificationBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups follow field order. For example, if the first twelve succeed and toolbar's fails, id
    // is R.id.toolbar when the block is left, and neither the root cast nor the viewSmsCode lookup
    // runs.
    missingId: {
      id = R.id.actionsRoot;
      LinearLayout actionsRoot = ViewBindings.findChildViewById(rootView, id);
      if (actionsRoot == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      TextView btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.fieldHiddenCode;
      EditText fieldHiddenCode = ViewBindings.findChildViewById(rootView, id);
      if (fieldHiddenCode == null) {
        break missingId;
      }

      id = R.id.fieldLoginPhone;
      // The result is cast to MaterialEditText on assignment, so a plain EditText under this ID
      // throws ClassCastException rather than breaking out.
      MaterialEditText fieldLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (fieldLoginPhone == null) {
        break missingId;
      }

      id = R.id.formGroupCode;
      LinearLayout formGroupCode = ViewBindings.findChildViewById(rootView, id);
      if (formGroupCode == null) {
        break missingId;
      }

      id = R.id.formGroupPhone;
      LinearLayout formGroupPhone = ViewBindings.findChildViewById(rootView, id);
      if (formGroupPhone == null) {
        break missingId;
      }

      id = R.id.pagerForm;
      ScrollView pagerForm = ViewBindings.findChildViewById(rootView, id);
      if (pagerForm == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      // A view of another class under this ID also fails with ClassCastException at this
      // assignment, not with the missing-ID message.
      ViewPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ImageView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // In this binding the cast runs before the last lookup. A root that is not a RelativeLayout
      // therefore throws ClassCastException here, even when viewSmsCode is also absent, and the
      // missing-ID message is not produced in that case.
      RelativeLayout viewMyDayFragmentRoot = (RelativeLayout) rootView;

      id = R.id.viewSmsCode;
      SmsCodeView viewSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (viewSmsCode == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as viewMyDayFragmentRoot.
      return new FragmentGigyaSmsVerificationBinding((RelativeLayout) rootView, actionsRoot, btnBack,
          btnClose, btnNext, btnResendCode, fieldHiddenCode, fieldLoginPhone, formGroupCode,
          formGroupPhone, pagerForm, pagerIndicator, textTitle, toolbar, viewMyDayFragmentRoot,
          viewSmsCode);
    }
    // Converts the ID left in id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
