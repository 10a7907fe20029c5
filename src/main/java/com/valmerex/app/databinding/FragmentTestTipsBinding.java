/*
 * Exposes the test tips screen's views, including the tip pager and its dots indicator, together
 * with the TestTipsViewData that FragmentTestTipsBindingImpl uses for the title and the next-tip
 * button. Factory methods without a component argument fetch DataBindingUtil.getDefaultComponent()
 * and delegate to the overloads that take one. Those inflate or bind R.layout.fragment_test_tips
 * through ViewDataBinding and return the concrete binding, whose constructor fills the final view
 * fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valmerex.app.R;
import com.valmerex.app.model.TestTipsViewData;

public abstract class FragmentTestTipsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView nextTipBtn;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ViewPager2 tipsViewPager;

  @NonNull
  public final TabLayout viewPagerDotsIndicator;

  /**
   * Null until setViewData is called; getViewData returns whatever was last set, null included.
   */
  @Bindable
  protected TestTipsViewData mViewData;

  /**
   * _localFieldCount is 2 in FragmentTestTipsBindingImpl, one slot for each LiveData it observes.
   */
  protected FragmentTestTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline endGuideline, View headerDivider, ConstraintLayout mainContainer, TextView nextTipBtn,
      TextView screenTitle, Guideline startGuideline, ViewPager2 tipsViewPager,
      TabLayout viewPagerDotsIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.headerDivider = headerDivider;
    this.mainContainer = mainContainer;
    this.nextTipBtn = nextTipBtn;
    this.screenTitle = screenTitle;
    this.startGuideline = startGuideline;
    this.tipsViewPager = tipsViewPager;
    this.viewPagerDotsIndicator = viewPagerDotsIndicator;
  }

  public abstract void setViewData(TestTipsViewData viewData);

  public TestTipsViewData getViewData() {
    return mViewData;
  }

  @NonNull
  public static FragmentTestTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params for the inflated root view, and with attachToRoot
    // true the view is also added to it.
    return ViewDataBinding.<FragmentTestTipsBinding>inflateInternal(inflater, R.layout.fragment_test_tips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentTestTipsBinding>inflateInternal(inflater, R.layout.fragment_test_tips, null, false, component);
  }

  public static FragmentTestTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast assumes it came from
    // R.layout.fragment_test_tips.
    return (FragmentTestTipsBinding)bind(component, view, R.layout.fragment_test_tips);
  }
}
