/*
 * Typed holder for the dialog_auth_required layout, with no bindable variables. It holds a title
 * and a message TextView, username and password EditTexts, and negative and positive Buttons.
 * Callers get it from the static inflate or bind methods, which pass the fixed layout id and a
 * DataBindingComponent to the ViewDataBinding library. The concrete subclass hands the six views
 * to the protected constructor, and the public final fields are then how other code reaches them.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public abstract class DialogAuthRequiredBinding extends ViewDataBinding {
  @NonNull
  public final TextView authDialogMessageTxt;

  @NonNull
  public final Button authDialogNegativeBtn;

  @NonNull
  public final EditText authDialogPasswordEtxt;

  @NonNull
  public final Button authDialogPositiveBtn;

  @NonNull
  public final TextView authDialogTitleTxt;

  @NonNull
  public final EditText authDialogUsernameEtxt;

  /**
   * Parameters follow field-name order, not layout order, so subclasses must pass each view in
   * this exact sequence; two TextViews, two Buttons and two EditTexts share types, so a swap would
   * still compile.
   */
  protected DialogAuthRequiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authDialogMessageTxt, Button authDialogNegativeBtn, EditText authDialogPasswordEtxt,
      Button authDialogPositiveBtn, TextView authDialogTitleTxt, EditText authDialogUsernameEtxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authDialogMessageTxt = authDialogMessageTxt;
    this.authDialogNegativeBtn = authDialogNegativeBtn;
    this.authDialogPasswordEtxt = authDialogPasswordEtxt;
    this.authDialogPositiveBtn = authDialogPositiveBtn;
    this.authDialogTitleTxt = authDialogTitleTxt;
    this.authDialogUsernameEtxt = authDialogUsernameEtxt;
  }

  @NonNull
  public static DialogAuthRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuthRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is forwarded unchanged; with attachToRoot true and a non-null root the dialog view
    // is also added to root.
    return ViewDataBinding.<DialogAuthRequiredBinding>inflateInternal(inflater, R.layout.dialog_auth_required, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAuthRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuthRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<DialogAuthRequiredBinding>inflateInternal(inflater, R.layout.dialog_auth_required, null, false, component);
  }

  public static DialogAuthRequiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuthRequiredBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the layout id to pick the binding class for an already inflated view.
    return (DialogAuthRequiredBinding)bind(component, view, R.layout.dialog_auth_required);
  }
}
