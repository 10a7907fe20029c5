/*
 * Abstract binding for the app-testing bubble icon layout. It holds its four views and one
 * AppTestDetailsViewData variable, and leaves setViewData and the rebind logic to a concrete
 * subclass. Every inflate and bind entry point ends in ViewDataBinding's inflateInternal or bind
 * with the layout_app_testing_bubble_icon resource. The overloads without a component argument
 * fill in DataBindingUtil's default component.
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

public abstract class LayoutAppTestingBubbleIconBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView appIcon;
    @NonNull
    public final android.widget.TextView taskCounter;
    @NonNull
    public final android.widget.TextView testTimer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout testingBubbleContainer;
    // variables
    @Nullable
    @Bindable
    protected com.valmerex.app.apptesting.AppTestDetailsViewData mViewData;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * concrete bubble binding passes 3, one for each LiveData it watches.
     */
    protected LayoutAppTestingBubbleIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView appIcon
        , android.widget.TextView taskCounter
        , android.widget.TextView testTimer
        , androidx.constraintlayout.widget.ConstraintLayout testingBubbleContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.taskCounter = taskCounter;
        this.testTimer = testTimer;
        this.testingBubbleContainer = testingBubbleContainer;
    }
    /**
     * Implementations must store the value in mViewData and schedule a rebind. Setting the field
     * directly would not update the views.
     */
    public abstract void setViewData(@Nullable com.valmerex.app.apptesting.AppTestDetailsViewData viewData);

    /**
     * Returns the last value given to setViewData, or null before the first call.
     */
    @Nullable
    public com.valmerex.app.apptesting.AppTestDetailsViewData getViewData() {
        return mViewData;
    }

    @NonNull
    public static LayoutAppTestingBubbleIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so layouts that need a custom DataBindingComponent must call
        // the component overload instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAppTestingBubbleIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutAppTestingBubbleIconBinding>inflateInternal(inflater, R.layout.layout_app_testing_bubble_icon, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutAppTestingBubbleIconBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAppTestingBubbleIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutAppTestingBubbleIconBinding>inflateInternal(inflater, R.layout.layout_app_testing_bubble_icon, null, false, component);
    }
    @NonNull
    public static LayoutAppTestingBubbleIconBinding bind(@NonNull View view) {
        // Binds to an already inflated view that must be the root of
        // layout_app_testing_bubble_icon.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAppTestingBubbleIconBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutAppTestingBubbleIconBinding)bind(component, view, R.layout.layout_app_testing_bubble_icon);
    }
}
