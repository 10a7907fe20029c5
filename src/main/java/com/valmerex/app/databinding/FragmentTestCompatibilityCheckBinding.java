/*
 * Exposes the views of the fragment_test_compatibility_check layout: the header title and divider,
 * a scroll view, an image, the start recording button and three layout guidelines. There is no
 * bindable variable, so the binding only gives typed references for code to use, for example to
 * set a click listener on startRecordingBtn. Each inflate and bind factory passes the layout id to
 * ViewDataBinding, which builds the concrete subclass; the overloads without a component use
 * DataBindingUtil's default.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public abstract class FragmentTestCompatibilityCheckBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Button startRecordingBtn;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Stores each view exactly as passed. The subclass must supply them in this parameter order,
   * because several share a type; for example, all three Guideline arguments are interchangeable
   * to the compiler.
   */
  protected FragmentTestCompatibilityCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endGuideline, View headerDivider,
      AppCompatImageView imageView, TextView screenTitle, NestedScrollView scrollView,
      Guideline startGuideline, Button startRecordingBtn, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.headerDivider = headerDivider;
    this.imageView = imageView;
    this.screenTitle = screenTitle;
    this.scrollView = scrollView;
    this.startGuideline = startGuideline;
    this.startRecordingBtn = startRecordingBtn;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * When attachToRoot is true and root is not null, the inflated layout is added to root, as with
   * LayoutInflater.
   */
  @NonNull
  public static FragmentTestCompatibilityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestCompatibilityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestCompatibilityCheckBinding>inflateInternal(inflater, R.layout.fragment_test_compatibility_check, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestCompatibilityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and does not attach, so no parent layout params apply and the
   * caller adds the root view.
   */
  @NonNull
  @Deprecated
  public static FragmentTestCompatibilityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestCompatibilityCheckBinding>inflateInternal(inflater, R.layout.fragment_test_compatibility_check, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_test_compatibility_check, and uses the default
   * component.
   */
  public static FragmentTestCompatibilityCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestCompatibilityCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentTestCompatibilityCheckBinding)bind(component, view, R.layout.fragment_test_compatibility_check);
  }
}
