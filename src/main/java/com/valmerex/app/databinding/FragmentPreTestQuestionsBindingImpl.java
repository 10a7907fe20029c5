/*
 * Drives the pre-test questions screen by keeping the question counter, the question title and the
 * next button in step with three LiveData values from PreTestQuestionsViewData. The constructor
 * maps the layout into a bindings array and hands those views to the base class. Changes are
 * recorded as bits in mDirtyFlags by invalidateAll, by setViewData, or by onFieldChange when an
 * observed LiveData emits. requestRebind then leads to executeBindings, which takes and clears the
 * flags under the lock and recomputes only the views whose bits are set. On the last question the
 * button text changes from the next title to the start-test title.
 */
package com.valmerex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public class FragmentPreTestQuestionsBindingImpl extends FragmentPreTestQuestionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The values are indexes into the bindings array that the constructor casts from. Slots 0
        // to 3 are not listed here; they hold the root and the three text views that receive data,
        // whose tags the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 4);
        sViewsWithIds.put(R.id.endGuideline, 5);
        sViewsWithIds.put(R.id.screenTitle, 6);
        sViewsWithIds.put(R.id.screenDescription, 7);
        sViewsWithIds.put(R.id.headerDivider, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.questionsContainer, 10);
        sViewsWithIds.put(R.id.questionsViewPager, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.motion.widget.MotionLayout mboundView0;
    // dirty flag: 0x1 isNextBtnEnabled, 0x2 questionTitle, 0x4 currentQuestionOrdinalNumber, 0x8 viewData, 0x10 all
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 12-slot array, which is the highest index used (11) plus
     * one.
     */
    public FragmentPreTestQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The count of 3 reserves one observer slot for each LiveData registered in executeBindings,
     * ids 0, 1 and 2. The casts follow the base constructor's parameter order; for example, slot 3
     * is nextQuestionBtn and slot 1 is questionsOrdinalNumber.
     */
    private FragmentPreTestQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (com.valmerex.app.views.ViewPagerFlipper) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0];
        // Clears the tags that marked the data-bound views in the layout. setRootTag then tags the
        // root with this binding, so DataBindingUtil.getBinding on the same view can find it.
        this.mboundView0.setTag(null);
        this.nextQuestionBtn.setTag(null);
        this.questionTitle.setTag(null);
        this.questionsOrdinalNumber.setTag(null);
        setRootTag(root);
        // Sets the all bit, so the first pass fills every view even before any view data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask that executeBindings checks (0x19, 0x1a and 0x1c), so
                // all three view groups are recomputed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewData variable, the same id used in notifyPropertyChanged. Any
        // other id is left alone and reported back as not set.
        if (3 == variableId) {
            setViewData((com.valmerex.app.pretestquestions.PreTestQuestionsViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which is part of all three masks. A new view data therefore recomputes every
     * bound view and moves each LiveData observer to the new object's values.
     */
    public void setViewData(@Nullable com.valmerex.app.pretestquestions.PreTestQuestionsViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. A true return
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataIsNextBtnEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataQuestionTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewDataCurrentQuestionOrdinalNumber((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the view dirty here. Bit 0x1 falls under mask 0x19, so only the
     * button's enabled state is refreshed.
     */
    private boolean onChangeViewDataIsNextBtnEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsNextBtnEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 falls under mask 0x1a, so only the question title text is refreshed.
     */
    private boolean onChangeViewDataQuestionTitle(androidx.lifecycle.LiveData<java.lang.String> ViewDataQuestionTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 falls under mask 0x1c, which refreshes both the counter text and the button text,
     * because both depend on the ordinal.
     */
    private boolean onChangeViewDataCurrentQuestionOrdinalNumber(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataCurrentQuestionOrdinalNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // update then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valmerex.app.pretestquestions.PreTestQuestionsViewData viewData = mViewData;
        // These defaults are what the views receive when viewData or one of its LiveData values is
        // null: null text, zero total and a disabled button.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsNextBtnEnabled = null;
        java.lang.Integer viewDataCurrentQuestionOrdinalNumberGetValue = null;
        boolean safeUnboxViewDataIsNextBtnEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewDataQuestionTitle = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataCurrentQuestionOrdinalNumber = null;
        java.lang.String nextQuestionBtnText = null;
        java.lang.Boolean viewDataIsNextBtnEnabledGetValue = null;
        int viewDataTotalQuestionsQuantity = 0;
        java.lang.String viewDataQuestionTitleGetValue = null;
        java.lang.String questionsOrdinalNumberText = null;
        boolean isLastQuestion = false;

        // 0x1f covers every stored bit, so nothing is computed when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Runs for the isNextBtnEnabled bit, for a new viewData, or for a full refresh.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewData != null) {
                        // read viewData.isNextBtnEnabled()
                        viewDataIsNextBtnEnabled = viewData.isNextBtnEnabled();
                    }
                    // Registration runs even when the LiveData is null, which drops any observer
                    // on a previous LiveData in slot 0.
                    updateLiveDataRegistration(0, viewDataIsNextBtnEnabled);


                    if (viewDataIsNextBtnEnabled != null) {
                        // read viewData.isNextBtnEnabled().getValue()
                        viewDataIsNextBtnEnabledGetValue = viewDataIsNextBtnEnabled.getValue();
                    }


                    // read safeUnbox(viewData.isNextBtnEnabled().getValue())
                    safeUnboxViewDataIsNextBtnEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsNextBtnEnabledGetValue);
            }
            // Runs for the title bit, for a new viewData, or for a full refresh; the registration
            // below works the same way for slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewData != null) {
                        // read viewData.getQuestionTitle()
                        viewDataQuestionTitle = viewData.getQuestionTitle();
                    }
                    updateLiveDataRegistration(1, viewDataQuestionTitle);


                    if (viewDataQuestionTitle != null) {
                        // read viewData.getQuestionTitle().getValue()
                        viewDataQuestionTitleGetValue = viewDataQuestionTitle.getValue();
                    }
            }
            // The total is read as a plain int on each pass and is not observed, so a change to it
            // shows only when another bit in 0x1c triggers this block.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewData != null) {
                        // read viewData.getTotalQuestionsQuantity()
                        viewDataTotalQuestionsQuantity = viewData.getTotalQuestionsQuantity();
                        // read viewData.getCurrentQuestionOrdinalNumber()
                        viewDataCurrentQuestionOrdinalNumber = viewData.getCurrentQuestionOrdinalNumber();
                    }
                    updateLiveDataRegistration(2, viewDataCurrentQuestionOrdinalNumber);


                    if (viewDataCurrentQuestionOrdinalNumber != null) {
                        // read viewData.getCurrentQuestionOrdinalNumber().getValue()
                        viewDataCurrentQuestionOrdinalNumberGetValue = viewDataCurrentQuestionOrdinalNumber.getValue();
                    }

                    // For example, with ordinal 2 and total 5, the counter format receives the
                    // arguments 2 and 5. If the ordinal LiveData has no value, the first argument
                    // is null.
                    questionsOrdinalNumberText = this.questionsOrdinalNumber.getResources().getString(R.string.pre_test_questions_screen_questions_counter_format, viewDataCurrentQuestionOrdinalNumberGetValue, java.lang.Integer.valueOf(viewDataTotalQuestionsQuantity));

                    // the last question switches the button to "start test"
                    isLastQuestion = androidx.databinding.ViewDataBinding.safeUnbox(viewDataCurrentQuestionOrdinalNumberGetValue) == viewDataTotalQuestionsQuantity;

                if((dirtyFlags & 0x1cL) != 0) {
                    if(isLastQuestion) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // The button label is re-read from resources on each pass, so it follows the
                    // current locale.
                    nextQuestionBtnText = (isLastQuestion) ? (this.nextQuestionBtn.getResources().getString(R.string.pre_test_questions_screen_start_test_btn_title)) : (this.nextQuestionBtn.getResources().getString(R.string.pre_test_questions_screen_next_btn_title));
            }

        }

            // Reuses the value computed under the same mask. After a bit that does not touch the
            // button, such as the title bit 0x2 alone, this call is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

            this.nextQuestionBtn.setEnabled(safeUnboxViewDataIsNextBtnEnabledGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, viewDataQuestionTitleGetValue);
        }
        // Both texts are set together because both come from the same ordinal and total
        // computation.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextQuestionBtn, nextQuestionBtnText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionsOrdinalNumber, questionsOrdinalNumberText);
        }
    }
}
