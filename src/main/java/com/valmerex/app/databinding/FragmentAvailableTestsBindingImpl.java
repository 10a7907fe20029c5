/*
 * Concrete binding for the available-tests screen. It finds the views, binds the view data's user
 * email into a text view, and turns a swipe-to-refresh gesture into a call to the test cards view
 * model. Three dirty bits drive executeBindings: 0x1 for viewData, 0x2 for the view model and 0x4
 * for the one-time setup pass. The constructor ends with invalidateAll, so the first pass installs
 * the list's empty view, item margin and refresh listener and binds the email. Setters set their
 * bit, notify observers and request another pass. The refresh callback reads the current view
 * model when the gesture happens.
 */
package com.valmerex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmerex.app.R;

public class FragmentAvailableTestsBindingImpl extends FragmentAvailableTestsBinding implements com.valmerex.app.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-mapped views start at slot 4. Slot 0 is the root, and slots 1 to 3 hold userEmail,
        // swipeRefreshLayout and recyclerView, which are located by their binding tags rather than
        // by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 4);
        sViewsWithIds.put(R.id.endGuideline, 5);
        sViewsWithIds.put(R.id.screenTitle, 6);
        sViewsWithIds.put(R.id.settingsButton, 7);
        sViewsWithIds.put(R.id.headerDivider, 8);
        sViewsWithIds.put(R.id.testListContainer, 9);
        sViewsWithIds.put(R.id.testsStartGuideline, 10);
        sViewsWithIds.put(R.id.testsEndGuideline, 11);
        sViewsWithIds.put(R.id.testsCenterGuideline, 12);
        sViewsWithIds.put(R.id.noTestAvailableGroup, 13);
        sViewsWithIds.put(R.id.noTestAvailableImageView, 14);
        sViewsWithIds.put(R.id.noTestsAvailableTitle, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback1;

    public FragmentAvailableTestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 16 covers slots 0 through 15: the root, the three tagged views and the twelve
        // ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAvailableTestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order. For example, endGuideline comes
        // from slot 5, recyclerView from slot 3 and userEmail from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.valmerex.app.views.EmptyViewRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These three views carried binding tags used only during mapping. Clearing them leaves
        // the view tags free for other use.
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.userEmail.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.valmerex.app.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the setup bit 0x4, replacing any other bits. The 0x5 mask in
                // executeBindings also includes this bit, so a full invalidate rebinds the email
                // as well as repeating the setup.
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
        // Variable id 3 routes to setViewData and id 2 to setTestCardsViewModel. Any other id
        // stores nothing and returns false.
        if (3 == variableId) {
            setViewData((com.valmerex.app.availabletests.AvailableTestsScreenViewData) variable);
        }
        else if (2 == variableId) {
            setTestCardsViewModel((com.valmerex.app.viewmodels.TestDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.valmerex.app.availabletests.AvailableTestsScreenViewData ViewData) {
        // The field is stored before the flag is set. A pass that sees bit 0x1 therefore also sees
        // the new value.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 3 before scheduling the rebind that will apply the new
        // email.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTestCardsViewModel(@Nullable com.valmerex.app.viewmodels.TestDataViewModel TestCardsViewModel) {
        this.mTestCardsViewModel = TestCardsViewModel;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings. A new view model takes effect only because
            // the refresh callback reads mTestCardsViewModel each time it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during the pass sets
        // a fresh bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals so that every step of this pass uses the same
        // values.
        com.valmerex.app.availabletests.AvailableTestsScreenViewData viewData = mViewData;
        com.valmerex.app.viewmodels.TestDataViewModel testCardsViewModel = mTestCardsViewModel;
        // Stays null when viewData is null, so the email text is set from null rather than
        // skipped.
        java.lang.String viewDataUserEmail = null;

        // Bits 0x1 or 0x4 mean the email must be recomputed. For example, after only setViewData
        // the flags are 0x1, and 0x1 & 0x5 is nonzero, so the email is read.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewData != null) {
                    // read viewData.userEmail
                    viewDataUserEmail = viewData.getUserEmail();
                }
        }
        // Runs only on a full invalidate. After only setViewData the flags are 0x1, and 0x1 & 0x4
        // is zero, so the empty view, margin and listener are not installed again.
        if ((dirtyFlags & 0x4L) != 0) {

            this.recyclerView.setEmptyView(this.noTestAvailableGroup);
            // getDimension returns R.dimen.margin_8dp already converted to pixels as a float for
            // the current display density.
            com.valmerex.app.utils.BindingAdaptersKt.setItemMargin(this.recyclerView, 0.0f, this.recyclerView.getResources().getDimension(R.dimen.margin_8dp), false);
            com.valmerex.app.utils.BindingAdaptersKt.setOnRefreshListener(this.swipeRefreshLayout, mCallback1);
        }
        // Uses the same 0x5 mask as the read above, so the text is set exactly when the value was
        // recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userEmail, viewDataUserEmail);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // pull-to-refresh reloads the test cards
        com.valmerex.app.viewmodels.TestDataViewModel testCardsViewModel = mTestCardsViewModel;
        // A refresh that fires before a view model has been set does nothing.
        if (testCardsViewModel != null) {
            testCardsViewModel.retrieveTestCards();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData
        flag 1 (0x2L): testCardsViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
