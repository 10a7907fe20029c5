/*
 * Abstract data binding for the fragment_app_testing layout, which exposes no view fields and no
 * variables. It only supplies inflate and bind factories that delegate to ViewDataBinding with
 * that layout id. The overloads without a component pass DataBindingUtil's default component.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public abstract class FragmentAppTestingBinding extends ViewDataBinding {
  /**
   * Only the base state is set up. The layout has no id views or variables to store, so the
   * subclass passes the root alone.
   */
  protected FragmentAppTestingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAppTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentAppTestingBinding>inflateInternal(inflater, R.layout.fragment_app_testing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attachment.
    return ViewDataBinding.<FragmentAppTestingBinding>inflateInternal(inflater, R.layout.fragment_app_testing, null, false, component);
  }

  public static FragmentAppTestingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppTestingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from fragment_app_testing.
    return (FragmentAppTestingBinding)bind(component, view, R.layout.fragment_app_testing);
  }
}
