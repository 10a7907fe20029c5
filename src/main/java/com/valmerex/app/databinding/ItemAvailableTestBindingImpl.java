/*
 * Binds the available-test list item to a plain ItemAvailableTestViewData. Title, language,
 * duration and payment amount are read from it and written into four text views, the last three
 * through format strings. Nothing is observed, so the views change only when setViewData or
 * invalidateAll sets a dirty bit and executeBindings runs. Changing fields inside the same object
 * shows nothing until one of those is called again.
 */
package com.valmerex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valmerex.app.R;
import com.valmerex.app.availabletests.model.ItemAvailableTestViewData;

public class ItemAvailableTestBindingImpl extends ItemAvailableTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are looked up by resource id, at indices 5 to 8 of the bindings array.
        // Indices 1 to 4 are the tagged text views and index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 5);
        sViewsWithIds.put(R.id.endGuideline, 6);
        sViewsWithIds.put(R.id.startButton, 7);
        sViewsWithIds.put(R.id.bottomDivider, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemAvailableTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAvailableTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: no property is observed, so onFieldChange never receives a slot
        // to report.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (Guideline) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (Guideline) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentAmount.setTag(null);
        this.testDuration.setTag(null);
        this.testLanguage.setTag(null);
        this.testTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough here, since the only group mask, 0x3, includes it.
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
        // Id 3 is this layout's single variable, the same id that setViewData passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (3 == variableId) {
            setViewData((ItemAvailableTestViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable ItemAvailableTestViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0 falls inside the 0x3 mask, so the next pass rereads all four fields from the
            // new object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change is ever a reason to rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a setViewData that arrives during
            // binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String testDurationViewDataDurationJavaLangString = null;
        String paymentAmountViewDataPaymentAmountJavaLangString = null;
        ItemAvailableTestViewData viewData = mViewData;
        String testTitleViewDataTestTitle = null;
        String testLanguageViewDataTestLanguageJavaLangString = null;
        int viewDataDuration = 0;
        String testTitleViewDataTestLanguageJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null viewData, the title, language and amount stay null and the duration
                // stays 0, and these defaults still go through the format strings. For example, a
                // duration of 30 is passed as the single argument of the duration format.
                if (viewData != null) {
                    // read viewData.testTitle
                    testTitleViewDataTestTitle = viewData.getTestTitle();
                    // read viewData.testLanguage
                    testLanguageViewDataTestLanguageJavaLangString = viewData.getTestLanguage();
                    // read viewData.duration
                    viewDataDuration = viewData.getDuration();
                    // read viewData.paymentAmount
                    paymentAmountViewDataPaymentAmountJavaLangString = viewData.getPaymentAmount();
                }


                // read @string/available_test_screen_test_language_title
                testTitleViewDataTestLanguageJavaLangString = testLanguage.getResources().getString(R.string.available_test_screen_test_language_title, testLanguageViewDataTestLanguageJavaLangString);
                // read @string/available_test_screen_test_duration_title
                testDurationViewDataDurationJavaLangString = testDuration.getResources().getString(R.string.available_test_screen_test_duration_title, viewDataDuration);
                // read @string/available_test_screen_test_payment_amount_title
                paymentAmountViewDataPaymentAmountJavaLangString = paymentAmount.getResources().getString(R.string.available_test_screen_test_payment_amount_title, paymentAmountViewDataPaymentAmountJavaLangString);
        }
        // The same 0x3 mask gates both the reads and the writes, so a pass either refreshes all
        // four views or none.
        if ((dirtyFlags & 0x3L) != 0) {

            // paymentAmountViewDataPaymentAmountJavaLangString first held the raw amount and now
            // holds its formatted text. testTitleViewDataTestLanguageJavaLangString holds the
            // formatted language line, which goes to testLanguage.
            TextViewBindingAdapter.setText(this.paymentAmount, paymentAmountViewDataPaymentAmountJavaLangString);
            TextViewBindingAdapter.setText(this.testDuration, testDurationViewDataDurationJavaLangString);
            TextViewBindingAdapter.setText(this.testLanguage, testTitleViewDataTestLanguageJavaLangString);
            TextViewBindingAdapter.setText(this.testTitle, testTitleViewDataTestTitle);
        }
    }
    // dirty flag: bit 0 is viewData, bit 1 marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
