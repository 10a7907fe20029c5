/*
 * Abstract data binding for the fragment_available_tests screen, holding its header views, layout
 * guidelines, a swipe-to-refresh list and an empty-state group. It also holds two bindable
 * variables: view data for the screen and a view model for the test cards. Views are final fields
 * set once in the constructor from a subclass that locates them. The variable setters are abstract
 * so the concrete binding can mark itself dirty and schedule a rebind. The getters return whatever
 * was last stored. The static inflate and bind factories resolve the concrete binding through
 * ViewDataBinding by the fragment_available_tests layout id.
 */
package com.valmerex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmerex.app.R;
import com.valmerex.app.availabletests.AvailableTestsScreenViewData;
import com.valmerex.app.viewmodels.TestDataViewModel;
import com.valmerex.app.views.EmptyViewRecyclerView;

public abstract class FragmentAvailableTestsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final Group noTestAvailableGroup;

  @NonNull
  public final AppCompatImageView noTestAvailableImageView;

  @NonNull
  public final TextView noTestsAvailableTitle;

  /**
   * An EmptyViewRecyclerView, not a plain RecyclerView. The concrete binding gives it
   * noTestAvailableGroup as its empty view.
   */
  @NonNull
  public final EmptyViewRecyclerView recyclerView;

  @NonNull
  public final TextView screenTitle;

  @NonNull
  public final AppCompatImageView settingsButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout testListContainer;

  @NonNull
  public final Guideline testsCenterGuideline;

  @NonNull
  public final Guideline testsEndGuideline;

  @NonNull
  public final Guideline testsStartGuideline;

  @NonNull
  public final TextView userEmail;

  /**
   * Screen view data. The concrete binding reads its user email into the userEmail text view. It
   * stays null until setViewData is called.
   */
  @Bindable
  protected AvailableTestsScreenViewData mViewData;

  /**
   * Test cards view model. The concrete binding reads it when the list is pulled to refresh. While
   * it is null, a refresh does nothing.
   */
  @Bindable
  protected TestDataViewModel mTestCardsViewModel;

  /**
   * Views are matched to parameters by position. Several share a type, such as the five Guidelines
   * and three TextViews, so the caller's order decides which widget lands in which field.
   */
  protected FragmentAvailableTestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline endGuideline, View headerDivider, Group noTestAvailableGroup,
      AppCompatImageView noTestAvailableImageView, TextView noTestsAvailableTitle,
      EmptyViewRecyclerView recyclerView, TextView screenTitle, AppCompatImageView settingsButton,
      Guideline startGuideline, SwipeRefreshLayout swipeRefreshLayout,
      ConstraintLayout testListContainer, Guideline testsCenterGuideline,
      Guideline testsEndGuideline, Guideline testsStartGuideline, TextView userEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endGuideline = endGuideline;
    this.headerDivider = headerDivider;
    this.noTestAvailableGroup = noTestAvailableGroup;
    this.noTestAvailableImageView = noTestAvailableImageView;
    this.noTestsAvailableTitle = noTestsAvailableTitle;
    this.recyclerView = recyclerView;
    this.screenTitle = screenTitle;
    this.settingsButton = settingsButton;
    this.startGuideline = startGuideline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.testListContainer = testListContainer;
    this.testsCenterGuideline = testsCenterGuideline;
    this.testsEndGuideline = testsEndGuideline;
    this.testsStartGuideline = testsStartGuideline;
    this.userEmail = userEmail;
  }

  /**
   * Implementations must store the value in mViewData and schedule a rebind, because getViewData
   * and the binding pass both read that field.
   */
  public abstract void setViewData(@Nullable AvailableTestsScreenViewData viewData);

  @Nullable
  public AvailableTestsScreenViewData getViewData() {
    // Returns the stored reference as is, and null before any set.
    return mViewData;
  }

  /**
   * Like setViewData, an implementation must store into mTestCardsViewModel so that the getter and
   * the refresh callback see the new model.
   */
  public abstract void setTestCardsViewModel(@Nullable TestDataViewModel testCardsViewModel);

  @Nullable
  public TestDataViewModel getTestCardsViewModel() {
    return mTestCardsViewModel;
  }

  @NonNull
  public static FragmentAvailableTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvailableTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root. With false, root only contributes layout
    // parameters.
    return ViewDataBinding.<FragmentAvailableTestsBinding>inflateInternal(inflater, R.layout.fragment_available_tests, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAvailableTestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvailableTestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent. This is typical for a fragment that returns the root
    // view itself.
    return ViewDataBinding.<FragmentAvailableTestsBinding>inflateInternal(inflater, R.layout.fragment_available_tests, null, false, component);
  }

  public static FragmentAvailableTestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAvailableTestsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by layout id and casts it. The view must
    // be a fragment_available_tests root.
    return (FragmentAvailableTestsBinding)bind(component, view, R.layout.fragment_available_tests);
  }
}
