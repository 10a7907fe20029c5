/*
 * Gives typed access to the views of the layout_task_type_rating layout: two value titles, a radio
 * group, and two ConstraintLayout helpers. Callers get an instance either by inflating the layout
 * with a static inflate overload or by wrapping an already inflated view with bind. The overloads
 * without a component argument supply DataBindingUtil's default component and delegate to the
 * deprecated overloads, which do the work through ViewDataBinding.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;

public abstract class LayoutTaskTypeRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView maxValueTitle;

  @NonNull
  public final TextView minValueTitle;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Typed as a ConstraintLayout Group, so changing its visibility applies to every view it
   * references at once.
   */
  @NonNull
  public final Group screenCenterGuideline;

  /**
   * A Barrier takes the position of the outermost of its referenced views, so anything constrained
   * to it follows whichever of them extends furthest.
   */
  @NonNull
  public final Barrier titlesBarrier;

  /**
   * The view arguments are already resolved from the inflated hierarchy; the base constructor
   * stores the component and root before the fields are assigned.
   */
  protected LayoutTaskTypeRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView maxValueTitle, TextView minValueTitle, RadioGroup radioGroup,
      Group screenCenterGuideline, Barrier titlesBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxValueTitle = maxValueTitle;
    this.minValueTitle = minValueTitle;
    this.radioGroup = radioGroup;
    this.screenCenterGuideline = screenCenterGuideline;
    this.titlesBarrier = titlesBarrier;
  }

  /**
   * A non-null root supplies layout parameters for the inflated view; attachToRoot true also adds
   * that view to root.
   */
  @NonNull
  public static LayoutTaskTypeRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which XML to inflate, and the type argument fixes the
    // returned binding type.
    return ViewDataBinding.<LayoutTaskTypeRatingBinding>inflateInternal(inflater, R.layout.layout_task_type_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTaskTypeRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTaskTypeRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTaskTypeRatingBinding>inflateInternal(inflater, R.layout.layout_task_type_rating, null, false, component);
  }

  public static LayoutTaskTypeRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTaskTypeRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base bind builds around view, and the cast
    // narrows the result to this type.
    return (LayoutTaskTypeRatingBinding)bind(component, view, R.layout.layout_task_type_rating);
  }
}
