/*
 * Shows a non-cancelable dialog that asks for a username and a password, with a title, a message
 * and up to two buttons. The Builder puts the texts into the arguments Bundle and gives both
 * callbacks to the instance directly. onCreate reads the texts with an empty default, and
 * onViewCreated hides each part whose text is empty and wires the buttons. The positive button
 * passes both entered values to its callback only once neither field is empty; the negative button
 * calls its callback with nulls.
 */
package com.valmerex.app.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmerex.app.R;
import com.valmerex.app.databinding.DialogAuthRequiredBinding;

public class InputDialog extends BaseDialogFragment {

    private String mTitle;
    private String mMessage;
    private String mPositiveBtnTitle, mNegativeBtnTitle;
    private InputDialogBtnCallback mPositiveBtnCallback;
    private InputDialogBtnCallback mNegativeBtnCallback;

    private DialogAuthRequiredBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getString with a default also returns "" when a key holds null, so a null text
        // from the Builder hides its view the same way a missing one does.
        mTitle = getArguments().getString("dialog_title", "");
        mMessage = getArguments().getString("dialog_message", "");
        mPositiveBtnTitle = getArguments().getString("positive_button_title", "");
        mNegativeBtnTitle = getArguments().getString("negative_button_title", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAuthRequiredBinding.inflate(inflater, container, false);
        // This must run before the window gets content; it drops the window title bar, because the
        // layout has its own title view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back presses and outside taps no longer close the dialog; the buttons dismiss it only
        // when their callback is set.
        setCancelable(false);

        /* Show and hide title, message and buttons depending on the parameters passed to the dialog */
        binding.authDialogTitleTxt.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        binding.authDialogMessageTxt.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
        binding.authDialogPositiveBtn.setVisibility(TextUtils.isEmpty(mPositiveBtnTitle) ? View.GONE : View.VISIBLE);
        binding.authDialogNegativeBtn.setVisibility(TextUtils.isEmpty(mNegativeBtnTitle) ? View.GONE : View.VISIBLE);

        binding.authDialogTitleTxt.setText(mTitle);
        binding.authDialogMessageTxt.setText(mMessage);
        binding.authDialogPositiveBtn.setText(mPositiveBtnTitle);
        binding.authDialogNegativeBtn.setText(mNegativeBtnTitle);

        binding.authDialogPositiveBtn.setOnClickListener((v) -> {
            // The username is checked first, so one click flags at most one field, and the
            // password is checked only once a username is present.
            if (TextUtils.isEmpty(binding.authDialogUsernameEtxt.getText())) {
                binding.authDialogUsernameEtxt.setError(getString(R.string.web_site_auth_dialog_username_error_txt));
            } else if (TextUtils.isEmpty(binding.authDialogPasswordEtxt.getText())) {
                binding.authDialogPasswordEtxt.setError(getString(R.string.web_site_auth_dialog_password_error_txt));
            } else {

                // pass the credentials to the callback, if any, and close the dialog
                if (mPositiveBtnCallback != null) {
                    mPositiveBtnCallback.onClick(binding.authDialogUsernameEtxt.getText().toString(),
                            binding.authDialogPasswordEtxt.getText().toString());
                    this.dismiss();
                }
            }
        });

        binding.authDialogNegativeBtn.setOnClickListener((v) -> {

            if (mNegativeBtnCallback != null) {
                // Passing nulls tells the callback that the user cancelled rather than submitted.
                mNegativeBtnCallback.onClick(null, null);
                this.dismiss();
            }
        });
    }

    public void setPositiveBtnCallback(InputDialogBtnCallback mPositiveBtnCallback) {
        this.mPositiveBtnCallback = mPositiveBtnCallback;
    }


    public void setNegativeBtnCallback(InputDialogBtnCallback mNegativeBtnCallback) {
        this.mNegativeBtnCallback = mNegativeBtnCallback;
    }


    /**
     * Any key left unset reads as "" in onCreate, so skipping setNegativeBtn, for example, hides
     * that button.
     */
    public static final class Builder {
        private Bundle mBundle = new Bundle();
        private InputDialogBtnCallback mPositiveBtnCallback, mNegativeBtnCallback;

        public Builder setTitle(String title) {
            mBundle.putString("dialog_title", title);
            return this;
        }

        public Builder setMessage(String message) {
            mBundle.putString("dialog_message", message);
            return this;
        }

        public Builder setPositiveBtn(String title, InputDialogBtnCallback callback) {
            mBundle.putString("positive_button_title", title);
            mPositiveBtnCallback = callback;
            return this;
        }

        public Builder setNegativeBtn(String title, InputDialogBtnCallback callback) {
            mBundle.putString("negative_button_title", title);
            mNegativeBtnCallback = callback;
            return this;
        }

        public InputDialog build() {
            InputDialog dialog = new InputDialog();
            dialog.setArguments(mBundle);
            dialog.setPositiveBtnCallback(mPositiveBtnCallback);
            dialog.setNegativeBtnCallback(mNegativeBtnCallback);
            return dialog;
        }
    }

    /**
     * Receives the entered texts from the positive button and two nulls from the negative one.
     */
    public interface InputDialogBtnCallback {
        void onClick(String username, String password);
    }
}
