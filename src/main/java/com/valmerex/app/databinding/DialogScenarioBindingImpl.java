/*
 * Concrete binding for dialog_scenario that finds all eleven id-bearing views in one tree walk and
 * hands them to the abstract parent. The layout declares no binding variables or expressions.
 * Dirty-flag tracking therefore has one bit, which marks that the first pass is pending, and
 * executeBindings only clears it. The constructor ends with invalidateAll, which schedules that
 * single pass through requestRebind.
 */
package com.valmerex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmerex.app.R;

public class DialogScenarioBindingImpl extends DialogScenarioBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a fixed slot in the bindings array that mapBindings fills. Slot 0
        // is reserved for the root, so ids take slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_dialog_scenario_header, 1);
        sViewsWithIds.put(R.id.txt_dialog_scenario_upload_container, 2);
        sViewsWithIds.put(R.id.txt_dialog_scenario_upload_progress, 3);
        sViewsWithIds.put(R.id.progressBar_dialog_scenario_upload_bar, 4);
        sViewsWithIds.put(R.id.txt_dialog_scenario_upload_percentage, 5);
        sViewsWithIds.put(R.id.txt_dialog_scenario_title, 6);
        sViewsWithIds.put(R.id.txt_dialog_scenario_main_text, 7);
        sViewsWithIds.put(R.id.img_dialog_scenario_divider, 8);
        sViewsWithIds.put(R.id.btn_dialog_scenario_start, 9);
        sViewsWithIds.put(R.id.buttonDivider, 10);
        sViewsWithIds.put(R.id.btn_dialog_scenario_cancel, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogScenarioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 covers the root in slot 0 plus the eleven id slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogScenarioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the parent constructor's parameter order. For example,
        // R.id.btn_dialog_scenario_cancel sits in slot 11 but is passed first, as
        // btnDialogScenarioCancel. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag on the root LinearLayout is cleared. setRootTag then records this
        // binding on the root, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists for this layout, so setting it marks a full rebind as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings clears the flag, and again
            // after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there are no observables to listen to, so changes are never
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass consists only of clearing the flags
        // under the same lock the other methods use.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
