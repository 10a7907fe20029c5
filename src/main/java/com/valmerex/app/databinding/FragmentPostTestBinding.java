/*
 * Declares the binding type for the fragment_post_test layout. Public final fields hold the
 * layout's views, and the constructor sets each one once in a fixed parameter order. A protected,
 * bindable mViewData holds the bound PostTestQuestionsViewData. Every static inflate and bind
 * overload ends in the data binding library's inflateInternal or bind with this layout; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take it. setViewData is abstract, so a subclass decides how a new value schedules view
 * updates, while getViewData simply returns the field.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;

import com.valmerex.app.R;
import com.valmerex.app.posttests.PostTestQuestionsViewData;
import com.valmerex.app.views.ViewPagerFlipper;

/**
 * The inflate, bind methods are generated for each layout file
 * for which a binding class is generated. The class contains fields
 * for all identified views that have an ID.
 */
public abstract class FragmentPostTestBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final Guideline endGuideline;
  @NonNull
  public final View headerDivider;
  @NonNull
  public final TextView nextQuestionBtn;
  @NonNull
  public final TextView questionTitle;
  @NonNull
  public final ConstraintLayout questionsContainer;
  @NonNull
  public final TextView questionsOrdinalNumber;
  @NonNull
  public final ViewPagerFlipper questionsViewPager;
  @NonNull
  public final TextView screenTitle;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final TextView skipQuestionBtn;
  @NonNull
  public final Guideline startGuideline;
  @Bindable
  protected PostTestQuestionsViewData mViewData;

  /**
   * _localFieldCount is the number of observed slots the subclass will use. The views are stored
   * exactly as passed, so the caller must supply them in this parameter order.
   */
  protected FragmentPostTestBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Guideline endGuideline, View headerDivider, TextView nextQuestionBtn,
      TextView questionTitle, ConstraintLayout questionsContainer, TextView questionsOrdinalNumber,
      ViewPagerFlipper questionsViewPager, TextView screenTitle, NestedScrollView scrollView,
      TextView skipQuestionBtn, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.headerDivider = headerDivider;
    this.nextQuestionBtn = nextQuestionBtn;
    this.questionTitle = questionTitle;
    this.questionsContainer = questionsContainer;
    this.questionsOrdinalNumber = questionsOrdinalNumber;
    this.questionsViewPager = questionsViewPager;
    this.screenTitle = screenTitle;
    this.scrollView = scrollView;
    this.skipQuestionBtn = skipQuestionBtn;
    this.startGuideline = startGuideline;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root; with false, root may still be
   * used for layout parameters.
   */
  public static FragmentPostTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentPostTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentPostTestBinding>inflateInternal(
        inflater, R.layout.fragment_post_test, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, through the component overload.
   */
  public static FragmentPostTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentPostTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentPostTestBinding>inflateInternal(
        inflater, R.layout.fragment_post_test, null, false, component);
  }
  /**
   * Binds a view that has already been inflated; the view must come from the fragment_post_test
   * layout, because the result is cast to this type.
   */
  public static FragmentPostTestBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentPostTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPostTestBinding)bind(component, view, R.layout.fragment_post_test);
  }
  /**
   * Left to the subclass, which must store the value and request a rebind.
   */
  public abstract void setViewData(@Nullable PostTestQuestionsViewData viewData);
  public PostTestQuestionsViewData getViewData() {
    return mViewData;
  }
}
