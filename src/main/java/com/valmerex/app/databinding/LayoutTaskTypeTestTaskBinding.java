/*
 * Exposes the radio group of the layout_task_type_test_task layout. Each public inflate or bind
 * overload fetches DataBindingUtil's default component and delegates to its deprecated overload.
 * That overload hands the layout id to ViewDataBinding, which either inflates the XML or wraps a
 * view that already exists, and the result is returned as this abstract type.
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

public abstract class LayoutTaskTypeTestTaskBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The radio group argument is resolved before this runs; the base constructor stores the
   * component and root first.
   */
  protected LayoutTaskTypeTestTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
  }

  /**
   * A non-null root contributes layout parameters; attachToRoot true additionally makes the
   * inflated view its child.
   */
  @NonNull
  public static LayoutTaskTypeTestTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeTestTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskTypeTestTaskBinding>inflateInternal(inflater, R.layout.layout_task_type_test_task, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent, so any layout parameters on the XML root are not applied.
   */
  @NonNull
  public static LayoutTaskTypeTestTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeTestTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskTypeTestTaskBinding>inflateInternal(inflater, R.layout.layout_task_type_test_task, null, false, component);
  }

  public static LayoutTaskTypeTestTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskTypeTestTaskBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows what the base bind builds for layout_task_type_test_task around the given
    // view.
    return (LayoutTaskTypeTestTaskBinding)bind(component, view, R.layout.layout_task_type_test_task);
  }
}
