/*
 * Binds an ItemUnavailableTestViewData to one list item's text views and to the visibility of the
 * device-name views. setViewData stores the object, sets dirty bit 0x1 and asks for a rebind.
 * invalidateAll sets bit 0x2 so that everything is redrawn. executeBindings takes and clears the
 * dirty bits under the lock, reads the view data, and formats three labels from string resources.
 * It then writes each text and visibility value. The binding watches no observable fields, so new
 * values reach the views only through setViewData or invalidateAll.
 */
package com.valmerex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmerex.app.R;

public class ItemUnavailableTestBindingImpl extends ItemUnavailableTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views with no binding expression are listed here, mapped to fixed slots 7–10 of the
        // bindings array. Slots 0–6 are filled by mapBindings from the layout itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 7);
        sViewsWithIds.put(R.id.endGuideline, 8);
        sViewsWithIds.put(R.id.verticalCenterGuideline, 9);
        sViewsWithIds.put(R.id.bottomDivider, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemUnavailableTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 11 slots, indices 0 to 10, so the highest slot used here (10)
        // fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemUnavailableTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which is why onFieldChange never gets a case
        // to handle. The order of the cast arguments must match the superclass constructor's
        // parameter order, or views land in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        // Clearing the tags on the bound views once they are mapped leaves those tags free for
        // other uses.
        this.availabilityPlatformTitle.setTag(null);
        this.deviceName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentAmount.setTag(null);
        this.testDuration.setTag(null);
        this.testLanguage.setTag(null);
        this.testTitle.setTag(null);
        setRootTag(root);
        // Scheduling a full bind here means the labels are formatted even before any view data is
        // set. In that case they use null strings and a duration of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "everything" flag. Assigning it replaces any other bits, which is
                // harmless because executeBindings tests both bits with the same mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the viewData variable. For any other id the method returns false, so the caller
        // knows the variable does not belong to this layout.
        if (3 == variableId) {
            setViewData((com.valmerex.app.availabletests.model.ItemUnavailableTestViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.valmerex.app.availabletests.model.ItemUnavailableTestViewData viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's bindable property 3 before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A setViewData call that lands
            // mid-bind then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmerex.app.availabletests.model.ItemUnavailableTestViewData viewData = mViewData;
        java.lang.String testLanguageText = null;
        boolean viewDataShowDeviceName = false;
        java.lang.String testDurationText = null;
        java.lang.String paymentAmount = null;
        java.lang.String viewDataTestLanguage = null;
        int viewDataDuration = 0;
        java.lang.String deviceName = null;
        java.lang.String paymentAmountText = null;
        java.lang.String deviceNameViewDataDeviceName = null;
        java.lang.String testTitle = null;

        // The mask 0x3 matches either a new viewData (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // When viewData is null, every local keeps its default (null strings, false, 0).
                // The views are then cleared or hidden rather than left stale.
                if (viewData != null) {
                    // read viewData.testTitle
                    testTitle = viewData.getTestTitle();
                    // read viewData.showDeviceName
                    viewDataShowDeviceName = viewData.getShowDeviceName();
                    // read viewData.testLanguage
                    viewDataTestLanguage = viewData.getTestLanguage();
                    // read viewData.duration
                    viewDataDuration = viewData.getDuration();
                    // read viewData.deviceName
                    deviceName = viewData.getDeviceName();
                    // read viewData.paymentAmount
                    paymentAmount = viewData.getPaymentAmount();
                }


                // read android.content.res.Resources.getString(viewData.testLanguage)
                testLanguageText = testLanguage.getResources().getString(R.string.available_test_screen_test_language_title, viewDataTestLanguage);
                // read android.content.res.Resources.getString(viewData.duration)
                testDurationText = testDuration.getResources().getString(R.string.available_test_screen_test_duration_title, viewDataDuration);
                // read android.content.res.Resources.getString(viewData.paymentAmount)
                paymentAmountText = this.paymentAmount.getResources().getString(R.string.available_test_screen_test_payment_amount_title, paymentAmount);


                // read viewData.deviceName
                deviceNameViewDataDeviceName = deviceName;
        }
        // Same mask as the read block, so values are only pushed after they were read in this
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // The single showDeviceName value drives both the platform title and the device name,
            // so they are shown or hidden together.
            com.valmerex.app.utils.BindingAdaptersKt.setVisible(this.availabilityPlatformTitle, viewDataShowDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceNameViewDataDeviceName);
            com.valmerex.app.utils.BindingAdaptersKt.setVisible(this.deviceName, viewDataShowDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentAmount, paymentAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testDuration, testDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testLanguage, testLanguageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testTitle, testTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): null
    flag mapping end*/
}
