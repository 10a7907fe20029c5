/*
 * Binds the web-testing bottom sheet to a TestDetailsViewData whose seven LiveData properties
 * drive the next/finish button, the pause/resume icon, the task title, the timer and the task
 * counter. setViewData, invalidateAll and the per-LiveData change handlers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads only the properties whose own bit, viewData bit or full-rebind bit is set,
 * re-registers their observers and writes the results to the views. Each LiveData keeps one slot
 * number from 0 to 6, which is also its dirty bit and its case in onFieldChange, so all three must
 * change together.
 */
package com.valmerex.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valmerex.app.R;
import com.valmerex.app.utils.BindingAdaptersKt;
import com.valmerex.app.views.ViewPagerFlipper;
import com.valmerex.app.webtesting.TestDetailsViewData;

public class FragmentWebTestingBottomSheetBindingImpl extends FragmentWebTestingBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views looked up by resource id, each at a fixed index of the bindings array
        // that the private constructor reads. Indices 0 to 5 are the root and the views that
        // mapBindings finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeBtn, 6);
        sViewsWithIds.put(R.id.scrollingTasksContainer, 7);
        sViewsWithIds.put(R.id.tasksContainer, 8);
        sViewsWithIds.put(R.id.tasksViewFlipper, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Walks the inflated tree once into a 10-slot array, indices 0 to 9, and hands it to the
     * private constructor.
     */
    public FragmentWebTestingBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentWebTestingBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local field slots, one per observed LiveData. Each cast must
        // match that view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 7
            , (AppCompatImageView) bindings[6]
            , (TextView) bindings[5]
            , (ImageButton) bindings[1]
            , (NestedScrollView) bindings[7]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[3]
            , (ViewPagerFlipper) bindings[9]
            , (TextView) bindings[2]
            );
        // Index 0 is the layout's root ConstraintLayout, which is kept privately because the base
        // class has no public field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags from the root and from the views that mapBindings reached by
        // tag.
        this.mboundView0.setTag(null);
        this.nextTaskBtn.setTag(null);
        this.pauseResumeBtn.setTag(null);
        this.taskDescription.setTag(null);
        this.tasksCounter.setTag(null);
        this.timerText.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8, and every group mask in executeBindings contains it, so all
                // views are recomputed. Plain assignment is enough because any narrower pending
                // bits are covered by the full rebind.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings, because mDirtyFlags
        // starts with every bit set.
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
        // Id 3 is the only variable this layout accepts; it is the same id that setViewData
        // reports through notifyPropertyChanged. Any other id returns false and changes nothing,
        // and a value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setViewData((TestDetailsViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable TestDetailsViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 7 (0x80) is in every group mask, so each LiveData is read again from the new
            // object and re-registered. With null, the next pass drops all observers, clears the
            // text fields and shows the pause icon, the gray chevron and a disabled, unset-visible
            // next button.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration for
        // that LiveData. For example, slot 2 (isPaused) leads to the handler that sets 0x4.
        // Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataIsNextBtnEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataTaskTitle((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewDataIsPaused((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewDataTimeLeft((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewDataCurrentTaskNumber((LiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataIsNextBtnVisible((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewDataOverallTasksQuantity((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0 and returns true; other field ids
     * leave the state alone. The six handlers below follow the same rule for bits 1 to 6.
     */
    private boolean onChangeViewDataIsNextBtnEnabled(LiveData<Boolean> ViewDataIsNextBtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTaskTitle(LiveData<String> ViewDataTaskTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsPaused(LiveData<Boolean> ViewDataIsPaused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTimeLeft(LiveData<String> ViewDataTimeLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCurrentTaskNumber(LiveData<Integer> ViewDataCurrentTaskNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsNextBtnVisible(LiveData<Boolean> ViewDataIsNextBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 shares the counter group (mask 0x1d0) with bit 4, so a change in either number
     * recomputes both the counter text and the button title.
     */
    private boolean onChangeViewDataOverallTasksQuantity(LiveData<Integer> ViewDataOverallTasksQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first computes the values for every group whose mask meets the dirty
     * bits, then writes to views under the same masks. For example, a lone isPaused change sets
     * 0x4, which matches only the 0x184 group, so only pauseResumeBtn is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a LiveData change that arrives during
        // binding sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so the whole pass uses the same object even if setViewData runs
        // meanwhile.
        TestDetailsViewData viewData = mViewData;
        int viewDataIsNextBtnEnabledViewColor = 0;
        String viewDataTaskTitleGetValue = null;
        LiveData<Boolean> viewDataIsNextBtnEnabled = null;
        Drawable viewDataIsPausedViewDataPauseButtonDrawableAndroidGraphicsDrawableDrawable = null;
        LiveData<Boolean> viewDataIsPaused = null;
        Boolean viewDataIsPausedGetValue = null;
        LiveData<String> viewDataTimeLeft = null;
        String viewDataTimeLeftGetValue = null;
        LiveData<String> viewDataTaskTitle = null;
        Boolean viewDataIsNextBtnEnabledGetValue = null;
        boolean safeUnboxViewDataIsNextBtnEnabled = false;
        Drawable viewDataIsNextBtnEnabledViewNextButtonDrawable = null;
        String nextTaskBtnTitle = null;
        LiveData<Boolean> viewDataIsNextBtnVisible = null;
        String tasksCounterText = null;
        LiveData<Integer> viewDataOverallTasksQuantity = null;
        Integer viewDataCurrentTaskNumberGetValue = null;
        boolean hasNextTask = false;
        Integer viewDataOverallTasksQuantityGetValue = null;
        Boolean viewDataIsNextBtnVisibleGetValue = null;
        LiveData<Integer> viewDataCurrentTaskNumber = null;
        boolean safeUnboxViewDataIsNextBtnVisible = false;

        // 0x1ff covers bits 0 to 8. Every write mask below is a subset of it, so when no bit is
        // set nothing is read and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 (isNextBtnEnabled) plus bit 7 (viewData) and bit 8 (full rebind); 0x1
            // + 0x80 + 0x100 = 0x181.
            if ((dirtyFlags & 0x181L) != 0) {

                        if (viewData != null) {
                            // read viewData.isNextBtnEnabled
                            viewDataIsNextBtnEnabled = viewData.isNextBtnEnabled();
                        }
                        // Registering on every pass moves the observer to the current LiveData.
                        // With a null viewData this passes null, and the slot stops observing.
                        updateLiveDataRegistration(0, viewDataIsNextBtnEnabled);


                        if (viewDataIsNextBtnEnabled != null) {
                            // read viewData.isNextBtnEnabled.getValue()
                            viewDataIsNextBtnEnabledGetValue = viewDataIsNextBtnEnabled.getValue();
                        }
                        // read safeUnbox(viewData.isNextBtnEnabled.getValue())
                        safeUnboxViewDataIsNextBtnEnabled = ViewDataBinding.safeUnbox(viewDataIsNextBtnEnabledGetValue);
                    if((dirtyFlags & 0x181L) != 0) {
                        if(safeUnboxViewDataIsNextBtnEnabled) {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                    }


                        // read safeUnbox(viewData.isNextBtnEnabled.getValue()) ? enabled text color : disabled text color
                        viewDataIsNextBtnEnabledViewColor = safeUnboxViewDataIsNextBtnEnabled ? getColorFromResource(nextTaskBtn, R.color.web_testing_screen_bottom_sheet_next_btn_enabled_text_color) : getColorFromResource(nextTaskBtn, R.color.web_testing_screen_bottom_sheet_next_btn_disabled_text_color);


                        // An enabled flag picks the red chevron and the enabled text color. A
                        // false or null flag picks the darker gray chevron and the disabled color.
                        // All three values are applied together at the 0x181 write step.
                        if (safeUnboxViewDataIsNextBtnEnabled) {
                            // read AppCompatResources.getDrawable(nextTaskBtn.getContext(), R.drawable.ic_chevron_right_red)
                            viewDataIsNextBtnEnabledViewNextButtonDrawable = AppCompatResources.getDrawable(nextTaskBtn.getContext(), R.drawable.ic_chevron_right_red);
                        }
                        else {
                                // read AppCompatResources.getDrawable(nextTaskBtn.getContext(), R.drawable.ic_chevron_right_gray_darker)
                                viewDataIsNextBtnEnabledViewNextButtonDrawable = AppCompatResources.getDrawable(nextTaskBtn.getContext(), R.drawable.ic_chevron_right_gray_darker);
                        }
            }
            // 0x182 is bit 1 (taskTitle) plus the viewData and full-rebind bits. A null title
            // leaves taskDescription empty.
            if ((dirtyFlags & 0x182L) != 0) {

                        if (viewData != null) {
                            // read viewData.taskTitle
                            viewDataTaskTitle = viewData.getTaskTitle();
                        }
                        updateLiveDataRegistration(1, viewDataTaskTitle);


                        if (viewDataTaskTitle != null) {
                            // read viewData.taskTitle.getValue()
                            viewDataTaskTitleGetValue = viewDataTaskTitle.getValue();
                        }
            }
            // 0x184 is bit 2 (isPaused). A paused state shows the resume icon; a false or null
            // state shows the pause icon.
            if ((dirtyFlags & 0x184L) != 0) {

                        if (viewData != null) {
                            // read viewData.isPaused
                            viewDataIsPaused = viewData.isPaused();
                        }
                        updateLiveDataRegistration(2, viewDataIsPaused);


                        if (viewDataIsPaused != null) {
                            // read viewData.isPaused.getValue()
                            viewDataIsPausedGetValue = viewDataIsPaused.getValue();
                        }
                        // read safeUnbox(viewData.isPaused.getValue())
                        boolean viewDataIsPausedViewDataIsPausedJavaLangObjectNull = ViewDataBinding.safeUnbox(viewDataIsPausedGetValue);
                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewDataIsPausedViewDataIsPausedJavaLangObjectNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read safeUnbox(viewData.isPaused.getValue()) ? @drawable/ic_testing_action_btn_resume : @drawable/ic_testing_action_btn_pause
                        viewDataIsPausedViewDataPauseButtonDrawableAndroidGraphicsDrawableDrawable = viewDataIsPausedViewDataIsPausedJavaLangObjectNull ? AppCompatResources.getDrawable(pauseResumeBtn.getContext(), R.drawable.ic_testing_action_btn_resume) : AppCompatResources.getDrawable(pauseResumeBtn.getContext(), R.drawable.ic_testing_action_btn_pause);
            }
            // 0x188 is bit 3 (timeLeft). The string is shown as is in timerText.
            if ((dirtyFlags & 0x188L) != 0) {

                        if (viewData != null) {
                            // read viewData.timeLeft
                            viewDataTimeLeft = viewData.getTimeLeft();
                        }
                        updateLiveDataRegistration(3, viewDataTimeLeft);


                        if (viewDataTimeLeft != null) {
                            // read viewData.timeLeft.getValue()
                            viewDataTimeLeftGetValue = viewDataTimeLeft.getValue();
                        }
            }
            // 0x1d0 is bits 4 and 6 plus the viewData and full-rebind bits (0x10 + 0x40 + 0x80 +
            // 0x100). Both numbers feed the counter text and the button title, so a change in
            // either reads both again. For example, values 2 and 5 go to the counter format string
            // as its two arguments, in that order.
            if ((dirtyFlags & 0x1d0L) != 0) {

                        if (viewData != null) {
                            // read viewData.currentTaskNumber
                            viewDataCurrentTaskNumber = viewData.getCurrentTaskNumber();
                            // read viewData.overallTasksQuantity
                            viewDataOverallTasksQuantity = viewData.getOverallTasksQuantity();
                        }
                        updateLiveDataRegistration(4, viewDataCurrentTaskNumber);
                        updateLiveDataRegistration(6, viewDataOverallTasksQuantity);


                        if (viewDataCurrentTaskNumber != null) {
                            // read viewData.currentTaskNumber.getValue()
                            viewDataCurrentTaskNumberGetValue = viewDataCurrentTaskNumber.getValue();
                        }
                        if (viewDataOverallTasksQuantity != null) {
                            // read viewData.overallTasksQuantity.getValue()
                            viewDataOverallTasksQuantityGetValue = viewDataOverallTasksQuantity.getValue();
                        }


                        // read @string/web_testing_screen_testing_bottom_sheet_task_counter_format
                        tasksCounterText = tasksCounter.getResources().getString(R.string.web_testing_screen_testing_bottom_sheet_task_counter_format, viewDataCurrentTaskNumberGetValue, viewDataOverallTasksQuantityGetValue);


                        // read viewData.currentTaskNumber.getValue() != viewData.overallTasksQuantity.getValue()
                        hasNextTask = viewDataCurrentTaskNumberGetValue != viewDataOverallTasksQuantityGetValue;
                    if((dirtyFlags & 0x1d0L) != 0) {
                        if(hasNextTask) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read viewData.currentTaskNumber.getValue() != viewData.overallTasksQuantity.getValue() ? @string/web_testing_screen_testing_bottom_sheet_next_btn_title : @string/web_testing_screen_testing_bottom_sheet_finish_btn_title
                        nextTaskBtnTitle = hasNextTask ? nextTaskBtn.getResources().getString(R.string.web_testing_screen_testing_bottom_sheet_next_btn_title) : nextTaskBtn.getResources().getString(R.string.web_testing_screen_testing_bottom_sheet_finish_btn_title);
            }
            // 0x1a0 is bit 5 (isNextBtnVisible). A null value unboxes to false before it reaches
            // setVisible.
            if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewData != null) {
                            // read viewData.isNextBtnVisible
                            viewDataIsNextBtnVisible = viewData.isNextBtnVisible();
                        }
                        updateLiveDataRegistration(5, viewDataIsNextBtnVisible);


                        if (viewDataIsNextBtnVisible != null) {
                            // read viewData.isNextBtnVisible.getValue()
                            viewDataIsNextBtnVisibleGetValue = viewDataIsNextBtnVisible.getValue();
                        }
                        // read safeUnbox(viewData.isNextBtnVisible.getValue())
                        safeUnboxViewDataIsNextBtnVisible = ViewDataBinding.safeUnbox(viewDataIsNextBtnVisibleGetValue);
            }
        }
        // The drawable, the enabled state and the text color come from one group, so all three
        // always reflect the same isNextBtnEnabled value.
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setDrawableEnd(this.nextTaskBtn, viewDataIsNextBtnEnabledViewNextButtonDrawable);
            this.nextTaskBtn.setEnabled(safeUnboxViewDataIsNextBtnEnabled);
            this.nextTaskBtn.setTextColor(viewDataIsNextBtnEnabledViewColor);
        }
        // The counter text and the button title are written together because both are computed in
        // the 0x1d0 group. When hasNextTask is false, the button shows the finish title.
        if ((dirtyFlags & 0x1d0L) != 0) {

            TextViewBindingAdapter.setText(this.nextTaskBtn, nextTaskBtnTitle);
            TextViewBindingAdapter.setText(this.tasksCounter, tasksCounterText);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // setVisible is the project's binding adapter, fed the unboxed visibility flag.
            BindingAdaptersKt.setVisible(this.nextTaskBtn, safeUnboxViewDataIsNextBtnVisible);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Sets the pause/resume icon chosen in the 0x184 group.
            ImageViewBindingAdapter.setImageDrawable(this.pauseResumeBtn, viewDataIsPausedViewDataPauseButtonDrawableAndroidGraphicsDrawableDrawable);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.taskDescription, viewDataTaskTitleGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.timerText, viewDataTimeLeftGetValue);
        }
    }
    // dirty flag: bits 0-6 are the observed LiveData fields, bit 7 is viewData, bit 8 marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
