/*
 * Exposes the radio group of the layout_task_type_verbal layout as a typed field. The public
 * inflate and bind overloads obtain DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding, which inflates the XML or
 * wraps an existing view and returns an instance of this type.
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

public abstract class LayoutTaskTypeVerbalBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The base constructor stores the component and root first; the radio group then fills the final
   * field.
   */
  protected LayoutTaskTypeVerbalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
  }

  /**
   * A non-null root provides layout parameters; with attachToRoot true the inflated view also
   * becomes its child.
   */
  @NonNull
  public static LayoutTaskTypeVerbalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeVerbalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskTypeVerbalBinding>inflateInternal(inflater, R.layout.layout_task_type_verbal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters on the XML root are dropped.
   */
  @NonNull
  public static LayoutTaskTypeVerbalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeVerbalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskTypeVerbalBinding>inflateInternal(inflater, R.layout.layout_task_type_verbal, null, false, component);
  }

  public static LayoutTaskTypeVerbalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskTypeVerbalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines the binding class built around view; the cast narrows the result to
    // this type.
    return (LayoutTaskTypeVerbalBinding)bind(component, view, R.layout.layout_task_type_verbal);
  }
}
