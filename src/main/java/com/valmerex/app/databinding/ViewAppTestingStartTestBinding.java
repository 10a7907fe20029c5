/*
 * Gives typed access to the view_app_testing_start_test layout: a start Button, a hide Button, a
 * title TextView and a content TextView. Each inflate overload without a component fetches the
 * default DataBindingComponent and forwards to the deprecated Object-typed overload. That overload
 * hands R.layout.view_app_testing_start_test to ViewDataBinding.inflateInternal. Binding an
 * existing view goes the same way through ViewDataBinding.bind. The class is abstract, so a
 * subclass must locate the four views and pass them to the constructor, where they become final
 * fields.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public abstract class ViewAppTestingStartTestBinding extends ViewDataBinding {
  @NonNull
  public final Button appTestingStartTestBtn;

  @NonNull
  public final TextView appTestingStartTestContentTxt;

  @NonNull
  public final Button appTestingStartTestHideBtn;

  @NonNull
  public final TextView appTestingStartTestTitleTxt;

  /**
   * The four view parameters are assigned positionally, so a subclass has to pass them in this
   * exact order: start button, content text, hide button, title text.
   */
  protected ViewAppTestingStartTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button appTestingStartTestBtn, TextView appTestingStartTestContentTxt,
      Button appTestingStartTestHideBtn, TextView appTestingStartTestTitleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTestingStartTestBtn = appTestingStartTestBtn;
    this.appTestingStartTestContentTxt = appTestingStartTestContentTxt;
    this.appTestingStartTestHideBtn = appTestingStartTestHideBtn;
    this.appTestingStartTestTitleTxt = appTestingStartTestTitleTxt;
  }

  @NonNull
  public static ViewAppTestingStartTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAppTestingStartTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<ViewAppTestingStartTestBinding>inflateInternal(inflater, R.layout.view_app_testing_start_test, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAppTestingStartTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAppTestingStartTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ViewAppTestingStartTestBinding>inflateInternal(inflater, R.layout.view_app_testing_start_test, null, false, component);
  }

  public static ViewAppTestingStartTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ViewAppTestingStartTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a view_app_testing_start_test layout, since the
    // lookup is keyed by that layout id.
    return (ViewAppTestingStartTestBinding)bind(component, view, R.layout.view_app_testing_start_test);
  }
}
