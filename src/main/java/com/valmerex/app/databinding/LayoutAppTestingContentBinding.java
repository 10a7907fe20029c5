/*
 * Abstract binding for the app-testing content layout. It holds nine views, including the task
 * pager, timer, counter and control buttons, plus an AppTestDetailsViewData variable. The concrete
 * subclass implements setViewData and the binding of values to views. Each static inflate or bind
 * overload ends in ViewDataBinding's inflateInternal or bind for the layout_app_testing_content
 * resource. The overloads without a component use DataBindingUtil's default component.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public abstract class LayoutAppTestingContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeBtn;
    @NonNull
    public final android.widget.TextView nextTaskBtn;
    @NonNull
    public final android.widget.ImageButton pauseResumeBtn;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollingTasksContainer;
    @NonNull
    public final android.widget.TextView taskDescription;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tasksContainer;
    @NonNull
    public final android.widget.TextView tasksCounter;
    /**
     * A custom flipper view from the app's views package; its behaviour lies outside this binding.
     */
    @NonNull
    public final com.valmerex.app.views.ViewPagerFlipper tasksViewFlipper;
    @NonNull
    public final android.widget.TextView timerText;
    // variables
    @Nullable
    @Bindable
    protected com.valmerex.app.apptesting.AppTestDetailsViewData mViewData;

    /**
     * The view arguments are stored in the order given. A subclass must pass views in this order,
     * or buttons and texts end up in the wrong fields.
     */
    protected LayoutAppTestingContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView closeBtn
        , android.widget.TextView nextTaskBtn
        , android.widget.ImageButton pauseResumeBtn
        , androidx.core.widget.NestedScrollView scrollingTasksContainer
        , android.widget.TextView taskDescription
        , androidx.constraintlayout.widget.ConstraintLayout tasksContainer
        , android.widget.TextView tasksCounter
        , com.valmerex.app.views.ViewPagerFlipper tasksViewFlipper
        , android.widget.TextView timerText
    ) {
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
     * Implementations are expected to store the value and queue a rebind so the views reflect it.
     */
    public abstract void setViewData(@Nullable com.valmerex.app.apptesting.AppTestDetailsViewData viewData);

    /**
     * Returns whatever setViewData last stored, or null if it was never called.
     */
    @Nullable
    public com.valmerex.app.apptesting.AppTestDetailsViewData getViewData() {
        return mViewData;
    }

    @NonNull
    public static LayoutAppTestingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into the given parent. attachToRoot decides whether the root view is added to
        // that parent immediately.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAppTestingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutAppTestingContentBinding>inflateInternal(inflater, R.layout.layout_app_testing_content, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutAppTestingContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAppTestingContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutAppTestingContentBinding>inflateInternal(inflater, R.layout.layout_app_testing_content, null, false, component);
    }
    @NonNull
    public static LayoutAppTestingContentBinding bind(@NonNull View view) {
        // Wraps an already inflated view that must be the root of layout_app_testing_content.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAppTestingContentBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up the binding by layout id, and the cast assumes the result is this
        // layout's binding.
        return (LayoutAppTestingContentBinding)bind(component, view, R.layout.layout_app_testing_content);
    }
}
