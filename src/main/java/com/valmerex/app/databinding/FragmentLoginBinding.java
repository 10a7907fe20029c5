/*
 * Typed holder for the fragment_login layout, with two bindable variables: LoginScreenViewData and
 * UserViewModel. It exposes the email and password inputs, the language Spinner, the log-in and
 * sign-up controls, the text links, the logo and four layout Guidelines. Static inflate and bind
 * methods pass the fixed layout id and a DataBindingComponent to the ViewDataBinding library, and
 * a subclass supplies the fourteen views through the protected constructor. The setters are
 * abstract and left to that subclass, while the getters read the protected fields directly.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valmerex.app.R;
import com.valmerex.app.loginflow.LoginScreenViewData;
import com.valmerex.app.viewmodels.UserViewModel;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextInputEditText emailInputEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final Spinner languageSelector;

  @NonNull
  public final Button logInButton;

  @NonNull
  public final Guideline logoTopGuideline;

  @NonNull
  public final TextInputEditText passwordInputEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextView signUpButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final AppCompatImageView valmerexLogo;

  /**
   * Null until a value is stored; getViewData returns this field as is.
   */
  @Bindable
  protected LoginScreenViewData mViewData;

  /**
   * Holds the UserViewModel for this binding; null until one is set.
   */
  @Bindable
  protected UserViewModel mViewModel;

  /**
   * Fourteen views arrive in field-name order, and several share a type (four Guidelines, two
   * TextInputEditTexts, two TextInputLayouts, three TextViews), so a swapped argument would still
   * compile.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, TextInputEditText emailInputEditText,
      TextInputLayout emailInputLayout, Guideline endGuideline, TextView forgotPassword,
      Spinner languageSelector, Button logInButton, Guideline logoTopGuideline,
      TextInputEditText passwordInputEditText, TextInputLayout passwordInputLayout,
      TextView signUpButton, Guideline startGuideline, TextView termsOfUse,
      AppCompatImageView valmerexLogo) {
    // _localFieldCount sizes the base class's list of observable fields a subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.emailInputEditText = emailInputEditText;
    this.emailInputLayout = emailInputLayout;
    this.endGuideline = endGuideline;
    this.forgotPassword = forgotPassword;
    this.languageSelector = languageSelector;
    this.logInButton = logInButton;
    this.logoTopGuideline = logoTopGuideline;
    this.passwordInputEditText = passwordInputEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.signUpButton = signUpButton;
    this.startGuideline = startGuideline;
    this.termsOfUse = termsOfUse;
    this.valmerexLogo = valmerexLogo;
  }

  /**
   * Left to the subclass; getViewData only sees a value once the subclass writes mViewData.
   */
  public abstract void setViewData(@Nullable LoginScreenViewData viewData);

  @Nullable
  public LoginScreenViewData getViewData() {
    return mViewData;
  }

  /**
   * Same split as viewData: the subclass implements the setter and getViewModel reads mViewModel.
   */
  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless the app installed
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every binding from here is for fragment_login; attachToRoot with
    // a non-null root also adds the view to root.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is returned detached, so the caller must attach it, for example as a
    // fragment's view.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding from the layout id, and the result is cast to this type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
