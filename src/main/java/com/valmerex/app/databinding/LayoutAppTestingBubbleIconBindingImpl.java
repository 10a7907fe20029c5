/*
 * Keeps the testing bubble's timer and task counter in step with three LiveData fields of
 * AppTestDetailsViewData. executeBindings reads timeLeft, currentTaskNumber and
 * overallTasksQuantity from the view data and registers them as local fields 0–2 through
 * updateLiveDataRegistration. After that, a value change comes back through onFieldChange, which
 * sets that field's dirty bit so that only the affected text is redrawn. setViewData (bit 0x8) and
 * invalidateAll (bit 0x10) trigger both texts.
 */
package com.valmerex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmerex.app.R;

public class LayoutAppTestingBubbleIconBindingImpl extends LayoutAppTestingBubbleIconBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // appIcon has no binding expression, so it is found by id and placed in slot 3. Its tag is
        // not cleared by the constructor.
        sViewsWithIds.put(R.id.appIcon, 3);
    }

    public LayoutAppTestingBubbleIconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3: the container, the task counter, the timer and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutAppTestingBubbleIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields matches the three LiveData registrations made in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.taskCounter.setTag(null);
        this.testTimer.setTag(null);
        this.testingBubbleContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is contained in both masks 0x19 and 0x1e, so a full invalidation
                // redraws both texts.
                mDirtyFlags = 0x10L;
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
        if (3 == variableId) {
            setViewData((com.valmerex.app.apptesting.AppTestDetailsViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.valmerex.app.apptesting.AppTestDetailsViewData viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            // Bit 0x8 is also in both masks, because a new view data may bring new LiveData for
            // every text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the timer text, 1
        // the current task number, 2 the task total.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataTimeLeft((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewDataCurrentTaskNumber((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataOverallTasksQuantity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataTimeLeft(androidx.lifecycle.LiveData<java.lang.String> ViewDataTimeLeft, int fieldId) {
        // fieldId 0 marks a change of the whole LiveData value. Returning true makes the base
        // class schedule a rebind, while false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCurrentTaskNumber(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataCurrentTaskNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataOverallTasksQuantity(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataOverallTasksQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a LiveData change during the
            // bind sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataTimeLeftGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataTimeLeft = null;
        com.valmerex.app.apptesting.AppTestDetailsViewData viewData = mViewData;
        java.lang.Integer viewDataCurrentTaskNumberGetValue = null;
        java.lang.String taskCounterText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataCurrentTaskNumber = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataOverallTasksQuantity = null;
        java.lang.Integer viewDataOverallTasksQuantityGetValue = null;

        // 0x19 is timeLeft (0x1), viewData (0x8) and full invalidation (0x10). For example, a
        // change of only currentTaskNumber gives 0x2 & 0x19 = 0, so this block and the timer
        // update are skipped.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewData != null) {
                    // read viewData.timeLeft
                    viewDataTimeLeft = viewData.getTimeLeft();
                }
            // This runs even when viewData is null. Registering null drops any observer left on a
            // previous view data's LiveData.
            updateLiveDataRegistration(0, viewDataTimeLeft);


                if (viewDataTimeLeft != null) {
                    // read viewData.timeLeft.getValue()
                    viewDataTimeLeftGetValue = viewDataTimeLeft.getValue();
                }
        }
        // 0x1e is currentTaskNumber (0x2), overallTasksQuantity (0x4), viewData and invalidation.
        // A change of either number therefore reformats the counter from both current values.
        if ((dirtyFlags & 0x1eL) != 0) {


                if (viewData != null) {
                    // read viewData.currentTaskNumber
                    viewDataCurrentTaskNumber = viewData.getCurrentTaskNumber();
                    // read viewData.overallTasksQuantity
                    viewDataOverallTasksQuantity = viewData.getOverallTasksQuantity();
                }
            updateLiveDataRegistration(1, viewDataCurrentTaskNumber);
            updateLiveDataRegistration(2, viewDataOverallTasksQuantity);


                if (viewDataCurrentTaskNumber != null) {
                    // read viewData.currentTaskNumber.getValue()
                    viewDataCurrentTaskNumberGetValue = viewDataCurrentTaskNumber.getValue();
                }
                if (viewDataOverallTasksQuantity != null) {
                    // read viewData.overallTasksQuantity.getValue()
                    viewDataOverallTasksQuantityGetValue = viewDataOverallTasksQuantity.getValue();
                }


                // read android.content.res.Resources.getString(viewData.currentTaskNumber.getValue(), viewData.overallTasksQuantity.getValue())
                taskCounterText = taskCounter.getResources().getString(R.string.application_testing_screen_bubble_icon_task_counter_format, viewDataCurrentTaskNumberGetValue, viewDataOverallTasksQuantityGetValue);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskCounter, taskCounterText);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testTimer, viewDataTimeLeftGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.timeLeft
        flag 1 (0x2L): viewData.currentTaskNumber
        flag 2 (0x4L): viewData.overallTasksQuantity
        flag 3 (0x8L): viewData
        flag 4 (0x10L): null
    flag mapping end*/
}
