/*
 * Exposes the fragment_sample_recording_validation layout through a binding that has no view
 * fields and no variables, only its root. Each inflate and bind factory passes that layout id to
 * ViewDataBinding, which creates the concrete binding. The overloads without a component use
 * DataBindingUtil's default component.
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

public abstract class FragmentSampleRecordingValidationBinding extends ViewDataBinding {
  /**
   * Only the base-class state is set up here, because the layout exposes no views to store.
   */
  protected FragmentSampleRecordingValidationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true and a non-null root, the inflated layout is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static FragmentSampleRecordingValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSampleRecordingValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSampleRecordingValidationBinding>inflateInternal(inflater, R.layout.fragment_sample_recording_validation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSampleRecordingValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view.
   */
  @NonNull
  @Deprecated
  public static FragmentSampleRecordingValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSampleRecordingValidationBinding>inflateInternal(inflater, R.layout.fragment_sample_recording_validation, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_sample_recording_validation, and uses the
   * default component.
   */
  public static FragmentSampleRecordingValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSampleRecordingValidationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSampleRecordingValidationBinding)bind(component, view, R.layout.fragment_sample_recording_validation);
  }
}
