/*
 * Gives typed, non-null handles to the views of the start-recording tip layout and carries the
 * screen's StartRecordingScreenViewData, from which FragmentTestTipStartRecordingBindingImpl picks
 * the button label. The static inflate and bind methods are the entry points. Overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and pass it to the overloads that
 * take one. Those hand R.layout.fragment_test_tip_start_recording to ViewDataBinding, and the
 * concrete binding's constructor then fills these final fields.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;
import com.valmerex.app.testtips.StartRecordingScreenViewData;

public abstract class FragmentTestTipStartRecordingBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Button startRecordingBtn;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Current view data; only setViewData in FragmentTestTipStartRecordingBindingImpl writes it, it
   * may be null, and getViewData returns it unchanged.
   */
  @Bindable
  protected StartRecordingScreenViewData mViewData;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes;
   * FragmentTestTipStartRecordingBindingImpl passes 1, for isPreviewTest.
   */
  protected FragmentTestTipStartRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endGuideline, AppCompatImageView imageView,
      Guideline startGuideline, Button startRecordingBtn, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.imageView = imageView;
    this.startGuideline = startGuideline;
    this.startRecordingBtn = startRecordingBtn;
    this.verticalGuideline = verticalGuideline;
  }

  public abstract void setViewData(StartRecordingScreenViewData viewData);

  public StartRecordingScreenViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static FragmentTestTipStartRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestTipStartRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, also supplies layout params for the inflated root view, and with
    // attachToRoot true the view is added to it.
    return ViewDataBinding.<FragmentTestTipStartRecordingBinding>inflateInternal(inflater, R.layout.fragment_test_tip_start_recording, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestTipStartRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestTipStartRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentTestTipStartRecordingBinding>inflateInternal(inflater, R.layout.fragment_test_tip_start_recording, null, false, component);
  }

  public static FragmentTestTipStartRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestTipStartRecordingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes the view belongs to
    // R.layout.fragment_test_tip_start_recording.
    return (FragmentTestTipStartRecordingBinding)bind(component, view, R.layout.fragment_test_tip_start_recording);
  }
}
