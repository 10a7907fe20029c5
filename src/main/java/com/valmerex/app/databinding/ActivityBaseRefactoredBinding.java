/*
 * Typed holder for the activity_base_refactored layout: it keeps the content FrameLayout and a
 * bindable BaseActivityViewData. Static inflate and bind methods pass the fixed layout id and a
 * DataBindingComponent to the ViewDataBinding library. ActivityBaseRefactoredBindingImpl supplies
 * the view through the protected constructor and implements setViewData. getViewData reads the
 * shared mViewData field.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;
import com.valmerex.app.model.BaseActivityViewData;

public abstract class ActivityBaseRefactoredBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout baseActivityContentLayout;

  /**
   * Stored by the subclass's setViewData and returned by getViewData; stays null until a value is
   * set.
   */
  @Bindable
  protected BaseActivityViewData mViewData;

  protected ActivityBaseRefactoredBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout baseActivityContentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseActivityContentLayout = baseActivityContentLayout;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
   */
  public abstract void setViewData(@Nullable BaseActivityViewData viewData);

  @Nullable
  public BaseActivityViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static ActivityBaseRefactoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed here, so the resulting binding always matches activity_base_refactored;
   * component is handed on to the binding library unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivityBaseRefactoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseRefactoredBinding>inflateInternal(inflater, R.layout.activity_base_refactored, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseRefactoredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseRefactoredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated root comes back detached and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<ActivityBaseRefactoredBinding>inflateInternal(inflater, R.layout.activity_base_refactored, null, false, component);
  }

  public static ActivityBaseRefactoredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseRefactoredBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id, and the result is cast to this type.
    return (ActivityBaseRefactoredBinding)bind(component, view, R.layout.activity_base_refactored);
  }
}
