/*
 * Mirrors the view data's progress LiveData onto the progress bar. setViewData sets bit 0x2, a
 * progress change sets 0x1 and invalidateAll sets 0x4. The single 0x7 mask in executeBindings
 * means any of them re-reads the LiveData, re-observes it in slot 0 and calls setProgress. The
 * flags are taken and cleared under the instance lock before the view is touched.
 */
package com.valmerex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.BR;
import com.valmerex.app.R;

public class FragmentTestUploadingBindingImpl extends FragmentTestUploadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // screenDescription has no expression and is found by id at index 2; the root (0) and
        // progressBar (1) are placed through their binding tags.
        sViewsWithIds.put(R.id.screenDescription, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTestUploadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTestUploadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // First pass: with no view data yet, the bar is set to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the property id that setViewData announces; other ids return false.
        if (3 == variableId) {
            setViewData((com.valmerex.app.testuploadingscreen.TestUploadingViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.valmerex.app.testuploadingscreen.TestUploadingViewData ViewData) {
        // Null is accepted; the next pass then unregisters slot 0 and sets the progress to 0.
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
                return onChangeViewDataProgress((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Counts only BR._all, the id that LiveData changes arrive with; the 0x1 bit it sets falls
     * inside mask 0x7.
     */
    private boolean onChangeViewDataProgress(androidx.lifecycle.LiveData<Integer> ViewDataProgress, int fieldId) {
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
            // Snapshot and clear under the lock, so an update during this pass schedules another
            // pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmerex.app.testuploadingscreen.TestUploadingViewData viewData = mViewData;
        java.lang.Integer viewDataProgressGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataProgressGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataProgress = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewData != null) {
                    // read viewData.progress
                    viewDataProgress = viewData.getProgress();
                }
                // Moves the slot-0 observer onto the current progress LiveData; null only removes
                // the old observer.
                updateLiveDataRegistration(0, viewDataProgress);


                if (viewDataProgress != null) {
                    // read viewData.progress.getValue()
                    viewDataProgressGetValue = viewDataProgress.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.progress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewDataProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataProgressGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox has turned a null Integer into 0, so a missing view data, LiveData or
            // value resets the bar to 0, while a value of 40 sets 40; ProgressBar clamps anything
            // outside its min..max range.
            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewDataProgressGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
