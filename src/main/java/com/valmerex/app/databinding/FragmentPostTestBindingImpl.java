/*
 * Fills the post-test question screen from a PostTestQuestionsViewData. The view data provides
 * four LiveData values, each observed in its own slot 0 to 3: next-button enabled state, skip
 * visibility, question title and current question number. A change in a slot sets that slot's bit
 * in mDirtyFlags; setViewData sets 0x10 and invalidateAll sets 0x20. executeBindings then
 * recomputes only the values whose masks match, including the counter text and the next button's
 * title, which switches to the finish title on the last question. No press handlers are wired
 * here.
 */
package com.valmerex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmerex.app.BR;
import com.valmerex.app.R;

public class FragmentPostTestBindingImpl extends FragmentPostTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps view IDs to slots 5 to 11. Slots 1 to 4 hold the four views whose tags are cleared
        // in the constructor, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 5);
        sViewsWithIds.put(R.id.endGuideline, 6);
        sViewsWithIds.put(R.id.screenTitle, 7);
        sViewsWithIds.put(R.id.headerDivider, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.questionsContainer, 10);
        sViewsWithIds.put(R.id.questionsViewPager, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Allocates 12 slots, one more than the highest index 11 read by the private constructor.
     */
    public FragmentPostTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPostTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots, matching local ids 0 to 3 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.valmerex.app.views.ViewPagerFlipper) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag on each bound view after mapBindings has located it.
        this.nextQuestionBtn.setTag(null);
        this.questionTitle.setTag(null);
        this.questionsOrdinalNumber.setTag(null);
        this.skipQuestionBtn.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned, so the first pass sees the complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings (0x3f, 0x31, 0x32, 0x34,
                // 0x38), so this one bit recomputes every view.
                mDirtyFlags = 0x20L;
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
        // Only variable id 3 is accepted here; any other id returns false.
        if (3 == variableId) {
            setViewData((com.valmerex.app.posttests.PostTestQuestionsViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.valmerex.app.posttests.PostTestQuestionsViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x10 is also part of every mask, so swapping the view data re-reads all four
            // LiveData values and re-registers their slots.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id routes to a handler that sets one bit: slot 0 sets 0x1, slot 1 sets 0x2,
        // slot 2 sets 0x4, slot 3 sets 0x8. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataIsNextBtnEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataIsSkipVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataQuestionTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewDataCurrentQuestionOrdinalNumber((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataIsNextBtnEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsNextBtnEnabled, int fieldId) {
        // Only a change reported with BR._all marks the slot dirty; any other field id returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsSkipVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsSkipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataQuestionTitle(androidx.lifecycle.LiveData<java.lang.String> ViewDataQuestionTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCurrentQuestionOrdinalNumber(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataCurrentQuestionOrdinalNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataIsNextBtnEnabledBoolean = false;
        java.lang.String viewDataQuestionTitle = null;
        boolean viewDataIsSkipVisibleBoolean = false;
        int viewDataTotalQuestionsQuantity1 = 0;
        int viewDataTotalQuestionsQuantity = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsNextBtnEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsSkipVisible = null;
        int viewDataIsSkipVisibleViewGONE = 0;
        com.valmerex.app.posttests.PostTestQuestionsViewData viewData = mViewData;
        androidx.lifecycle.LiveData<java.lang.String> viewDataQuestionTitle1 = null;
        java.lang.String nextQuestionBtnTitle = null;
        java.lang.String questionsCounterText = null;
        int dataCurrentQuestionOrdinalNumberOfInteger1 = 0;
        java.lang.Integer viewDataCurrentQuestionOrdinalNumberValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataCurrentQuestionOrdinalNumber1 = null;
        boolean viewDataCurrentQuestionOrdinalNumberValueIsNotNull = false;
        boolean isLastQuestion = false;
        int viewDataCurrentQuestionOrdinalNumberUnboxCurrentQuestionOrdinalNumber = 0;

        // 0x3f combines every observed, view-data and full-rebind bit.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x31 is 0x20, 0x10 and 0x1: a full rebind, a new view data, or a next-enabled
                // change.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewData != null) {
                            // read viewData.isNextBtnEnabled
                            viewDataIsNextBtnEnabled = viewData.isNextBtnEnabled();
                        }
                        // Registers slot 0 on the LiveData just read, so its later changes arrive
                        // with local id 0.
                        updateLiveDataRegistration(0, viewDataIsNextBtnEnabled);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isNextBtnEnabled.getValue())
                        viewDataIsNextBtnEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsNextBtnEnabled != null ? viewDataIsNextBtnEnabled.getValue() : null);
                }
                // 0x32 covers skip-visibility changes along with the two rebind bits.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewData != null) {
                            // read viewData.isSkipVisible
                            viewDataIsSkipVisible = viewData.isSkipVisible();
                        }
                        updateLiveDataRegistration(1, viewDataIsSkipVisible);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isSkipVisible.getValue())
                        viewDataIsSkipVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsSkipVisible != null ? viewDataIsSkipVisible.getValue() : null);
                    // Records the skip branch in the local copy of the flags: 0x80 and 0x800 when
                    // true, 0x40 and 0x400 when false.
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewDataIsSkipVisibleBoolean) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // the skip button is hidden whatever viewData.isSkipVisible holds
                        viewDataIsSkipVisibleViewGONE = android.view.View.GONE;
                }
                // 0x34 covers title changes. The title stays null when viewData, the LiveData or
                // its value is null.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewData != null) {
                            // read viewData.questionTitle
                            viewDataQuestionTitle1 = viewData.getQuestionTitle();
                        }
                        updateLiveDataRegistration(2, viewDataQuestionTitle1);


                        if (viewDataQuestionTitle1 != null) {
                            // read viewData.questionTitle.getValue()
                            viewDataQuestionTitle = viewDataQuestionTitle1.getValue();
                        }
                }
                // totalQuestionsQuantity is read as a plain int and is not observed, so a new
                // total appears only when bit 0x8, 0x10 or 0x20 is set. Example: with a null
                // viewData, current and total both stay 0.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewData != null) {
                            // read viewData.totalQuestionsQuantity
                            viewDataTotalQuestionsQuantity1 = viewData.getTotalQuestionsQuantity();
                            // read viewData.currentQuestionOrdinalNumber
                            viewDataCurrentQuestionOrdinalNumber1 = viewData.getCurrentQuestionOrdinalNumber();
                        }
                        updateLiveDataRegistration(3, viewDataCurrentQuestionOrdinalNumber1);


                        // A missing LiveData or value leaves the boxed value null; safeUnbox then
                        // yields 0, and the not-null check stays false.
                        if (viewDataCurrentQuestionOrdinalNumber1 != null) {
                            // read viewData.currentQuestionOrdinalNumber.getValue()
                            viewDataCurrentQuestionOrdinalNumberValue = viewDataCurrentQuestionOrdinalNumber1.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.currentQuestionOrdinalNumber.getValue())
                        viewDataCurrentQuestionOrdinalNumberUnboxCurrentQuestionOrdinalNumber = androidx.databinding.ViewDataBinding.safeUnbox(viewDataCurrentQuestionOrdinalNumberValue);
                        // read viewData.currentQuestionOrdinalNumber.getValue() != null
                        viewDataCurrentQuestionOrdinalNumberValueIsNotNull = (viewDataCurrentQuestionOrdinalNumberValue) != (null);
                        // read viewData.totalQuestionsQuantity
                        viewDataTotalQuestionsQuantity = viewDataTotalQuestionsQuantity1;
                    // Records in the local flags whether the current number was present: 0x200 if
                    // it was, 0x100 if not.
                    if((dirtyFlags & 0x38L) != 0) {
                        if(viewDataCurrentQuestionOrdinalNumberValueIsNotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.currentQuestionOrdinalNumber.getValue()) == viewData.totalQuestionsQuantity
                        isLastQuestion = (viewDataCurrentQuestionOrdinalNumberUnboxCurrentQuestionOrdinalNumber) == (viewDataTotalQuestionsQuantity);
                    // Example: current 5 of total 5 makes isLastQuestion true and shows the finish
                    // title, while 4 of 5 shows the next title. A null current value counts as 0,
                    // so with a null viewData, 0 equals 0 and the finish title appears.
                    if((dirtyFlags & 0x38L) != 0) {
                        if(isLastQuestion) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read isLastQuestion ? @string/post_test_questions_screen_finish_test_btn_title : @string/post_test_questions_screen_next_btn_title
                        nextQuestionBtnTitle = ((isLastQuestion) ? (nextQuestionBtn.getResources().getString(R.string.post_test_questions_screen_finish_test_btn_title)) : (nextQuestionBtn.getResources().getString(R.string.post_test_questions_screen_next_btn_title)));


                        // read viewData.currentQuestionOrdinalNumber.getValue() != null ? viewData.currentQuestionOrdinalNumber.getValue() : 0
                        dataCurrentQuestionOrdinalNumberOfInteger1 = ((viewDataCurrentQuestionOrdinalNumberValueIsNotNull) ? (viewDataCurrentQuestionOrdinalNumberValue.intValue()) : (0));
                        // read questionsOrdinalNumber.getResources().getString(R.string.post_test_questions_screen_questions_counter_format, current, total)
                        questionsCounterText = questionsOrdinalNumber.getResources().getString(R.string.post_test_questions_screen_questions_counter_format, dataCurrentQuestionOrdinalNumberOfInteger1, viewDataTotalQuestionsQuantity);


                }
        }
        // The counter and the button title share mask 0x38. For example, current 3 and total 10
        // pass 3 and 10 to the counter format string; a null current value passes 0 instead.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextQuestionBtn, nextQuestionBtnTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionsOrdinalNumber, questionsCounterText);
        }
        // Whenever the skip-visibility bits match, the next button is set visible and the skip
        // button takes the visibility value computed under 0x32.
        if ((dirtyFlags & 0x32L) != 0) {

            this.nextQuestionBtn.setVisibility(android.view.View.VISIBLE);
            this.skipQuestionBtn.setVisibility(viewDataIsSkipVisibleViewGONE);
        }
        // A null view data, LiveData or value unboxes to false, which disables the next button.
        if ((dirtyFlags & 0x31L) != 0) {

            this.nextQuestionBtn.setEnabled(viewDataIsNextBtnEnabledBoolean);
        }
        // Passes the title as read, so a null value reaches setText as null.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, viewDataQuestionTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewData.isNextBtnEnabled
        0x2L: viewData.isSkipVisible
        0x4L: viewData.questionTitle
        0x8L: viewData.currentQuestionOrdinalNumber
        0x10L: viewData
        0x20L: full rebind
    */
}
