/*
 * Abstract data binding for the dialog_scenario layout, exposing its header image, title and main
 * text, start and cancel buttons, two dividers, and an upload area made of a container, progress
 * bar, progress text and percentage text. Every view is a final, non-null field filled once by the
 * constructor. A subclass constructor supplies the views in a fixed order. The static inflate and
 * bind factories resolve the concrete subclass through ViewDataBinding using the dialog_scenario
 * layout id. The overloads without a component use DataBindingUtil's default component.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public abstract class DialogScenarioBinding extends ViewDataBinding {
  /**
   * The view fields are public, so callers reach widgets directly, for example to wire button
   * clicks or update the upload progress, instead of searching with findViewById.
   */
  @NonNull
  public final Button btnDialogScenarioCancel;

  @NonNull
  public final Button btnDialogScenarioStart;

  @NonNull
  public final View buttonDivider;

  @NonNull
  public final View imgDialogScenarioDivider;

  @NonNull
  public final AppCompatImageView imgDialogScenarioHeader;

  @NonNull
  public final ProgressBar progressBarDialogScenarioUploadBar;

  @NonNull
  public final AppCompatTextView txtDialogScenarioMainText;

  @NonNull
  public final TextView txtDialogScenarioTitle;

  /**
   * txtDialogScenarioUploadContainer is a RelativeLayout, not a TextView. It groups the upload
   * progress text, bar and percentage views, so changing its visibility affects all three
   * together.
   */
  @NonNull
  public final RelativeLayout txtDialogScenarioUploadContainer;

  @NonNull
  public final TextView txtDialogScenarioUploadPercentage;

  @NonNull
  public final TextView txtDialogScenarioUploadProgress;

  /**
   * Parameters are matched by position, not name, so a subclass must pass views in exactly this
   * order. Swapping two views of the same type, such as the two Buttons or the three TextViews,
   * would compile but wire the wrong widgets.
   */
  protected DialogScenarioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDialogScenarioCancel, Button btnDialogScenarioStart, View buttonDivider,
      View imgDialogScenarioDivider, AppCompatImageView imgDialogScenarioHeader,
      ProgressBar progressBarDialogScenarioUploadBar, AppCompatTextView txtDialogScenarioMainText,
      TextView txtDialogScenarioTitle, RelativeLayout txtDialogScenarioUploadContainer,
      TextView txtDialogScenarioUploadPercentage, TextView txtDialogScenarioUploadProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDialogScenarioCancel = btnDialogScenarioCancel;
    this.btnDialogScenarioStart = btnDialogScenarioStart;
    this.buttonDivider = buttonDivider;
    this.imgDialogScenarioDivider = imgDialogScenarioDivider;
    this.imgDialogScenarioHeader = imgDialogScenarioHeader;
    this.progressBarDialogScenarioUploadBar = progressBarDialogScenarioUploadBar;
    this.txtDialogScenarioMainText = txtDialogScenarioMainText;
    this.txtDialogScenarioTitle = txtDialogScenarioTitle;
    this.txtDialogScenarioUploadContainer = txtDialogScenarioUploadContainer;
    this.txtDialogScenarioUploadPercentage = txtDialogScenarioUploadPercentage;
    this.txtDialogScenarioUploadProgress = txtDialogScenarioUploadProgress;
  }

  @NonNull
  public static DialogScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form forwards to the deprecated four-argument one with the default
    // component, so both follow one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated dialog to root. With false, root only provides layout
    // parameters.
    return ViewDataBinding.<DialogScenarioBinding>inflateInternal(inflater, R.layout.dialog_scenario, root, attachToRoot, component);
  }

  @NonNull
  public static DialogScenarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogScenarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent layout parameters. This suits
    // content handed to a dialog builder.
    return ViewDataBinding.<DialogScenarioBinding>inflateInternal(inflater, R.layout.dialog_scenario, null, false, component);
  }

  public static DialogScenarioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogScenarioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from dialog_scenario.
    return (DialogScenarioBinding)bind(component, view, R.layout.dialog_scenario);
  }
}
