/*
 * Binds layout_task_type_url_redirect without variables or expressions, so only a single dirty bit
 * is tracked. The public constructor maps the hierarchy into a one-slot array, and the private
 * constructor casts that slot to Button, resets its tag, tags the root and calls invalidateAll.
 * invalidateAll requests a rebind, and executeBindings only clears the bit that hasPendingBindings
 * checks.
 */
package com.valmerex.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutTaskTypeUrlRedirectBindingImpl extends LayoutTaskTypeUrlRedirectBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Set to -1 at construction, so hasPendingBindings is true from the start; afterwards it holds
     * 0x1 when dirty and 0 when clean.
     */
    private long mDirtyFlags = -1L;

    public LayoutTaskTypeUrlRedirectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills an array of length 1; the included-layout and id tables are null
        // because nothing beyond that one view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutTaskTypeUrlRedirectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[0]
            );
        // Resetting the view's tag before setRootTag leaves only this binding's own record on the
        // root.
        this.proceedBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor keeps flag updates from invalidateAll and the rebind pass consistent across
        // threads.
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
        // Any variableId is accepted and the value discarded, since there are no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // For example, 0x1 set by invalidateAll becomes 0 here, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
