/*
 * Exposes the fragment_test_finished layout's two guidelines and its finish button as typed
 * fields, with no bindable variable. Each inflate and bind factory passes that layout id to
 * ViewDataBinding, which builds the concrete subclass. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public abstract class FragmentTestFinishedBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Button testFinishBtn;

  /**
   * The two Guideline parameters share a type, so the subclass must pass the end guideline first
   * and the start guideline second.
   */
  protected FragmentTestFinishedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endGuideline, Guideline startGuideline, Button testFinishBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.testFinishBtn = testFinishBtn;
  }

  /**
   * When attachToRoot is true and root is not null, the inflated layout is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static FragmentTestFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestFinishedBinding>inflateInternal(inflater, R.layout.fragment_test_finished, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout params apply and the caller
   * adds the root view.
   */
  @NonNull
  @Deprecated
  public static FragmentTestFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestFinishedBinding>inflateInternal(inflater, R.layout.fragment_test_finished, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_test_finished, and uses the default component.
   */
  public static FragmentTestFinishedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestFinishedBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTestFinishedBinding)bind(component, view, R.layout.fragment_test_finished);
  }
}
