/*
 * Binds a test-task panel's views to an AppTestDetailsViewData whose seven LiveData fields drive
 * the next-task button, the pause/resume icon, the task text, the timer and the task counter.
 * Setting the view data, or a change from any observed LiveData, ORs a bit into mDirtyFlags under
 * the object lock and schedules a rebind. executeBindings then takes and clears those bits,
 * re-reads only the fields whose bits are set, moves the observers in slots 0 to 6 onto the
 * current LiveData objects, and writes the results into the views. The constructor ends with
 * invalidateAll so that the first pass sets bit 0x100 and fills every view.
 */
package com.valmerex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

/**
 * Built around a root view already inflated from this layout; the public constructor collects the
 * views with mapBindings and passes the resulting array to the private one.
 */
public class LayoutAppTestingContentBindingImpl extends LayoutAppTestingContentBinding {

    /**
     * Null here means the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps IDs of views that have no binding expressions to slots 6 to 9 of the bindings
        // array; slot 0 is the root and slots 1 to 5 hold the views that mapBindings finds by
        // their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 6);
        sViewsWithIds.put(R.id.scrollingTasksContainer, 7);
        sViewsWithIds.put(R.id.tasksContainer, 8);
        sViewsWithIds.put(R.id.tasksViewFlipper, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutAppTestingContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slot 0 for the root plus slots 1 to 9, so every index cast in the
        // private constructor falls inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutAppTestingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData observer slots, matching localFieldId 0 to 6 in
        // onFieldChange and the ids passed to updateLiveDataRegistration; each cast must match the
        // type of the view stored at that index, or construction throws ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.valmerex.app.views.ViewPagerFlipper) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings located these views through their binding tags; once each view is held in a
        // field its tag is reset to null, which frees the tag for other use.
        this.mboundView0.setTag(null);
        this.nextTaskBtn.setTag(null);
        this.pauseResumeBtn.setTag(null);
        this.taskDescription.setTag(null);
        this.tasksCounter.setTag(null);
        this.timerText.setTag(null);
        // setRootTag links the root view to this binding so that the data binding library can find
        // the binding again from the view.
        setRootTag(root);
        // Must come after every field above is assigned, because it schedules the first
        // executeBindings, which reads those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit and is part of every branch mask in
                // executeBindings (0x181, 0x182, 0x184, 0x188, 0x190, 0x1e0), so the next pass
                // recomputes and applies every value; assigning instead of ORing drops
                // single-field bits that this bit already covers.
                mDirtyFlags = 0x100L;
        }
        // Schedules a rebind rather than binding immediately, so several changes made before that
        // rebind runs are folded into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use; the result is true from construction until
        // the first pass clears the flags, and again after any later change.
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
        // 3 is the id this layout uses for viewData, the same id passed to notifyPropertyChanged
        // in setViewData; any other id leaves the binding untouched and returns false.
        if (3 == variableId) {
            setViewData((com.valmerex.app.apptesting.AppTestDetailsViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.valmerex.app.apptesting.AppTestDetailsViewData ViewData) {
        // Only the reference is stored here; its LiveData fields are read and observed on the next
        // executeBindings, where the observers move from the old object's LiveData to the new
        // one's.
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x80 is in every branch mask, so replacing viewData refreshes all six groups;
            // with a null argument the booleans become false, the texts become null and the
            // counter is formatted from null counts.
            mDirtyFlags |= 0x80L;
        }
        // Tells listeners registered on this binding that property 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so
        // slot n here must match slot n there; unknown slots return false and mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataIsNextBtnEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataIsPauseResumeBtnEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataTaskTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewDataIsPaused((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewDataTimeLeft((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewDataCurrentTaskNumber((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataOverallTasksQuantity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks its bit only when fieldId is 0, the id reported for a LiveData change, and returns
     * true so that a rebind follows; the LiveData argument itself is ignored because
     * executeBindings re-reads the field from viewData.
     */
    private boolean onChangeViewDataIsNextBtnEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsNextBtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsPauseResumeBtnEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsPauseResumeBtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTaskTitle(androidx.lifecycle.LiveData<java.lang.String> ViewDataTaskTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsPaused(androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsPaused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTimeLeft(androidx.lifecycle.LiveData<java.lang.String> ViewDataTimeLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCurrentTaskNumber(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataCurrentTaskNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 shares mask 0x1e0 with bit 0x20, so a change to either count recomputes both the
     * counter text and the next button title.
     */
    private boolean onChangeViewDataOverallTasksQuantity(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataOverallTasksQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first computes values for each group whose mask meets the captured
     * flags, then writes them into views under the same masks, so a view is only touched when one
     * of its inputs changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change that arrives while this pass runs sets fresh
        // bits in mDirtyFlags and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsNextBtnEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsPauseResumeBtnEnabled = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataTaskTitle = null;
        android.graphics.drawable.Drawable viewDataPauseResumeBtnIcon = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsPaused = null;
        java.lang.String viewDataTasksCounter = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataTimeLeft = null;
        java.lang.String viewDataNextTaskBtnTitle = null;
        boolean viewDataIsNextBtnEnabledGetValue = false;
        int viewDataNextTaskBtnTextColor = 0;
        android.graphics.drawable.Drawable viewDataNextTaskBtnDrawableEnd = null;
        // Read once into a local so that every group in this pass uses the same viewData object.
        com.valmerex.app.apptesting.AppTestDetailsViewData viewData = mViewData;
        boolean viewDataIsPauseResumeBtnEnabledGetValue = false;
        java.lang.String viewDataTaskTitleGetValue = null;
        boolean viewDataIsPausedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataCurrentTaskNumber = null;
        java.lang.String viewDataTimeLeftGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataOverallTasksQuantity = null;
        java.lang.Integer viewDataCurrentTaskNumberGetValue = null;
        java.lang.Integer viewDataOverallTasksQuantityGetValue = null;
        boolean viewDataIsNotLastTask = false;


        // 0x1ff covers bits 0 to 8; when none of them is set, nothing is recomputed.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x181 is the invalidate-all bit 0x100, the viewData bit 0x80 and the
                // isNextBtnEnabled bit 0x1.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewData != null) {
                            // read viewData.isNextBtnEnabled
                            viewDataIsNextBtnEnabled = viewData.isNextBtnEnabled();
                        }
                    // Called even when viewData is null: a null argument drops the observer in
                    // slot 0, and a different LiveData moves the observer onto it, so the binding
                    // always watches the current object's field.
                    updateLiveDataRegistration(0, viewDataIsNextBtnEnabled);


                    // safeUnbox turns a null value into false, so an unset LiveData leaves the
                    // button disabled; the same boolean then selects the enabled or disabled text
                    // colour and the red or gray chevron.
                    if (viewDataIsNextBtnEnabled != null) {
                        // read viewData.isNextBtnEnabled.getValue()
                        viewDataIsNextBtnEnabledGetValue = ViewDataBinding.safeUnbox(viewDataIsNextBtnEnabled.getValue());
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(viewDataIsNextBtnEnabledGetValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewDataIsNextBtnEnabled ? R.color.application_testing_screen_test_tasks_dialog_next_btn_enabled_text_color : R.color.application_testing_screen_test_tasks_dialog_next_btn_disabled_text_color
                    viewDataNextTaskBtnTextColor = viewDataIsNextBtnEnabledGetValue ? getColorFromResource(nextTaskBtn, R.color.application_testing_screen_test_tasks_dialog_next_btn_enabled_text_color) : getColorFromResource(nextTaskBtn, R.color.application_testing_screen_test_tasks_dialog_next_btn_disabled_text_color);
                    // read AppCompatResources.getDrawable(nextTaskBtn.getContext(), viewDataIsNextBtnEnabled ? R.drawable.ic_chevron_right_red : R.drawable.ic_chevron_right_gray_darker)
                    viewDataNextTaskBtnDrawableEnd = viewDataIsNextBtnEnabledGetValue ? androidx.appcompat.content.res.AppCompatResources.getDrawable(nextTaskBtn.getContext(),R.drawable.ic_chevron_right_red) : androidx.appcompat.content.res.AppCompatResources.getDrawable(nextTaskBtn.getContext(), R.drawable.ic_chevron_right_gray_darker);
                }
                // 0x182 follows the same pattern for slot 1; only the unboxed boolean is kept,
                // with null counted as false.
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewData != null) {
                            // read viewData.isPauseResumeBtnEnabled
                            viewDataIsPauseResumeBtnEnabled = viewData.isPauseResumeBtnEnabled();
                        }
                    updateLiveDataRegistration(1, viewDataIsPauseResumeBtnEnabled);


                    if (viewDataIsPauseResumeBtnEnabled != null) {
                        // read viewData.isPauseResumeBtnEnabled.getValue()
                        viewDataIsPauseResumeBtnEnabledGetValue = ViewDataBinding.safeUnbox(viewDataIsPauseResumeBtnEnabled.getValue());
                    }
                }
                // 0x184 covers slot 2; the string is passed through as it is, so a null value
                // reaches setText unchanged.
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewData != null) {
                            // read viewData.taskTitle
                            viewDataTaskTitle = viewData.getTaskTitle();
                        }
                    updateLiveDataRegistration(2, viewDataTaskTitle);


                    if (viewDataTaskTitle != null) {
                        // read viewData.taskTitle.getValue()
                        viewDataTaskTitleGetValue = viewDataTaskTitle.getValue();
                    }
                }
                // 0x188 covers slot 3; a true value loads the resume icon and false or null loads
                // the pause icon.
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewData != null) {
                            // read viewData.isPaused
                            viewDataIsPaused = viewData.isPaused();
                        }
                    updateLiveDataRegistration(3, viewDataIsPaused);


