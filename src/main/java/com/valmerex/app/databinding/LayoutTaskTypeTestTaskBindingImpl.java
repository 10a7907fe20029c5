/*
 * Binds layout_task_type_test_task with no variables or expressions, so its binding cycle only
 * tracks one dirty bit. The public constructor maps the hierarchy into an array, and the private
 * one casts its single entry to RadioGroup, tags the root and marks everything dirty.
 * invalidateAll schedules a rebind, and executeBindings merely clears the bit that
 * hasPendingBindings reports.
 */
package com.valmerex.app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutTaskTypeTestTaskBindingImpl extends LayoutTaskTypeTestTaskBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1 with every bit set, so the binding counts as pending even before invalidateAll
     * runs; 0x1 means dirty and 0 means clean.
     */
    private long mDirtyFlags = -1L;

    public LayoutTaskTypeTestTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A count of 1 makes mapBindings return a one-element array; both lookup tables are null
        // because none are needed for this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutTaskTypeTestTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RadioGroup) bindings[0]
            );
        // Clears the tag the mapped view carried, so a later tag lookup does not find stale
        // binding data; setRootTag then records this binding on the root.
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes happen under this object's monitor so that threads calling
        // invalidateAll and the rebind pass see a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value; this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // For example, invalidateAll sets 0x1, this resets it to 0, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
