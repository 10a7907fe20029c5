/*
 * Holds typed handles to the uploading screen's progress bar and description text, plus the
 * TestUploadingViewData whose progress FragmentTestUploadingBindingImpl writes to the bar. inflate
 * and bind overloads without a component fetch DataBindingUtil.getDefaultComponent() and delegate
 * to the forms that take one. Those create the binding for R.layout.fragment_test_uploading
 * through ViewDataBinding.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;
import com.valmerex.app.testuploadingscreen.TestUploadingViewData;

public abstract class FragmentTestUploadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView screenDescription;

  /**
   * Null until setViewData runs; getViewData returns the last value set.
   */
  @Bindable
  protected TestUploadingViewData mViewData;

  /**
   * _localFieldCount is 1 in FragmentTestUploadingBindingImpl, for the progress LiveData.
   */
  protected FragmentTestUploadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView screenDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.screenDescription = screenDescription;
  }

  public abstract void setViewData(TestUploadingViewData viewData);

  public TestUploadingViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static FragmentTestUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params for the inflated root view, and with attachToRoot
    // true the view is added to it.
    return ViewDataBinding.<FragmentTestUploadingBinding>inflateInternal(inflater, R.layout.fragment_test_uploading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root view itself.
    return ViewDataBinding.<FragmentTestUploadingBinding>inflateInternal(inflater, R.layout.fragment_test_uploading, null, false, component);
  }

  public static FragmentTestUploadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestUploadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_test_uploading.
    return (FragmentTestUploadingBinding)bind(component, view, R.layout.fragment_test_uploading);
  }
}
