/*
 * Drives the test tips header from two LiveData in TestTipsViewData: shouldShowNextBtn sets the
 * next-tip button's visibility and mainScreenTitle sets the title text. Change notifications and
 * setViewData only OR bits into mDirtyFlags and request a rebind. executeBindings then takes the
 * bits under the lock and refreshes only the parts they touch. Bit 0x1 marks a button LiveData
 * change, 0x2 a title LiveData change, 0x4 new view data and 0x8 a full invalidation. Mask 0xd
 * selects the button section and 0xe the title section, so new data or an invalidation refreshes
 * both views, while a single LiveData change refreshes only its own view.
 */
package com.valmerex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.BR;
import com.valmerex.app.R;

public class FragmentTestTipsBindingImpl extends FragmentTestTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without expressions are found by id, at indices 3 to 7; mainContainer (0),
        // screenTitle (1) and nextTipBtn (2) are placed through binding tags, which the
        // constructor clears afterwards.
        sViewsWithIds.put(R.id.startGuideline, 3);
        sViewsWithIds.put(R.id.endGuideline, 4);
        sViewsWithIds.put(R.id.headerDivider, 5);
        sViewsWithIds.put(R.id.tipsViewPager, 6);
        sViewsWithIds.put(R.id.viewPagerDotsIndicator, 7);
    }

    public FragmentTestTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTestTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes shouldShowNextBtn and slot 1 observes mainScreenTitle.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            );
        this.mainContainer.setTag(null);
        this.nextTipBtn.setTag(null);
        this.screenTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both the 0xd and the 0xe masks, so this one bit refreshes both
                // the button and the title.
                mDirtyFlags = 0x8L;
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
        // 3 is the property id that setViewData announces; any other id returns false, so the
        // caller knows the variable was not taken.
        if (3 == variableId) {
            setViewData((com.valmerex.app.model.TestTipsViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.valmerex.app.model.TestTipsViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataShouldShowNextBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataMainScreenTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 handler; it counts only BR._all and sets 0x1, which falls in mask 0xd alone, so a
     * visibility change leaves the title untouched.
     */
    private boolean onChangeViewDataShouldShowNextBtn(androidx.lifecycle.LiveData<Boolean> ViewDataShouldShowNextBtn, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Slot 1 handler; 0x2 lies in 0xe but not in 0xd. Example: flags 0x2 give 0x2 & 0xd = 0 and
     * 0x2 & 0xe = 2, so only the title is re-read and set.
     */
    private boolean onChangeViewDataMainScreenTitle(androidx.lifecycle.LiveData<java.lang.String> ViewDataMainScreenTitle, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a change that lands during this pass sets new
            // bits and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewDataShouldShowNextBtnGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataMainScreenTitle = null;
        boolean viewDataShouldShowNextBtnBoxedViewDataShouldShowNextBtnGetValue = false;
        com.valmerex.app.model.TestTipsViewData viewData = mViewData;
        java.lang.String viewDataMainScreenTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataShouldShowNextBtn = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewData != null) {
                    // read viewData.shouldShowNextBtn
                    viewDataShouldShowNextBtn = viewData.getShouldShowNextBtn();
                }
                // Re-points slot 0 at the current shouldShowNextBtn LiveData; null, when view data
                // or its LiveData is missing, just drops the old observer.
                updateLiveDataRegistration(0, viewDataShouldShowNextBtn);


                if (viewDataShouldShowNextBtn != null) {
                    // read viewData.shouldShowNextBtn.getValue()
                    viewDataShouldShowNextBtnGetValue = viewDataShouldShowNextBtn.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.shouldShowNextBtn.getValue())
                viewDataShouldShowNextBtnBoxedViewDataShouldShowNextBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataShouldShowNextBtnGetValue);
            }
            // Runs for 0x2, 0x4 or 0x8; the title LiveData is re-observed in slot 1, and its
            // value, possibly null, is kept as is.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewData != null) {
                    // read viewData.mainScreenTitle
                    viewDataMainScreenTitle = viewData.getMainScreenTitle();
                }
                updateLiveDataRegistration(1, viewDataMainScreenTitle);


                if (viewDataMainScreenTitle != null) {
                    // read viewData.mainScreenTitle.getValue()
                    viewDataMainScreenTitleGetValue = viewDataMainScreenTitle.getValue();
                }
            }
        }
        // The flag passed here is false whenever view data, the LiveData or its value is null,
        // since safeUnbox maps null to false.
        if ((dirtyFlags & 0xdL) != 0) {

            com.valmerex.app.utils.BindingAdaptersKt.setVisible(this.nextTipBtn, viewDataShouldShowNextBtnBoxedViewDataShouldShowNextBtnGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null title is passed straight on to the text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.screenTitle, viewDataMainScreenTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
