/*
 * Exposes the text input views of the layout_task_type_written layout: a Material
 * TextInputEditText and the TextInputLayout around it. The public inflate and bind overloads fill
 * in DataBindingUtil's default component and forward to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding, which inflates the XML or wraps an existing view and returns this
 * binding type, with both fields fixed from then on.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valmerex.app.R;

public abstract class LayoutTaskTypeWrittenBinding extends ViewDataBinding {
  /**
   * Read or change the typed text here; hints, errors and helper text are normally set on
   * inputLayout instead.
   */
  @NonNull
  public final TextInputEditText inputEditText;

  /**
   * A Material container that draws the hint, error and counter for the edit text inside it.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  /**
   * Both views are resolved from the hierarchy before this runs; the base constructor records the
   * component and root first.
   */
  protected LayoutTaskTypeWrittenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputEditText, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
  }

  /**
   * A non-null root supplies layout parameters; attachToRoot true also adds the inflated view to
   * root.
   */
  @NonNull
  public static LayoutTaskTypeWrittenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeWrittenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskTypeWrittenBinding>inflateInternal(inflater, R.layout.layout_task_type_written, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the XML root's layout parameters are not applied.
   */
  @NonNull
  public static LayoutTaskTypeWrittenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeWrittenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskTypeWrittenBinding>inflateInternal(inflater, R.layout.layout_task_type_written, null, false, component);
  }

  public static LayoutTaskTypeWrittenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskTypeWrittenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the layout id picks the binding class and the cast narrows the
    // result.
    return (LayoutTaskTypeWrittenBinding)bind(component, view, R.layout.layout_task_type_written);
  }
}
