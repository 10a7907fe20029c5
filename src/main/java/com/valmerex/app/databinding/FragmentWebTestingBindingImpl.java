/*
 * Keeps the web-testing screen in step with eight LiveData values of a WebTestingViewData by
 * tracking changes in a bit set, mDirtyFlags. The LiveData observers (onFieldChange and the
 * onChange methods), setViewData and invalidateAll only set bits under the object lock and request
 * a rebind. executeBindings then takes a snapshot of the bits and clears them. For each section
 * whose mask matches, it re-reads the LiveData, re-registers its observer and computes a value,
 * then pushes each value to its view under the same mask. Bits 8 (viewData) and 9 (invalidate all)
 * are part of every mask, so either one refreshes all views.
 */
package com.valmerex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public class FragmentWebTestingBindingImpl extends FragmentWebTestingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get slots 8 to 12 of the bindings array.
        // Slots 0 to 7 hold the views that receive values in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerContainer, 8);
        sViewsWithIds.put(R.id.linkContainer, 9);
        sViewsWithIds.put(R.id.addressFieldBackground, 10);
        sViewsWithIds.put(R.id.testingBubbleContainer, 11);
        sViewsWithIds.put(R.id.appIcon, 12);
    }

    public FragmentWebTestingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 13-slot array, with indices 0 to 12 matching the
        // slot numbers used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentWebTestingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 8 matches the eight LiveData observer slots (0 to 7) used by
        // updateLiveDataRegistration and onFieldChange. Slot 0 is the root MotionLayout.
        super(bindingComponent, root, 8
            , (android.view.View) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.webkit.WebView) bindings[5]
            );
        // Clears the tags of the eight views in slots 0 to 7. The five views that only have ids
        // are left as they are.
        this.backButton.setTag(null);
        this.linkText.setTag(null);
        this.mainLayout.setTag(null);
        this.progressBar.setTag(null);
        this.refreshBtn.setTag(null);
        this.taskCounter.setTag(null);
        this.testTimer.setTag(null);
        this.webView.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this same
        // binding.
        setRootTag(root);
        // Runs the first full bind, so the views are filled as soon as view data is available.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 9 (0x200). Every section mask in executeBindings includes 0x200;
                // for example, 0x301 is 0x200 | 0x100 | 0x1. So the next pass recomputes and
                // reapplies every view.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it now, so several changes made close
        // together are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers, because the flags are changed from setters and observer
        // callbacks.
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
        // Id 3 is viewData, the same id that setViewData passes to notifyPropertyChanged. Any
        // other id returns false, so the caller can tell that the variable was not handled.
        if (3 == variableId) {
            setViewData((com.valmerex.app.webtesting.WebTestingViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.valmerex.app.webtesting.WebTestingViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Flag 8 (0x100) is in every section mask, so a new view data object makes every
            // LiveData be fetched again and its observer moved to the new instance.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot 0 is currentUrl, 1
        // timeLeft, 2 shortUrl, 3 isSecureWebSite, 4 canGoBack, 5 currentTaskNumber, 6 isLoading
        // and 7 overallTasksQuantity. An unknown slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataCurrentUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewDataTimeLeft((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewDataShortUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewDataIsSecureWebSite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewDataCanGoBack((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewDataCurrentTaskNumber((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewDataOverallTasksQuantity((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataCurrentUrl(androidx.lifecycle.LiveData<java.lang.String> ViewDataCurrentUrl, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed. Only flag 0 is set, so the next
        // pass runs just the sections whose mask includes 0x1, here the currentUrl section
        // (0x301).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTimeLeft(androidx.lifecycle.LiveData<java.lang.String> ViewDataTimeLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataShortUrl(androidx.lifecycle.LiveData<java.lang.String> ViewDataShortUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsSecureWebSite(androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsSecureWebSite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCanGoBack(androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataCanGoBack, int fieldId) {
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
    private boolean onChangeViewDataIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataOverallTasksQuantity(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataOverallTasksQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change that arrives
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewDataCurrentUrl = null;
        java.lang.String viewDataTimeLeftGetValue = null;
        java.lang.String viewDataCurrentUrlGetValue = null;
        android.graphics.drawable.Drawable viewDataIsLoadingViewBackButtonAndroidGraphicsDrawableDrawableNullViewDataIsSecureWebSiteAndroidGraphicsDrawableDrawableNullViewDataIsLoadingViewRefreshBtnAndroidGraphicsDrawableDrawableNull = null;
        android.graphics.drawable.Drawable viewDataIsSecureWebSiteDrawable = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataTimeLeft = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataShortUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsSecureWebSite = null;
        int viewDataCanGoBackAndroidColorWebTestingScreenHeaderBackBtnEnabledColorViewBackButtonAndroidColorWebTestingScreenHeaderBackBtnDisabledColor = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataCurrentTaskNumber = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsLoading = null;
        // Reads mViewData once, so the whole pass uses the same instance even if setViewData runs
        // at the same time.
        com.valmerex.app.webtesting.WebTestingViewData viewData = mViewData;
        java.lang.String viewDataOverallTasksQuantityAndroidContentResStringsWebTestingScreenBubbleTaskCounterFormatViewDataCurrentTaskNumberGetValueViewDataOverallTasksQuantityGetValue = null;
        java.lang.String shortUrl = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataOverallTasksQuantity = null;
        java.lang.Boolean viewDataIsSecureWebSiteGetValue = null;
        boolean viewDataIsSecureWebSiteViewDataIsLoading = false;
        java.lang.Integer viewDataCurrentTaskNumberGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataCanGoBackLiveData = null;
        boolean viewDataCanGoBack = false;
        boolean viewDataIsLoadingCast = false;
        java.lang.Boolean viewDataIsLoadingGetValue = null;
        java.lang.Integer viewDataOverallTasksQuantityGetValue = null;

        // 0x3ff covers flags 0 to 9: the eight LiveData bits, viewData and invalidate all. If none
        // of them is set, no value is computed.
        if ((dirtyFlags & 0x3ffL) != 0) {



                // Each section's mask is its own LiveData bit together with 0x300 (flags 8 and 9).
                // For example, 0x302 is for timeLeft and 0x304 for shortUrl.
                if ((dirtyFlags & 0x301L) != 0) {

                        if (viewData != null) {
                            // read ViewData.currentUrl
                            viewDataCurrentUrl = viewData.getCurrentUrl();
                        }
                        // Moves the observer in slot 0 to the LiveData just read. This runs even
                        // when viewData is null, so a null LiveData is registered in place of the
                        // old one.
                        updateLiveDataRegistration(0, viewDataCurrentUrl);


                        // A null LiveData leaves the URL null, and that null is passed to loadUrl
                        // below.
                        if (viewDataCurrentUrl != null) {
                            // read ViewData.currentUrl.getValue()
                            viewDataCurrentUrlGetValue = viewDataCurrentUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0x302L) != 0) {

                        if (viewData != null) {
                            // read ViewData.timeLeft
                            viewDataTimeLeft = viewData.getTimeLeft();
                        }
                        updateLiveDataRegistration(1, viewDataTimeLeft);


                        if (viewDataTimeLeft != null) {
                            // read ViewData.timeLeft.getValue()
                            viewDataTimeLeftGetValue = viewDataTimeLeft.getValue();
                        }
                }
                if ((dirtyFlags & 0x304L) != 0) {

                        if (viewData != null) {
                            // read ViewData.shortUrl
                            viewDataShortUrl = viewData.getShortUrl();
                        }
                        updateLiveDataRegistration(2, viewDataShortUrl);


                        if (viewDataShortUrl != null) {
                            // read ViewData.shortUrl.getValue()
                            shortUrl = viewDataShortUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0x308L) != 0) {

                        if (viewData != null) {
                            // read ViewData.isSecureWebSite
                            viewDataIsSecureWebSite = viewData.isSecureWebSite();
                        }
                        updateLiveDataRegistration(3, viewDataIsSecureWebSite);


                        if (viewDataIsSecureWebSite != null) {
                            // read ViewData.isSecureWebSite.getValue()
                            viewDataIsSecureWebSiteGetValue = viewDataIsSecureWebSite.getValue();
                        }


                            // read safeUnbox(ViewData.isSecureWebSite.getValue())
                            viewDataIsSecureWebSiteViewDataIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsSecureWebSiteGetValue);
                        if((dirtyFlags & 0x308L) != 0) {
                            if(viewDataIsSecureWebSiteViewDataIsLoading) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                        // read isSecureWebSite ? @drawable/ic_secure_website : null
                        if (viewDataIsSecureWebSiteViewDataIsLoading) {
                                // safeUnbox turns a null Boolean into false. So only a true value
                                // loads ic_secure_website; false or null leaves the drawable null,
                                // and null is passed to setTextViewDrawable.
                                viewDataIsSecureWebSiteDrawable = AppCompatResources.getDrawable(linkText.getContext(), R.drawable.ic_secure_website);
                        }
                }
                if ((dirtyFlags & 0x310L) != 0) {

                        if (viewData != null) {
                            // read ViewData.canGoBack
                            viewDataCanGoBackLiveData = viewData.getCanGoBack();
                        }
                        updateLiveDataRegistration(4, viewDataCanGoBackLiveData);


                        // read safeUnbox(ViewData.canGoBack.getValue())
                        viewDataCanGoBack = androidx.databinding.ViewDataBinding.safeUnbox(viewDataCanGoBackLiveData != null ? viewDataCanGoBackLiveData.getValue() : null);
                        // canGoBack is unboxed the same way, so null counts as false. The result
                        // picks the enabled or disabled colour, read through backButton, and that
                        // colour is used as the tint below.
                        if((dirtyFlags & 0x310L) != 0) {
                            if(viewDataCanGoBack) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read canGoBack ? @color/web_testing_screen_header_back_btn_enabled_color : @color/web_testing_screen_header_back_btn_disabled_color
                        viewDataCanGoBackAndroidColorWebTestingScreenHeaderBackBtnEnabledColorViewBackButtonAndroidColorWebTestingScreenHeaderBackBtnDisabledColor = viewDataCanGoBack ? getColorFromResource(backButton, R.color.web_testing_screen_header_back_btn_enabled_color) : getColorFromResource(backButton, R.color.web_testing_screen_header_back_btn_disabled_color);
                }
                // 0x3a0 combines flag 5 (currentTaskNumber) and flag 7 (overallTasksQuantity) with
                // flags 8 and 9. A change to either value re-reads both, refreshes both observers
                // (slots 5 and 7) and formats the counter again. A missing value is still passed
                // to getString as a null argument.
                if ((dirtyFlags & 0x3a0L) != 0) {

                        if (viewData != null) {
                            // read ViewData.currentTaskNumber
                            viewDataCurrentTaskNumber = viewData.getCurrentTaskNumber();
                            // read ViewData.overallTasksQuantity
                            viewDataOverallTasksQuantity = viewData.getOverallTasksQuantity();
                        }
                        updateLiveDataRegistration(5, viewDataCurrentTaskNumber);
                        updateLiveDataRegistration(7, viewDataOverallTasksQuantity);


                        if (viewDataCurrentTaskNumber != null) {
                            // read ViewData.currentTaskNumber.getValue()
                            viewDataCurrentTaskNumberGetValue = viewDataCurrentTaskNumber.getValue();
                        }
                        if (viewDataOverallTasksQuantity != null) {
                            // read ViewData.overallTasksQuantity.getValue()
                            viewDataOverallTasksQuantityGetValue = viewDataOverallTasksQuantity.getValue();
                        }

                        // format the task counter with the current task number and the overall tasks quantity
                        viewDataOverallTasksQuantityAndroidContentResStringsWebTestingScreenBubbleTaskCounterFormatViewDataCurrentTaskNumberGetValueViewDataOverallTasksQuantityGetValue = taskCounter.getResources().getString(R.string.web_testing_screen_bubble_task_counter_format, viewDataCurrentTaskNumberGetValue, viewDataOverallTasksQuantityGetValue);
                }
                // isLoading controls two views. For example, true shows ic_stop_loading and passes
                // true to setVisible for progressBar. False or null unboxes to false, which
                // selects ic_refresh_black_24dp and passes false.
                if ((dirtyFlags & 0x340L) != 0) {

                        if (viewData != null) {
                            // read ViewData.isLoading
                            viewDataIsLoading = viewData.isLoading();
                        }
                        updateLiveDataRegistration(6, viewDataIsLoading);


                        if (viewDataIsLoading != null) {
                            // read ViewData.isLoading.getValue()
                            viewDataIsLoadingGetValue = viewDataIsLoading.getValue();
                        }


                            // read safeUnbox(ViewData.isLoading.getValue())
                            viewDataIsLoadingCast = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsLoadingGetValue);
                        if((dirtyFlags & 0x340L) != 0) {
                            if(viewDataIsLoadingCast) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read safeUnbox(ViewData.isLoading.getValue()) ? @drawable/ic_stop_loading : @drawable/ic_refresh_black_24dp
                        viewDataIsLoadingViewBackButtonAndroidGraphicsDrawableDrawableNullViewDataIsSecureWebSiteAndroidGraphicsDrawableDrawableNullViewDataIsLoadingViewRefreshBtnAndroidGraphicsDrawableDrawableNull = AppCompatResources.getDrawable(refreshBtn.getContext(), viewDataIsLoadingCast ? R.drawable.ic_stop_loading : R.drawable.ic_refresh_black_24dp);
                }
        }
        // Each view is set under the same mask as the section that computed its value. A view is
        // therefore only written in a pass where its value was freshly computed; otherwise it
        // keeps what it shows.
        if ((dirtyFlags & 0x310L) != 0) {

            com.valmerex.app.utils.BindingAdaptersKt.setImageViewTint(this.backButton, viewDataCanGoBackAndroidColorWebTestingScreenHeaderBackBtnEnabledColorViewBackButtonAndroidColorWebTestingScreenHeaderBackBtnDisabledColor);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The address field shows shortUrl, not currentUrl; the web view loads currentUrl
            // separately.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, shortUrl);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            com.valmerex.app.utils.BindingAdaptersKt.setTextViewDrawable(this.linkText, viewDataIsSecureWebSiteDrawable);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            com.valmerex.app.utils.BindingAdaptersKt.setVisible(this.progressBar, viewDataIsLoadingCast);
            com.valmerex.app.utils.BindingAdaptersKt.setSrcCompatDrawable(this.refreshBtn, viewDataIsLoadingViewBackButtonAndroidGraphicsDrawableDrawableNullViewDataIsSecureWebSiteAndroidGraphicsDrawableDrawableNullViewDataIsLoadingViewRefreshBtnAndroidGraphicsDrawableDrawableNull);
        }
        if ((dirtyFlags & 0x3a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskCounter, viewDataOverallTasksQuantityAndroidContentResStringsWebTestingScreenBubbleTaskCounterFormatViewDataCurrentTaskNumberGetValueViewDataOverallTasksQuantityGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.testTimer, viewDataTimeLeftGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // Runs on every pass with flag 0, 8 or 9 set. So replacing viewData or calling
            // invalidateAll loads the current URL again even if it has not changed.
            this.webView.loadUrl(viewDataCurrentUrlGetValue);
        }
    }
    /**
     * Holds one bit per flag in the mapping below. It starts with every bit set, then the
     * constructor's invalidateAll replaces that with 0x200. Every read and write is done inside
     * synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.currentUrl
        flag 1 (0x2L): viewData.timeLeft
        flag 2 (0x4L): viewData.shortUrl
        flag 3 (0x8L): viewData.isSecureWebSite
        flag 4 (0x10L): viewData.canGoBack
        flag 5 (0x20L): viewData.currentTaskNumber
        flag 6 (0x40L): viewData.isLoading
        flag 7 (0x80L): viewData.overallTasksQuantity
        flag 8 (0x100L): viewData
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): canGoBack false
        flag 11 (0x800L): canGoBack true
        flag 12 (0x1000L): isSecureWebSite false
        flag 13 (0x2000L): isSecureWebSite true
        flag 14 (0x4000L): isLoading false
        flag 15 (0x8000L): isLoading true
    flag mapping end*/
}
