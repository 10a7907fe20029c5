/*
 * Gives typed access to the views of the fragment_web_testing layout and to the WebTestingViewData
 * that drives them. Thirteen public final fields hold the views, and mViewData holds the current
 * view data. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_web_testing, using DataBindingUtil's default component when none is given. The
 * concrete subclass fills the view fields through the protected constructor and implements
 * setViewData. Callers therefore inflate or bind first, then set the view data so the views can be
 * refreshed from it.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;
import com.valmerex.app.webtesting.WebTestingViewData;

public abstract class FragmentWebTestingBinding extends ViewDataBinding {
  @NonNull
  public final View addressFieldBackground;

  @NonNull
  public final AppCompatImageView appIcon;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout linkContainer;

  @NonNull
  public final EditText linkText;

  @NonNull
  public final MotionLayout mainLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatImageView refreshBtn;

  @NonNull
  public final TextView taskCounter;

  @NonNull
  public final TextView testTimer;

  @NonNull
  public final ConstraintLayout testingBubbleContainer;

  @NonNull
  public final WebView webView;

  @Bindable
  protected WebTestingViewData mViewData;

  /**
   * _localFieldCount is the number of observable slots the base class tracks. The views arrive
   * already cast, in the order of the parameters, and are stored unchanged.
   */
  protected FragmentWebTestingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addressFieldBackground, AppCompatImageView appIcon, AppCompatImageView backButton,
      ConstraintLayout headerContainer, ConstraintLayout linkContainer, EditText linkText,
      MotionLayout mainLayout, ContentLoadingProgressBar progressBar,
      AppCompatImageView refreshBtn, TextView taskCounter, TextView testTimer,
      ConstraintLayout testingBubbleContainer, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressFieldBackground = addressFieldBackground;
    this.appIcon = appIcon;
    this.backButton = backButton;
    this.headerContainer = headerContainer;
    this.linkContainer = linkContainer;
    this.linkText = linkText;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.refreshBtn = refreshBtn;
    this.taskCounter = taskCounter;
    this.testTimer = testTimer;
    this.testingBubbleContainer = testingBubbleContainer;
    this.webView = webView;
  }

  /**
   * Implementations store the value, mark the binding dirty and request a rebind. Passing null
   * leaves the binding without view data.
   */
  public abstract void setViewData(@Nullable WebTestingViewData viewData);

  @Nullable
  public WebTestingViewData getViewData() {
    return mViewData;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated hierarchy is added to root.
   */
  @NonNull
  public static FragmentWebTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebTestingBinding>inflateInternal(inflater, R.layout.fragment_web_testing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated views are not attached to any parent.
    return ViewDataBinding.<FragmentWebTestingBinding>inflateInternal(inflater, R.layout.fragment_web_testing, null, false, component);
  }

  /**
   * Binds a view hierarchy that was already inflated from fragment_web_testing, instead of
   * inflating a new one.
   */
  @NonNull
  public static FragmentWebTestingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebTestingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from R.layout.fragment_web_testing.
    return (FragmentWebTestingBinding)bind(component, view, R.layout.fragment_web_testing);
  }
}
