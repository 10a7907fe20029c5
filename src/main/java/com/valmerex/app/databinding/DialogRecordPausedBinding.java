/*
 * Abstract data binding for the dialog_record_paused layout that holds the dialog's resume button
 * and timer text as final view fields. Its static factories either inflate the layout or attach to
 * a view that was already inflated from it. All of them delegate to ViewDataBinding, which uses
 * the layout id to produce the concrete binding. The overloads without a component argument pass
 * DataBindingUtil's default binding component.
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

public abstract class DialogRecordPausedBinding extends ViewDataBinding {
  @NonNull
  public final Button pauseDialogResumeRecordingBtn;

  @NonNull
  public final TextView pauseDialogTimerTxt;

  /**
   * The two views are assigned once here, in the parameter order a concrete subclass passes them
   * after locating them in the inflated tree.
   */
  protected DialogRecordPausedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button pauseDialogResumeRecordingBtn, TextView pauseDialogTimerTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pauseDialogResumeRecordingBtn = pauseDialogResumeRecordingBtn;
    this.pauseDialogTimerTxt = pauseDialogTimerTxt;
  }

  @NonNull
  public static DialogRecordPausedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordPausedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters, and the caller adds the returned root view itself.
    return ViewDataBinding.<DialogRecordPausedBinding>inflateInternal(inflater, R.layout.dialog_record_paused, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecordPausedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecordPausedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and has no parent layout
    // parameters until the caller attaches it.
    return ViewDataBinding.<DialogRecordPausedBinding>inflateInternal(inflater, R.layout.dialog_record_paused, null, false, component);
  }

  public static DialogRecordPausedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecordPausedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view by this layout id and casts the result, so the
    // view must be the root of an inflated dialog_record_paused layout.
    return (DialogRecordPausedBinding)bind(component, view, R.layout.dialog_record_paused);
  }
}
