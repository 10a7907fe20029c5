/*
 * Gives typed access to a resume Button and a timer TextView in the view_app_testing_pause layout.
 * Each inflate overload that takes no component fetches the default DataBindingComponent and
 * forwards to the deprecated Object-typed overload. That overload passes
 * R.layout.view_app_testing_pause to ViewDataBinding.inflateInternal. The bind methods follow the
 * same two-step path through ViewDataBinding.bind. The class is abstract, so a subclass must find
 * the two views and pass them to the constructor, which keeps them in final fields.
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

public abstract class ViewAppTestingPauseBinding extends ViewDataBinding {
  @NonNull
  public final Button appTestingPauseViewResume;

  @NonNull
  public final TextView appTestingPauseViewTimer;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields the
   * subclass tracks; the two views are stored as given.
   */
  protected ViewAppTestingPauseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button appTestingPauseViewResume, TextView appTestingPauseViewTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTestingPauseViewResume = appTestingPauseViewResume;
    this.appTestingPauseViewTimer = appTestingPauseViewTimer;
  }

  @NonNull
  public static ViewAppTestingPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAppTestingPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view; with
    // true, the view is also added to root.
    return ViewDataBinding.<ViewAppTestingPauseBinding>inflateInternal(inflater, R.layout.view_app_testing_pause, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAppTestingPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewAppTestingPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the returned root gets no layout parameters
    // from a container.
    return ViewDataBinding.<ViewAppTestingPauseBinding>inflateInternal(inflater, R.layout.view_app_testing_pause, null, false, component);
  }

  public static ViewAppTestingPauseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static ViewAppTestingPauseBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id and then cast, so view must be the root of a
    // view_app_testing_pause layout.
    return (ViewAppTestingPauseBinding)bind(component, view, R.layout.view_app_testing_pause);
  }
}