                    if (viewDataIsPaused != null) {
                        // read viewData.isPaused.getValue()
                        viewDataIsPausedGetValue = ViewDataBinding.safeUnbox(viewDataIsPaused.getValue());
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewDataIsPausedGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read AppCompatResources.getDrawable(pauseResumeBtn.getContext(), viewDataIsPaused ? R.drawable.ic_testing_action_btn_resume : R.drawable.ic_testing_action_btn_pause)
                    viewDataPauseResumeBtnIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(pauseResumeBtn.getContext(),viewDataIsPausedGetValue ? R.drawable.ic_testing_action_btn_resume : R.drawable.ic_testing_action_btn_pause);
                }
                // 0x190 covers slot 4; the timer string is shown as read, with no formatting here.
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewData != null) {
                            // read viewData.timeLeft
                            viewDataTimeLeft = viewData.getTimeLeft();
                        }
                    updateLiveDataRegistration(4, viewDataTimeLeft);


                    if (viewDataTimeLeft != null) {
                        // read viewData.timeLeft.getValue()
                        viewDataTimeLeftGetValue = viewDataTimeLeft.getValue();
                    }
                }
                // 0x1e0 joins bits 0x20 and 0x40 because both counts feed the same outputs; both
                // observers are re-registered together even when only one count changed.
                if ((dirtyFlags & 0x1e0L) != 0) {
                        if (viewData != null) {
                            // read viewData.currentTaskNumber
                            viewDataCurrentTaskNumber = viewData.getCurrentTaskNumber();
                            // read viewData.overallTasksQuantity
                            viewDataOverallTasksQuantity = viewData.getOverallTasksQuantity();
                        }
                    updateLiveDataRegistration(5, viewDataCurrentTaskNumber);
                    updateLiveDataRegistration(6, viewDataOverallTasksQuantity);


                    // The counts stay as Integer objects and are null when viewData or a value is
                    // missing; e.g. current 3 and overall 5 differ, so the counter uses both and
                    // the next-task title is chosen, while with viewData null both are null,
                    // compare equal and the finish title is shown.
                    if (viewDataCurrentTaskNumber != null) {
                        // read viewData.currentTaskNumber.getValue()
                        viewDataCurrentTaskNumberGetValue = viewDataCurrentTaskNumber.getValue();
                    }
                    if (viewDataOverallTasksQuantity != null) {
                        // read viewData.overallTasksQuantity.getValue()
                        viewDataOverallTasksQuantityGetValue = viewDataOverallTasksQuantity.getValue();
                    }

                    // read (viewDataCurrentTaskNumber.getValue() != viewDataOverallTasksQuantity.getValue())
                    viewDataIsNotLastTask = (viewDataCurrentTaskNumberGetValue) != (viewDataOverallTasksQuantityGetValue);
                    // read tasksCounter.getResources().getString(R.string.application_testing_screen_test_tasks_dialog_task_counter_format, viewDataCurrentTaskNumber.getValue(), viewDataOverallTasksQuantity.getValue())
                    viewDataTasksCounter = tasksCounter.getResources().getString(R.string.application_testing_screen_test_tasks_dialog_task_counter_format, viewDataCurrentTaskNumberGetValue, viewDataOverallTasksQuantityGetValue);
                if((dirtyFlags & 0x1e0L) != 0) {
                    if(viewDataIsNotLastTask) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read nextTaskBtn.getResources().getString(viewDataCurrentTaskNumber.getValue() != viewDataOverallTasksQuantity.getValue() ? R.string.application_testing_screen_test_tasks_dialog_next_btn_title : R.string.application_testing_screen_test_tasks_dialog_finish_btn_title)
                    viewDataNextTaskBtnTitle = nextTaskBtn.getResources().getString(viewDataIsNotLastTask ? R.string.application_testing_screen_test_tasks_dialog_next_btn_title : R.string.application_testing_screen_test_tasks_dialog_finish_btn_title);
                }
        }
        // Each apply mask repeats the one used to compute its values, so a view is written only in
        // a pass where those values were just recomputed; otherwise the locals would still hold
        // their null or false defaults.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.nextTaskBtn, viewDataNextTaskBtnDrawableEnd);
            // Drawable, enabled state and text colour all come from the same boolean, so they
            // always agree with each other.
            this.nextTaskBtn.setEnabled(viewDataIsNextBtnEnabledGetValue);
            this.nextTaskBtn.setTextColor(viewDataNextTaskBtnTextColor);
        }
        // The next button title and the counter text share mask 0x1e0 because both come from the
        // two count fields.
        if ((dirtyFlags & 0x1e0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextTaskBtn, viewDataNextTaskBtnTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tasksCounter, viewDataTasksCounter);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.pauseResumeBtn, viewDataPauseResumeBtnIcon);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskDescription, viewDataTaskTitleGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerText, viewDataTimeLeftGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.valmerex.app.utils.BindingAdaptersKt.setEnabled(this.timerText, viewDataIsPauseResumeBtnEnabledGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.isNextBtnEnabled
        flag 1 (0x2L): viewData.isPauseResumeBtnEnabled
        flag 2 (0x4L): viewData.taskTitle
        flag 3 (0x8L): viewData.isPaused
        flag 4 (0x10L): viewData.timeLeft
        flag 5 (0x20L): viewData.currentTaskNumber
        flag 6 (0x40L): viewData.overallTasksQuantity
        flag 7 (0x80L): viewData
        flag 8 (0x100L): null
    flag mapping end*/
}
