/*
 * Exposes the single IndicatorSeekBar of the layout_task_type_rating_slider layout as a typed
 * field. The public inflate and bind overloads supply DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads pass the layout id to ViewDataBinding,
 * which either inflates the XML or wraps an existing view and returns this binding type.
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
import com.warkiz.widget.IndicatorSeekBar;

public abstract class LayoutTaskTypeRatingSliderBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorSeekBar slider;

  /**
   * The slider argument comes from the inflated hierarchy; the base class keeps the component and
   * root, and the field is final afterwards.
   */
  protected LayoutTaskTypeRatingSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IndicatorSeekBar slider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slider = slider;
  }

  @NonNull
  public static LayoutTaskTypeRatingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeRatingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskTypeRatingSliderBinding>inflateInternal(inflater, R.layout.layout_task_type_rating_slider, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout parameters declared on the XML root are not applied until
   * the view is added to a container.
   */
  @NonNull
  public static LayoutTaskTypeRatingSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeRatingSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskTypeRatingSliderBinding>inflateInternal(inflater, R.layout.layout_task_type_rating_slider, null, false, component);
  }

  public static LayoutTaskTypeRatingSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskTypeRatingSliderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast narrows the base result to this binding
    // type.
    return (LayoutTaskTypeRatingSliderBinding)bind(component, view, R.layout.layout_task_type_rating_slider);
  }
}
