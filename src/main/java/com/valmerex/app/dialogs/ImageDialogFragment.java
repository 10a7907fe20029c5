/*
 * Shows a modal dialog with an optional header image, title, HTML-capable message, one or two
 * buttons and an upload progress section. The nested Builder writes each setting into an arguments
 * Bundle and gives the callback to the instance directly. onCreate reads that Bundle back into
 * fields, onCreateView binds the views, and onViewCreated applies the fields to those views and
 * wires the buttons. The public setters change views that onCreateView bound, and most of them
 * post the change to the activity's UI thread, returning without effect while no activity is
 * attached.
 */
package com.valmerex.app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valmerex.app.R;
import com.valmerex.app.databinding.DialogScenarioBinding;
import com.valmerex.utilities.StringUtils;

public class ImageDialogFragment extends BaseDialogFragment {
    public static final String TAG = "ImageDialogFragment";

    View mButtonDividerView;
    Button mOkayBtn;
    Button mCancelBtn;
    TextView mTitleTxt;
    ImageView mHeaderImg;
    TextView mMessageTxt;
    /**
     * Set through setCallback and not kept in the arguments; when it is null, a button press only
     * dismisses the dialog.
     */
    private ImageDialogCallback callback;
    private String okBtnTitle, cancelBtnTitle, title;
    private boolean showOkBtn;
    private boolean showCancelBtn;
    /**
     * Read from the "image" argument; the default 0 leaves the header view untouched, because only
     * positive ids are applied.
     */
    private int drawableResId;

    /**
     * Parsed as HTML from the "scenario" argument; when it is empty, a non-zero mMainTextResId is
     * shown instead.
     */
    private Spanned mainText;
    private int mMainTextResId;

    View mScenarioDividerView;
    TextView mUploadProgressTxt;
    TextView mUploadPercentageTxt;
    ProgressBar mUploadProgressBar;
    RelativeLayout mProgressContainer;
    private boolean showProgress;


    /**
     * Both methods default to doing nothing, so a caller overrides only the one it needs;
     * onOkBtnPressed receives the dialog while it is still open.
     */
    public interface ImageDialogCallback {
        default void onOkBtnPressed(Dialog dialog) {
        }

        default void onCancelBtnPressed() {
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to these defaults: no image, the OK button shown, and the cancel
        // button and progress section off.
        drawableResId = getArguments().getInt("image", 0);
        showOkBtn = getArguments().getBoolean("show_ok", true);
        showCancelBtn = getArguments().getBoolean("show_cancel", false);
        showProgress = getArguments().getBoolean("progress_visible", false);

        // The Builder stores both literal text and int ids as strings, so all three texts go
        // through getStringFromArguments.
        title = getStringFromArguments("title");
        okBtnTitle = getStringFromArguments("positive_button_title");
        cancelBtnTitle = getStringFromArguments("negative_button_title");

        // Both Builder.setMainText overloads write this key, so an int given there also enters
        // this branch, as its decimal string from getStringFromArguments.
        if (getArguments().containsKey("scenario")) {
            mainText = StringUtils.fromHtml(getStringFromArguments("scenario"));
        } else if (getArguments().getInt("scenario") != 0) {
            mMainTextResId = getArguments().getInt("scenario");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogScenarioBinding mBinding = DialogScenarioBinding.inflate(inflater, container, false);

        mOkayBtn = mBinding.btnDialogScenarioStart;
        mCancelBtn = mBinding.btnDialogScenarioCancel;

        mTitleTxt = mBinding.txtDialogScenarioTitle;
        mHeaderImg = mBinding.imgDialogScenarioHeader;
        mMessageTxt = mBinding.txtDialogScenarioMainText;
        mUploadProgressTxt = mBinding.txtDialogScenarioUploadProgress;
        mUploadPercentageTxt = mBinding.txtDialogScenarioUploadPercentage;
        mUploadProgressBar = mBinding.progressBarDialogScenarioUploadBar;
        mProgressContainer = mBinding.txtDialogScenarioUploadContainer;
        mScenarioDividerView = mBinding.imgDialogScenarioDivider;
        mButtonDividerView = mBinding.buttonDivider;

        // Window.requestFeature must run before the window gets content. getDialog() returns null
        // when the fragment is not shown as a dialog, and the catch keeps that case from stopping
        // view creation.
        try {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This runs after build() applied the Builder's flag, so the dialog is non-cancelable once
        // its view exists; the button listeners below dismiss it.
        setCancelable(false);
        // Makes links in the HTML message respond to taps.
        mMessageTxt.setMovementMethod(LinkMovementMethod.getInstance());

        // A non-empty parsed message wins. With neither text nor id, mainText, which may be null
        // or empty, is set, so the view stays blank.
        if (!TextUtils.isEmpty(mainText) || mMainTextResId == 0) {
            mMessageTxt.setText(mainText);
        } else {
            mMessageTxt.setText(mMainTextResId);
        }

        // An empty title hides the view with GONE, so it takes no space in the layout.
        if (!TextUtils.isEmpty(title)) {
            mTitleTxt.setText(title);
        } else {
            mTitleTxt.setVisibility(View.GONE);
        }

        // This branch only switches the cancel button and its divider on; when show_cancel is
        // false they keep the layout's visibility.
        if (showCancelBtn) {
            mCancelBtn.setVisibility(View.VISIBLE);
            mButtonDividerView.setVisibility(View.VISIBLE);
        }

        if (drawableResId > 0) {
            mHeaderImg.setImageResource(drawableResId);
        }

        if (!TextUtils.isEmpty(okBtnTitle)) {
            mOkayBtn.setText(okBtnTitle);
        }
        if (!TextUtils.isEmpty(cancelBtnTitle)) {
            mCancelBtn.setText(cancelBtnTitle);
        }

        if (showProgress) {
            mProgressContainer.setVisibility(View.VISIBLE);
        }

        // This also toggles the divider next to the OK button, and it runs at once because
        // onViewCreated is already on the UI thread.
        setOkButtonVisible(showOkBtn);

        // The callback runs first and gets the still-open dialog; each getDialog() call is checked
        // for null before it is used.
        mOkayBtn.setOnClickListener(view1 -> {
            if (this.callback != null) this.callback.onOkBtnPressed(getDialog());
            if (getDialog() != null) getDialog().dismiss();
        });

        mCancelBtn.setOnClickListener(view1 -> {
            if (this.callback != null) this.callback.onCancelBtnPressed();
            if (getDialog() != null) getDialog().dismiss();
        });
    }

    public void setCallback(ImageDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * Unlike the message set in onViewCreated, this text is set as plain text and is not parsed as
     * HTML.
     */
    public void setAndExecuteMainText(final String mainText) {
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> mMessageTxt.setText(mainText));
    }

    public void setAndExecuteTitle(final String title) {
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> mTitleTxt.setText(title));
    }

    public void setAndExecuteHeaderImage(final int resId) {
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> mHeaderImg.setImageResource(resId));
    }

