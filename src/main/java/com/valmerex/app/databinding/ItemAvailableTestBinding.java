/*
 * Declares the binding for the available-test list item. It holds final references to the item's
 * views, the current ItemAvailableTestViewData and static factories that inflate or bind the
 * item_available_test layout. A concrete subclass supplies the views and implements setViewData.
 * The factories without a component argument forward the default component to the deprecated
 * overloads that take one.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;
import com.valmerex.app.availabletests.model.ItemAvailableTestViewData;

public abstract class ItemAvailableTestBinding extends ViewDataBinding {


    // bindable
    @Bindable
    protected ItemAvailableTestViewData mViewData;
    // views
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView paymentAmount;
    @NonNull
    public final TextView startButton;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView testDuration;
    @NonNull
    public final TextView testLanguage;
    @NonNull
    public final TextView testTitle;

    /**
     * Only stores the view references after the base constructor. _localFieldCount is the number
     * of observable slots the subclass uses. The views are assigned in parameter order, so
     * swapping two arguments of the same type would bind them to the wrong fields without any
     * error.
     */
    protected ItemAvailableTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bottomDivider, Guideline endGuideline, TextView paymentAmount, TextView startButton
        , Guideline startGuideline, TextView testDuration, TextView testLanguage, TextView testTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.endGuideline = endGuideline;
        this.paymentAmount = paymentAmount;
        this.startButton = startButton;
        this.startGuideline = startGuideline;
        this.testDuration = testDuration;
        this.testLanguage = testLanguage;
        this.testTitle = testTitle;
    }
    /**
     * Abstract. getViewData returns mViewData, so it reflects this call only if the implementation
     * writes that field.
     */
    public abstract void setViewData(@Nullable ItemAvailableTestViewData viewData);

    @Nullable
    public ItemAvailableTestViewData getViewData() {
        // Returns null until a view data value has been stored.
        return mViewData;
    }

    @NonNull
    public static ItemAvailableTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot false still lets the parent's layout params shape the
        // item without adding it to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAvailableTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAvailableTestBinding>inflateInternal(inflater, R.layout.item_available_test, root, attachToRoot, component);
    }
    @NonNull
    public static ItemAvailableTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAvailableTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given here, so layout params that a parent would supply are not applied.
        return ViewDataBinding.<ItemAvailableTestBinding>inflateInternal(inflater, R.layout.item_available_test, null, false, component);
    }
    @NonNull
    public static ItemAvailableTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAvailableTestBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view that was already inflated from item_available_test.
        return (ItemAvailableTestBinding)bind(component, view, R.layout.item_available_test);
    }
}
