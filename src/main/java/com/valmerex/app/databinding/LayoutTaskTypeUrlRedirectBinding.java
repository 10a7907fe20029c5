/*
 * Exposes the proceed button of the layout_task_type_url_redirect layout as a typed field. The
 * public inflate and bind overloads take DataBindingUtil's default component and forward to the
 * deprecated overloads. Those give the layout id to ViewDataBinding, which inflates the XML or
 * wraps an existing view and returns this binding type.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public abstract class LayoutTaskTypeUrlRedirectBinding extends ViewDataBinding {
  @NonNull
  public final Button proceedBtn;

  /**
   * The button is resolved from the inflated hierarchy; the base constructor records the component
   * and root before it is stored.
   */
  protected LayoutTaskTypeUrlRedirectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button proceedBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proceedBtn = proceedBtn;
  }

  /**
   * With a non-null root its layout parameters are applied; attachToRoot true also adds the
   * inflated view as a child.
   */
  @NonNull
  public static LayoutTaskTypeUrlRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeUrlRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskTypeUrlRedirectBinding>inflateInternal(inflater, R.layout.layout_task_type_url_redirect, root, attachToRoot, component);
  }

  /**
   * No parent is used, so layout parameters declared on the XML root are not applied here.
   */
  @NonNull
  public static LayoutTaskTypeUrlRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeUrlRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskTypeUrlRedirectBinding>inflateInternal(inflater, R.layout.layout_task_type_url_redirect, null, false, component);
  }

  public static LayoutTaskTypeUrlRedirectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskTypeUrlRedirectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds a binding around a view that is already inflated; the layout id picks the class and
    // the cast narrows it.
    return (LayoutTaskTypeUrlRedirectBinding)bind(component, view, R.layout.layout_task_type_url_redirect);
  }
}