    public void setOkButtonVisible(final boolean visible) {
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            mOkayBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
            mScenarioDividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        });
    }

    public void setProgressVisible(boolean visible) {
        mProgressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * For example, 40, 250 and 100 set the bar to 40, pass (100, 250) to the message format and 40
     * to the percentage format; the uploaded amount comes before the total.
     */
    public void setUploadProgress(final int progressPercent, final long totalMb,
                                  final long uploadedMb) {
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            mUploadProgressBar.setProgress(progressPercent);
            mUploadProgressTxt.setText(getString(R.string.image_dialog_upload_progress_message, uploadedMb, totalMb));
            mUploadPercentageTxt.setText(getString(R.string.image_dialog_upload_progress_percentage_format, progressPercent));
        });
    }

    /**
     * A String value goes to StringUtils.getString unchanged. Any other value, such as an int,
     * becomes text through String.valueOf first, and a missing key becomes the text "null".
     */
    private String getStringFromArguments(final String key) {
        if (getArguments().get(key) instanceof String) {
            return StringUtils.getString(getArguments().getString(key, ""), getContext());
        }

        return StringUtils.getString(String.valueOf(getArguments().get(key)), getContext());
    }


    /**
     * Settings go into the Bundle that becomes the fragment's arguments. The callback and the
     * cancelable flag are fields, applied to the fragment only in build().
     */
    public static final class Builder {
        private Bundle bundle;
        private ImageDialogCallback callback;
        private boolean cancelable;

        public Builder() {
            bundle = new Bundle();
        }

        public Builder setDialogTitle(String title) {
            // A null title becomes "", which hides the title view.
            bundle.putString("title", title == null ? "" : title);
            return this;
        }

        public Builder setDialogTitle(int title) {
            // Stores the id as its decimal string, e.g. 2131 becomes "2131", which
            // getStringFromArguments later passes to StringUtils.getString.
            bundle.putString("title", String.valueOf(title));
            return this;
        }

        public Builder setOkayBtnTitle(String btnTitle) {
            bundle.putString("positive_button_title", btnTitle);
            return this;
        }

        public Builder setOkayBtnTitle(int btnTitle) {
            bundle.putString("positive_button_title", String.valueOf(btnTitle));
            // Unlike the String overload, this one also forces the OK button visible.
            showOkBtn(true);
            return this;
        }

        public Builder setCancelBtnTitle(String btnTitle) {
            bundle.putString("negative_button_title", btnTitle);
            // Both cancel-title overloads also turn the cancel button on.
            showCancelBtn(true);
            return this;
        }

        public Builder setCancelBtnTitle(int btnTitle) {
            bundle.putString("negative_button_title", String.valueOf(btnTitle));
            showCancelBtn(true);
            return this;
        }

        public Builder setHeaderImage(int resId) {
            bundle.putInt("image", resId);
            return this;
        }

        public Builder showOkBtn(boolean visible) {
            bundle.putBoolean("show_ok", visible);
            return this;
        }

        public Builder showCancelBtn(boolean visible) {
            bundle.putBoolean("show_cancel", visible);
            return this;
        }

        public Builder setMainText(String mainText) {
            // Both overloads write the "scenario" key, so the later call replaces the earlier one.
            bundle.putString("scenario", mainText);
            return this;
        }

        public Builder setMainText(int mainText) {
            bundle.putInt("scenario", mainText);
            return this;
        }

        public Builder setUploadProgressVisible(boolean visible) {
            bundle.putBoolean("progress_visible", visible);
            return this;
        }

        public Builder setBtnCallback(ImageDialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ImageDialogFragment build() {
            ImageDialogFragment fragment = new ImageDialogFragment();
            // onViewCreated later sets cancelable to false whatever value is applied here.
            fragment.setCancelable(this.cancelable);
            fragment.setCallback(this.callback);
            fragment.setArguments(this.bundle);
            return fragment;
        }
    }
}
