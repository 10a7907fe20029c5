/*
 * Declares the binding for the unavailable-test list item. It holds final references to its ten
 * views, including three guidelines and a divider, the current ItemUnavailableTestViewData, and
 * static factories that inflate or bind the item_unavailable_test layout. A concrete subclass
 * passes the resolved views to the constructor and implements setViewData. The factories without a
 * component argument forward the default component to the deprecated overloads that take one.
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
import com.valmerex.app.availabletests.model.ItemUnavailableTestViewData;

public abstract class ItemUnavailableTestBinding extends ViewDataBinding {


    // bindable
    @Bindable
    protected ItemUnavailableTestViewData mViewData;
    // views
    @NonNull
    public final TextView availabilityPlatformTitle;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final TextView deviceName;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView paymentAmount;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView testDuration;
    @NonNull
    public final TextView testLanguage;
    @NonNull
    public final TextView testTitle;
    @NonNull
    public final Guideline verticalCenterGuideline;

    /**
     * Stores the views in the order they are listed after the base constructor. Because five
     * parameters are TextViews and three are Guidelines, a caller that swaps two of the same type
     * would bind them to the wrong fields without any error.
     */
    protected ItemUnavailableTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView availabilityPlatformTitle, View bottomDivider, TextView deviceName
        , Guideline endGuideline, TextView paymentAmount, Guideline startGuideline
        , TextView testDuration, TextView testLanguage, TextView testTitle, Guideline verticalCenterGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.availabilityPlatformTitle = availabilityPlatformTitle;
        this.bottomDivider = bottomDivider;
        this.deviceName = deviceName;
        this.endGuideline = endGuideline;
        this.paymentAmount = paymentAmount;
        this.startGuideline = startGuideline;
        this.testDuration = testDuration;
        this.testLanguage = testLanguage;
        this.testTitle = testTitle;
        this.verticalCenterGuideline = verticalCenterGuideline;
    }
    /**
     * Abstract. getViewData returns mViewData, so it reflects this call only if the implementation
     * writes that field.
     */
    public abstract void setViewData(@Nullable ItemUnavailableTestViewData viewData);

    @Nullable
    public ItemUnavailableTestViewData getViewData() {
        // Returns null until a view data value has been stored.
        return mViewData;
    }

    @NonNull
    public static ItemUnavailableTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a root with attachToRoot false still lets the parent's layout params shape the
        // item without adding it to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUnavailableTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUnavailableTestBinding>inflateInternal(inflater, R.layout.item_unavailable_test, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUnavailableTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUnavailableTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given here, so layout params that a parent would supply are not applied.
        return ViewDataBinding.<ItemUnavailableTestBinding>inflateInternal(inflater, R.layout.item_unavailable_test, null, false, component);
    }
    @NonNull
    public static ItemUnavailableTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUnavailableTestBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches a binding to a view that was already inflated from item_unavailable_test.
        return (ItemUnavailableTestBinding)bind(component, view, R.layout.item_unavailable_test);
    }
}
