/*
 * Gives typed access to the views of the fragment_pre_test_questions layout and to one bindable
 * PreTestQuestionsViewData value. Each static inflate and bind factory passes that layout id to
 * ViewDataBinding.inflateInternal or bind, and the data binding library then builds the concrete
 * subclass. The constructor only stores the views it is handed. Setting the view data is left
 * abstract, so the subclass can mark its state dirty and schedule a rebind; getViewData reads back
 * the shared mViewData field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;
import com.valmerex.app.pretestquestions.PreTestQuestionsViewData;
import com.valmerex.app.views.ViewPagerFlipper;

public abstract class FragmentPreTestQuestionsBinding extends ViewDataBinding {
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
  public final TextView screenDescription;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Holds the last value passed to setViewData and stays null until one is set. The subclass reads
   * it on each rebind, and getViewData returns it unchanged.
   */
  @Bindable
  protected PreTestQuestionsViewData mViewData;

  /**
   * _localFieldCount tells the base class how many observable values this binding will track. The
   * views are stored exactly as passed, so the subclass must supply them in this parameter order.
   */
  protected FragmentPreTestQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endGuideline, View headerDivider, TextView nextQuestionBtn,
      TextView questionTitle, ConstraintLayout questionsContainer, TextView questionsOrdinalNumber,
      ViewPagerFlipper questionsViewPager, TextView screenDescription, TextView screenTitle,
      NestedScrollView scrollView, Guideline startGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.headerDivider = headerDivider;
    this.nextQuestionBtn = nextQuestionBtn;
    this.questionTitle = questionTitle;
    this.questionsContainer = questionsContainer;
    this.questionsOrdinalNumber = questionsOrdinalNumber;
    this.questionsViewPager = questionsViewPager;
    this.screenDescription = screenDescription;
    this.screenTitle = screenTitle;
    this.scrollView = scrollView;
    this.startGuideline = startGuideline;
  }

  /**
   * Implementations are expected to store the value in mViewData and request a rebind. A null
   * value is allowed and leaves the bound views at their default values.
   */
  public abstract void setViewData(@Nullable PreTestQuestionsViewData viewData);

  @Nullable
  public PreTestQuestionsViewData getViewData() {
    return mViewData;
  }

  /**
   * Uses DataBindingUtil's default component, so callers need not supply one.
   */
  @NonNull
  public static FragmentPreTestQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true and root is not null, the inflated layout
   * is added to root.
   */
  @NonNull
  @Deprecated
  public static FragmentPreTestQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreTestQuestionsBinding>inflateInternal(inflater, R.layout.fragment_pre_test_questions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreTestQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreTestQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so no parent layout params are applied and the
    // caller must add the root view itself.
    return ViewDataBinding.<FragmentPreTestQuestionsBinding>inflateInternal(inflater, R.layout.fragment_pre_test_questions, null, false, component);
  }

  /**
   * Expects a view that was inflated from fragment_pre_test_questions, and uses the default
   * component.
   */
  public static FragmentPreTestQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreTestQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPreTestQuestionsBinding)bind(component, view, R.layout.fragment_pre_test_questions);
  }
}
