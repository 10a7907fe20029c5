/*
 * Gives typed access to the views of the fragment_web_testing_bottom_sheet layout and holds the
 * TestDetailsViewData that drives them. Nine public final fields hold the views and are filled
 * once through the protected constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_web_testing_bottom_sheet, using
 * DataBindingUtil's default component when none is given. A subclass implements setViewData, so
 * callers obtain the binding first and then set the view data.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;
import com.valmerex.app.views.ViewPagerFlipper;
import com.valmerex.app.webtesting.TestDetailsViewData;

public abstract class FragmentWebTestingBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeBtn;

  @NonNull
  public final TextView nextTaskBtn;

  @NonNull
  public final ImageButton pauseResumeBtn;

  @NonNull
  public final NestedScrollView scrollingTasksContainer;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final ConstraintLayout tasksContainer;

  @NonNull
  public final TextView tasksCounter;

  @NonNull
  public final ViewPagerFlipper tasksViewFlipper;

  @NonNull
  public final TextView timerText;

  @Bindable
  protected TestDetailsViewData mViewData;

  /**
   * _localFieldCount sets how many observable slots the base class tracks. The views are stored in
   * the order of the parameters.
   */
  protected FragmentWebTestingBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeBtn, TextView nextTaskBtn,
      ImageButton pauseResumeBtn, NestedScrollView scrollingTasksContainer,
      TextView taskDescription, ConstraintLayout tasksContainer, TextView tasksCounter,
      ViewPagerFlipper tasksViewFlipper, TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.nextTaskBtn = nextTaskBtn;
    this.pauseResumeBtn = pauseResumeBtn;
    this.scrollingTasksContainer = scrollingTasksContainer;
    this.taskDescription = taskDescription;
    this.tasksContainer = tasksContainer;
    this.tasksCounter = tasksCounter;
    this.tasksViewFlipper = tasksViewFlipper;
    this.timerText = timerText;
  }

  /**
   * Implementations are expected to store the value and request a rebind. Passing null leaves the
   * binding without view data.
   */
  public abstract void setViewData(@Nullable TestDetailsViewData viewData);

  @Nullable
  public TestDetailsViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static FragmentWebTestingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebTestingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated sheet is added to root. With false, root is only passed
    // along and the views stay detached.
    return ViewDataBinding.<FragmentWebTestingBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_web_testing_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebTestingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebTestingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned views have no parent until the caller adds
    // them somewhere.
    return ViewDataBinding.<FragmentWebTestingBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_web_testing_bottom_sheet, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from the bottom-sheet layout, instead of inflating a
   * new one.
   */
  @NonNull
  public static FragmentWebTestingBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebTestingBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from R.layout.fragment_web_testing_bottom_sheet.
    return (FragmentWebTestingBottomSheetBinding)bind(component, view, R.layout.fragment_web_testing_bottom_sheet);
  }
}
