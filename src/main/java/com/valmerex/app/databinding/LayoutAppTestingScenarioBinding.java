/*
 * Declares the abstract binding for the scenario dialog layout, holding its title, OK button,
 * scenario text view and scroll container, together with the bindable scenarioText value. The
 * static inflate and bind methods all pass R.layout.layout_app_testing_scenario to
 * ViewDataBinding.inflateInternal or bind, using DataBindingUtil's default component when none is
 * given, and return the concrete binding built for that layout. Subclasses implement
 * setScenarioText to store the text and schedule a rebind.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public abstract class LayoutAppTestingScenarioBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView scenarioDescription;

  @NonNull
  public final NestedScrollView scrollingScenarioContainer;

  /**
   * Backing value for getScenarioText; only subclasses write it, through setScenarioText.
   */
  @Bindable
  protected String mScenarioText;

  protected LayoutAppTestingScenarioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogTitle, TextView okBtn, TextView scenarioDescription,
      NestedScrollView scrollingScenarioContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.okBtn = okBtn;
    this.scenarioDescription = scenarioDescription;
    this.scrollingScenarioContainer = scrollingScenarioContainer;
  }

  public abstract void setScenarioText(@Nullable String scenarioText);

  @Nullable
  public String getScenarioText() {
    return mScenarioText;
  }

  @NonNull
  public static LayoutAppTestingScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppTestingScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params for the inflated view, and attachToRoot decides
    // whether the view is also added to it.
    return ViewDataBinding.<LayoutAppTestingScenarioBinding>inflateInternal(inflater, R.layout.layout_app_testing_scenario, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppTestingScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppTestingScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAppTestingScenarioBinding>inflateInternal(inflater, R.layout.layout_app_testing_scenario, null, false, component);
  }

  public static LayoutAppTestingScenarioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppTestingScenarioBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (LayoutAppTestingScenarioBinding)bind(component, view, R.layout.layout_app_testing_scenario);
  }
}
