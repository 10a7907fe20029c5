/*
 * Connects the login screen layout to a LoginScreenViewData and a UserViewModel. The constructor
 * finds every view through mapBindings, creates the two press callbacks and marks everything
 * dirty. After that, the setters and LiveData changes set bits in mDirtyFlags and request a
 * rebind, and executeBindings reads those bits to update only the affected views. The
 * isLoginEnabled value controls two things: the visibility of the forgot-password link and the
 * password field, and the login button's title. Pressing the login button, or the done key in the
 * password field, sends the current email and password text to the view model's logTheUserIn.
 */
package com.valmerex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmerex.app.BR;
import com.valmerex.app.R;

/**
 * Implements the Listener interfaces of both callback classes, so the callbacks built in the
 * constructor can take this binding as their target; their calls end in the two press handlers at
 * the bottom of the class.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.valmerex.app.generated.callback.OnDoneButtonClickListener.Listener, com.valmerex.app.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps view IDs to slots 7 to 14 of the bindings array. The private constructor casts each
        // slot by index, so the index given here and the type cast there must describe the same
        // view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoTopGuideline, 7);
        sViewsWithIds.put(R.id.bottomGuideline, 8);
        sViewsWithIds.put(R.id.startGuideline, 9);
        sViewsWithIds.put(R.id.endGuideline, 10);
        sViewsWithIds.put(R.id.valmerexLogo, 11);
        sViewsWithIds.put(R.id.emailInputLayout, 12);
        sViewsWithIds.put(R.id.emailInputEditText, 13);
        sViewsWithIds.put(R.id.languageSelector, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Done-key callback for the password field; it is attached only on a full-rebind pass of
     * executeBindings.
     */
    @Nullable
    private final com.valmerex.app.utils.OnDoneButtonClickListener mCallback2;
    /**
     * Click callback for the login button, attached on the same full-rebind pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root view and fills an array of 15 slots. The constructor reads
     * indices 0 to 14, so the count must stay one above the highest index used.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed-field slots; it matches local ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            );
        // Clears the tag on each bound view once mapBindings has located it through that tag.
        this.forgotPassword.setTag(null);
        this.logInButton.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout, which the base constructor does not store.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passwordInputEditText.setTag(null);
        this.passwordInputLayout.setTag(null);
        this.signUpButton.setTag(null);
        this.termsOfUse.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.valmerex.app.generated.callback.OnDoneButtonClickListener(this, 1);
        // Ids 1 and 2 tell the two callbacks apart. Both objects are created once here and reused
        // on every rebind.
        mCallback3 = new com.valmerex.app.generated.callback.OnClickListener(this, 2);
        // Called last, so the fields and callbacks are already set when the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-rebind bit 0x10. That bit is part of every mask in executeBindings
        // (0x15, 0x16, 0x17), and it alone gates attaching the listeners, so this single bit
        // recomputes everything.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one not yet handled by a scheduled pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 goes to setViewData and 4 to setViewModel. Any other id returns false,
        // telling the caller that this binding has no such variable.
        if (3 == variableId) {
            setViewData((com.valmerex.app.loginflow.LoginScreenViewData) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.valmerex.app.viewmodels.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.valmerex.app.loginflow.LoginScreenViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x4 belongs to both 0x15 and 0x16, so a new view data recomputes the visibility
            // and the button title together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it right away, so several setter calls can
        // merge into one pass.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.valmerex.app.viewmodels.UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in none of the masks that executeBindings tests, so a new view model
            // updates no views. The press handlers read mViewModel at press time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots in executeBindings: 0 feeds the visibility
        // bit, 1 feeds the title bit. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataIsLoginEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataIsLoginEnabled1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataIsLoginEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsLoginEnabled, int fieldId) {
        // Only a change reported with BR._all marks the slot dirty and returns true; any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsLoginEnabled1(androidx.lifecycle.LiveData<java.lang.Boolean> ViewDataIsLoginEnabled, int fieldId) {
        // Same as slot 0, but sets 0x2, the bit behind the login button title.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while bindings run
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataIsLoginEnabledBooleanInverse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataIsLoginEnabled = false;
        java.lang.String viewDataIsLoginEnabledBooleanGetResourcesLoginActivityContinueBtnTitleViewDataIsLoginEnabledBooleanGetResourcesLoginActivityLoginBtnTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsLoginEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataIsLoginEnabled1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsLoginEnabled1 = null;
        boolean viewDataIsLoginEnabledBool = false;
        // The fields are read once into locals, so a setter running during this pass cannot mix
        // old and new objects.
        com.valmerex.app.loginflow.LoginScreenViewData viewData = mViewData;
        com.valmerex.app.viewmodels.UserViewModel viewModel = mViewModel;

        // 0x17 combines bits 0x1, 0x2, 0x4 and 0x10; bit 0x8 (view model) is deliberately outside
        // it.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 is 0x10, 0x4 and 0x1: a full rebind, a new view data, or a change in slot
                // 0.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewData != null) {
                            // read viewData.isLoginEnabled
                            viewDataIsLoginEnabled = viewData.isLoginEnabled();
                        }
                        // Registers slot 0 on the LiveData just read, so its later changes reach
                        // onFieldChange with local id 0.
                        updateLiveDataRegistration(0, viewDataIsLoginEnabled);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isLoginEnabled.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewDataIsLoginEnabled1 = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsLoginEnabled != null ? viewDataIsLoginEnabled.getValue() : null);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(viewData.isLoginEnabled.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewDataIsLoginEnabled = !androidxDatabindingViewDataBindingSafeUnboxViewDataIsLoginEnabled1;
                        // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewData.isLoginEnabled.getValue()))
                        viewDataIsLoginEnabledBooleanInverse = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewDataIsLoginEnabled);
                }
                // 0x16 is 0x10, 0x4 and 0x2, the bits that drive the button title.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewData != null) {
                            // read viewData.isLoginEnabled
                            viewDataIsLoginEnabled1 = viewData.isLoginEnabled();
                        }
                        // The same isLoginEnabled getter is registered a second time in slot 1, so
                        // that title changes have their own dirty bit.
                        updateLiveDataRegistration(1, viewDataIsLoginEnabled1);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isLoginEnabled.getValue())
                        viewDataIsLoginEnabledBool = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsLoginEnabled1 != null ? viewDataIsLoginEnabled1.getValue() : null);
                    // Records the chosen title branch in the local copy of the flags: 0x40 when
                    // enabled, 0x20 when not.
                    if((dirtyFlags & 0x16L) != 0) {
                        if(viewDataIsLoginEnabledBool) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isLoginEnabled.getValue()) ? @string/login_activity_continue_btn_title : @string/login_activity_login_btn_title
                        viewDataIsLoginEnabledBooleanGetResourcesLoginActivityContinueBtnTitleViewDataIsLoginEnabledBooleanGetResourcesLoginActivityLoginBtnTitle = ((viewDataIsLoginEnabledBool) ? (logInButton.getResources().getString(R.string.login_activity_continue_btn_title)) : (logInButton.getResources().getString(R.string.login_activity_login_btn_title)));


                }
        }
        // Example: a null viewData, a null LiveData or a null value makes safeUnbox give false.
        // The inverse is then true, and true is passed to setVisible for the forgot-password link
        // and the password layout; a true value passes false instead.
        if ((dirtyFlags & 0x15L) != 0) {

            com.valmerex.app.utils.BindingAdaptersKt.setVisible(this.forgotPassword, viewDataIsLoginEnabledBooleanInverse);
            com.valmerex.app.utils.BindingAdaptersKt.setVisible(this.passwordInputLayout, viewDataIsLoginEnabledBooleanInverse);
        }
        // Runs only on a full rebind, so the listeners and link movement methods are set once, not
        // on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.valmerex.app.utils.BindingAdaptersKt.setLinkMovementMethod(this.forgotPassword, android.text.method.LinkMovementMethod.getInstance());
            this.logInButton.setOnClickListener(mCallback3);
            com.valmerex.app.utils.BindingAdaptersKt.setOnDoneButtonPressedListener(this.passwordInputEditText, mCallback2);
            com.valmerex.app.utils.BindingAdaptersKt.setLinkMovementMethod(this.signUpButton, android.text.method.LinkMovementMethod.getInstance());
            com.valmerex.app.utils.BindingAdaptersKt.setLinkMovementMethod(this.termsOfUse, android.text.method.LinkMovementMethod.getInstance());
        }
        // A true isLoginEnabled shows the continue title; false or null shows the login title.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logInButton, viewDataIsLoginEnabledBooleanGetResourcesLoginActivityContinueBtnTitleViewDataIsLoginEnabledBooleanGetResourcesLoginActivityLoginBtnTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick1(int sourceId , android.widget.EditText callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.valmerex.app.viewmodels.UserViewModel viewModel = mViewModel;
        // passwordInputEditText.getText()
        android.text.Editable passwordInputEditTextGetText = null;
        // passwordInputEditText
        com.google.android.material.textfield.TextInputEditText passwordInputEditText = this.passwordInputEditText;
        // emailInputEditText.getText()
        android.text.Editable emailInputEditTextGetText = null;
        // emailInputEditText
        com.google.android.material.textfield.TextInputEditText emailInputEditText = this.emailInputEditText;



        // Done-key handler reached through mCallback2 (id 1). It reads mViewModel and both input
        // fields when the key is pressed. If the view model or a field is null, nothing happens;
        // otherwise logTheUserIn receives the email text, the password text and true.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && emailInputEditText != null) {



            // read emailInputEditText.getText()
            emailInputEditTextGetText = emailInputEditText.getText();

            if (passwordInputEditText != null) {
                // read passwordInputEditText.getText()
                passwordInputEditTextGetText = passwordInputEditText.getText();


                // read viewModel.logTheUserIn(emailInputEditText.getText(), passwordInputEditText.getText(), true)

                    viewModel.logTheUserIn(emailInputEditText.getText(), passwordInputEditText.getText(), true);

            }
        }
    }
    /**
     * Login-button handler reached through mCallback3 (id 2). It follows the same steps as the
     * done-key handler, so both ways of submitting send the same call to the view model.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.valmerex.app.viewmodels.UserViewModel viewModel = mViewModel;
        // passwordInputEditText.getText()
        android.text.Editable passwordInputEditTextGetText = null;
        // passwordInputEditText
        com.google.android.material.textfield.TextInputEditText passwordInputEditText = this.passwordInputEditText;
        // emailInputEditText.getText()
        android.text.Editable emailInputEditTextGetText = null;
        // emailInputEditText
        com.google.android.material.textfield.TextInputEditText emailInputEditText = this.emailInputEditText;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull && emailInputEditText != null) {



            // read emailInputEditText.getText()
            emailInputEditTextGetText = emailInputEditText.getText();

            if (passwordInputEditText != null) {
                // read passwordInputEditText.getText()
                passwordInputEditTextGetText = passwordInputEditText.getText();


                // read viewModel.logTheUserIn(emailInputEditText.getText(), passwordInputEditText.getText(), true)

                    viewModel.logTheUserIn(emailInputEditText.getText(), passwordInputEditText.getText(), true);

            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewData.isLoginEnabled (local field 0)
        0x2L: viewData.isLoginEnabled (local field 1)
        0x4L: viewData
        0x8L: viewModel
        0x10L: full rebind
        0x20L / 0x40L: login button title branch
    */
}
