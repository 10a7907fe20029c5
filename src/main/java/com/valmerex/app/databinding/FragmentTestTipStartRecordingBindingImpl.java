/*
 * Keeps the start-recording button label in step with the view data's isPreviewTest LiveData: true
 * shows the continue title, and false or a missing value shows the start-recording title.
 * setViewData and LiveData changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the instance lock, re-reads the
 * LiveData, moves the slot-0 observation onto it and sets the text. Bit 0x1 marks an isPreviewTest
 * change, 0x2 new view data and 0x4 a full invalidation, and any of the three leads to the same
 * recompute.
 */
package com.valmerex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.BR;
import com.valmerex.app.R;

public class FragmentTestTipStartRecordingBindingImpl extends FragmentTestTipStartRecordingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id and stored at fixed indices 2 to 5 of the
        // bindings array; the root (index 0) and the button (index 1) are located through their
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verticalGuideline, 2);
        sViewsWithIds.put(R.id.startGuideline, 3);
        sViewsWithIds.put(R.id.endGuideline, 4);
        sViewsWithIds.put(R.id.imageView, 5);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentTestTipStartRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTestTipStartRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The binding tags that let mapBindings place the root and the button are cleared once
        // both are mapped.
        this.mboundView0.setTag(null);
        this.startRecordingBtn.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings sets the label even before any
        // view data arrives; with no data it falls back to the start-recording title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because every branch in executeBindings tests
                // the whole 0x7 mask, which contains 0x4.
                mDirtyFlags = 0x4L;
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
        // 3 is the property id that setViewData also announces through notifyPropertyChanged; any
        // other id returns false, so the caller knows this binding did not take the variable.
        if (3 == variableId) {
            setViewData((com.valmerex.app.testtips.StartRecordingScreenViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.valmerex.app.testtips.StartRecordingScreenViewData ViewData) {
        // Null is accepted; the next pass then unregisters slot 0 and shows the start-recording
        // title.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataIsPreviewTest((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reached through onFieldChange for slot 0. Only BR._all notifications, the id that LiveData
     * changes arrive with, count, and a true result tells the base class the binding is dirty.
     */
    private boolean onChangeViewDataIsPreviewTest(androidx.lifecycle.LiveData<Boolean> ViewDataIsPreviewTest, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewDataIsPreviewTestGetValue = null;
        com.valmerex.app.testtips.StartRecordingScreenViewData viewData = mViewData;
        java.lang.String startRecordingBtnString = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsPreviewTest = null;
        boolean viewDataIsPreviewTestBoxedViewDataIsPreviewTestGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewData != null) {
                    // read viewData.isPreviewTest
                    viewDataIsPreviewTest = viewData.isPreviewTest();
                }
                // Moves the slot-0 observer onto the current LiveData and drops the previous one;
                // null, when view data or its LiveData is missing, only unregisters.
                updateLiveDataRegistration(0, viewDataIsPreviewTest);


                if (viewDataIsPreviewTest != null) {
                    // read viewData.isPreviewTest.getValue()
                    viewDataIsPreviewTestGetValue = viewDataIsPreviewTest.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isPreviewTest.getValue())
                viewDataIsPreviewTestBoxedViewDataIsPreviewTestGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsPreviewTestGetValue);
            // safeUnbox has turned a null Boolean into false. For example, view data whose
            // isPreviewTest holds null gets the start-recording title, while true gets the
            // continue title.
            if((dirtyFlags & 0x7L) != 0) {
                // The branch taken is recorded as 0x10 or 0x8 only in the local copy; mDirtyFlags
                // is left as cleared above.
                if(viewDataIsPreviewTestBoxedViewDataIsPreviewTestGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewDataIsPreviewTestBoxedViewDataIsPreviewTestGetValue ? @string/test_tips_start_recording_screen_continue_btn_title : @string/test_tips_start_recording_screen_start_recording_btn_title
                startRecordingBtnString = viewDataIsPreviewTestBoxedViewDataIsPreviewTestGetValue ? startRecordingBtn.getResources().getString(R.string.test_tips_start_recording_screen_continue_btn_title) : startRecordingBtn.getResources().getString(R.string.test_tips_start_recording_screen_start_recording_btn_title);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one and skips
            // the call when nothing has changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startRecordingBtn, startRecordingBtnString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
