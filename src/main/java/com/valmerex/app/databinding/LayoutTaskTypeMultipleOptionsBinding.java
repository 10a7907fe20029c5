/*
 * Declares the abstract binding for a layout whose single tracked view is its root RadioGroup,
 * exposed as radioGroup, with no bindable variables. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal with R.layout.layout_task_type_multiple_options, bind wraps a
 * view already inflated from that layout, and each overload without a component passes
 * DataBindingUtil's default one.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public abstract class LayoutTaskTypeMultipleOptionsBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  protected LayoutTaskTypeMultipleOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static LayoutTaskTypeMultipleOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeMultipleOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated RadioGroup is added to root, while a non-null root
    // still supplies its layout params.
    return ViewDataBinding.<LayoutTaskTypeMultipleOptionsBinding>inflateInternal(inflater, R.layout.layout_task_type_multiple_options, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaskTypeMultipleOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeMultipleOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<LayoutTaskTypeMultipleOptionsBinding>inflateInternal(inflater, R.layout.layout_task_type_multiple_options, null, false, component);
  }

  public static LayoutTaskTypeMultipleOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskTypeMultipleOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutTaskTypeMultipleOptionsBinding)bind(component, view, R.layout.layout_task_type_multiple_options);
  }
}
