/*
 * Maps layout resource ids and root-view tags of 34 layouts to their concrete ViewDataBinding
 * classes. getDataBinder translates an R.layout id through INTERNAL_LAYOUT_ID_LOOKUP into a dense
 * local number, switches on it, checks the root view's tag string and constructs the matching
 * binding. getLayoutId goes the other way, from tag string to R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a bindable-property number into its name
 * through InnerBrLookup. Every table is static and filled once, so instances carry no state, and
 * the tables and the switch must be changed together when a layout is added or renamed.
 */
package com.valmerex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmerex.app.R;
import com.valmerex.app.databinding.ActivityBaseRefactoredBindingImpl;
import com.valmerex.app.databinding.ActivitySplashScreenBindingImpl;
import com.valmerex.app.databinding.DialogAuthRequiredBindingImpl;
import com.valmerex.app.databinding.DialogRecordPausedBindingImpl;
import com.valmerex.app.databinding.DialogScenarioBindingImpl;
import com.valmerex.app.databinding.FragmentAppTestingBindingImpl;
import com.valmerex.app.databinding.FragmentAvailableTestsBindingImpl;
import com.valmerex.app.databinding.FragmentLoginBindingImpl;
import com.valmerex.app.databinding.FragmentPostTestBindingImpl;
import com.valmerex.app.databinding.FragmentPreTestQuestionsBindingImpl;
import com.valmerex.app.databinding.FragmentSampleRecordingValidationBindingImpl;
import com.valmerex.app.databinding.FragmentTestCompatibilityCheckBindingImpl;
import com.valmerex.app.databinding.FragmentTestFinishedBindingImpl;
import com.valmerex.app.databinding.FragmentTestTipStartRecordingBindingImpl;
import com.valmerex.app.databinding.FragmentTestTipsBindingImpl;
import com.valmerex.app.databinding.FragmentTestUploadingBindingImpl;
import com.valmerex.app.databinding.FragmentWebTestingBindingImpl;
import com.valmerex.app.databinding.FragmentWebTestingBottomSheetBindingImpl;
import com.valmerex.app.databinding.ItemAvailableTestBindingImpl;
import com.valmerex.app.databinding.ItemUnavailableTestBindingImpl;
import com.valmerex.app.databinding.LayoutAppTestingBubbleIconBindingImpl;
import com.valmerex.app.databinding.LayoutAppTestingContentBindingImpl;
import com.valmerex.app.databinding.LayoutAppTestingScenarioBindingImpl;
import com.valmerex.app.databinding.LayoutTaskTypeMultipleOptionsBindingImpl;
import com.valmerex.app.databinding.LayoutTaskTypeRatingBindingImpl;
import com.valmerex.app.databinding.LayoutTaskTypeRatingSliderBindingImpl;
import com.valmerex.app.databinding.LayoutTaskTypeSusQuestionBindingImpl;
import com.valmerex.app.databinding.LayoutTaskTypeTestTaskBindingImpl;
import com.valmerex.app.databinding.LayoutTaskTypeUrlRedirectBindingImpl;
import com.valmerex.app.databinding.LayoutTaskTypeVerbalBindingImpl;
import com.valmerex.app.databinding.LayoutTaskTypeWrittenBindingImpl;
import com.valmerex.app.databinding.SplashScreenFragmentBindingImpl;
import com.valmerex.app.databinding.ViewAppTestingPauseBindingImpl;
import com.valmerex.app.databinding.ViewAppTestingStartTestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static tables below, so separate instances
 * behave identically and share one copy of each table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run densely from 1 to 34 with no gaps or repeats. Each value must appear
   * once in the static block and once as a switch case in getDataBinder, and must stay above 0,
   * because 0 is what SparseIntArray.get returns for an unknown layout id and is read as "not
   * handled".
   */
  private static final int LAYOUT_ACTIVITYBASEREFACTORED = 1;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 2;

  private static final int LAYOUT_DIALOGAUTHREQUIRED = 3;

  private static final int LAYOUT_DIALOGRECORDPAUSED = 4;

  private static final int LAYOUT_DIALOGSCENARIO = 5;

  private static final int LAYOUT_FRAGMENTAPPTESTING = 6;

  private static final int LAYOUT_FRAGMENTAVAILABLETESTS = 7;

  private static final int LAYOUT_FRAGMENTLOGIN = 8;

  private static final int LAYOUT_FRAGMENTPOSTTEST = 9;

  private static final int LAYOUT_FRAGMENTPRETESTQUESTIONS = 10;

  private static final int LAYOUT_FRAGMENTSAMPLERECORDINGVALIDATION = 11;

  private static final int LAYOUT_FRAGMENTTESTCOMPATIBILITYCHECK = 12;

  private static final int LAYOUT_FRAGMENTTESTFINISHED = 13;

  private static final int LAYOUT_FRAGMENTTESTTIPSTARTRECORDING = 14;

  private static final int LAYOUT_FRAGMENTTESTTIPS = 15;

  private static final int LAYOUT_FRAGMENTTESTUPLOADING = 16;

  private static final int LAYOUT_FRAGMENTWEBTESTING = 17;

  private static final int LAYOUT_FRAGMENTWEBTESTINGBOTTOMSHEET = 18;

  private static final int LAYOUT_ITEMAVAILABLETEST = 19;

  private static final int LAYOUT_ITEMUNAVAILABLETEST = 20;

  private static final int LAYOUT_LAYOUTAPPTESTINGBUBBLEICON = 21;

  private static final int LAYOUT_LAYOUTAPPTESTINGCONTENT = 22;

  private static final int LAYOUT_LAYOUTAPPTESTINGSCENARIO = 23;

  private static final int LAYOUT_LAYOUTTASKTYPEMULTIPLEOPTIONS = 24;

  private static final int LAYOUT_LAYOUTTASKTYPERATING = 25;

  private static final int LAYOUT_LAYOUTTASKTYPERATINGSLIDER = 26;

  private static final int LAYOUT_LAYOUTTASKTYPESUSQUESTION = 27;

  private static final int LAYOUT_LAYOUTTASKTYPETESTTASK = 28;

  private static final int LAYOUT_LAYOUTTASKTYPEURLREDIRECT = 29;

  private static final int LAYOUT_LAYOUTTASKTYPEVERBAL = 30;

  private static final int LAYOUT_LAYOUTTASKTYPEWRITTEN = 31;

  private static final int LAYOUT_SPLASHSCREENFRAGMENT = 32;

  private static final int LAYOUT_VIEWAPPTESTINGPAUSE = 33;

  private static final int LAYOUT_VIEWAPPTESTINGSTARTTEST = 34;

  /**
   * Translates R.layout ids, which are large resource numbers, into the small local numbers above
   * so getDataBinder can switch on constants. The initial capacity of 34 equals the number of put
   * calls, so filling it never grows the arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each pair
    // ties one R.layout field to its local number; a layout left out here is never reached by the
    // switch, even if its case exists, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_refactored, LAYOUT_ACTIVITYBASEREFACTORED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auth_required, LAYOUT_DIALOGAUTHREQUIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_paused, LAYOUT_DIALOGRECORDPAUSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_scenario, LAYOUT_DIALOGSCENARIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_testing, LAYOUT_FRAGMENTAPPTESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_available_tests, LAYOUT_FRAGMENTAVAILABLETESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_test, LAYOUT_FRAGMENTPOSTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pre_test_questions, LAYOUT_FRAGMENTPRETESTQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sample_recording_validation, LAYOUT_FRAGMENTSAMPLERECORDINGVALIDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_compatibility_check, LAYOUT_FRAGMENTTESTCOMPATIBILITYCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_finished, LAYOUT_FRAGMENTTESTFINISHED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_tip_start_recording, LAYOUT_FRAGMENTTESTTIPSTARTRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_tips, LAYOUT_FRAGMENTTESTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_uploading, LAYOUT_FRAGMENTTESTUPLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_testing, LAYOUT_FRAGMENTWEBTESTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_testing_bottom_sheet, LAYOUT_FRAGMENTWEBTESTINGBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_available_test, LAYOUT_ITEMAVAILABLETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unavailable_test, LAYOUT_ITEMUNAVAILABLETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_testing_bubble_icon, LAYOUT_LAYOUTAPPTESTINGBUBBLEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_testing_content, LAYOUT_LAYOUTAPPTESTINGCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_testing_scenario, LAYOUT_LAYOUTAPPTESTINGSCENARIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_type_multiple_options, LAYOUT_LAYOUTTASKTYPEMULTIPLEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_type_rating, LAYOUT_LAYOUTTASKTYPERATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_type_rating_slider, LAYOUT_LAYOUTTASKTYPERATINGSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_type_sus_question, LAYOUT_LAYOUTTASKTYPESUSQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_type_test_task, LAYOUT_LAYOUTTASKTYPETESTTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_type_url_redirect, LAYOUT_LAYOUTTASKTYPEURLREDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_type_verbal, LAYOUT_LAYOUTTASKTYPEVERBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_type_written, LAYOUT_LAYOUTTASKTYPEWRITTEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.splash_screen_fragment, LAYOUT_SPLASHSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_testing_pause, LAYOUT_VIEWAPPTESTINGPAUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_testing_start_test, LAYOUT_VIEWAPPTESTINGSTARTTEST);
  }

  /**
   * Builds the binding for a single-root layout. Example: for R.layout.fragment_login the lookup
   * gives 8, the root view's tag must equal "layout/fragment_login_0", and a
   * FragmentLoginBindingImpl wrapping component and view is returned; the same view tagged
   * "layout/fragment_login_1" instead raises IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for keys it does not hold, so any layout id outside the 34
    // entries yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only mapped layouts reach the tag checks; unmapped ids drop straight to the null return
    // without calling anything on view.
    if(localizedLayoutId > 0) {
      // The tag is required before the switch; a missing tag is reported as a plain
      // RuntimeException rather than IllegalArgumentException, so callers catching only the latter
      // will not intercept it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through into the next,
      // and since the table only holds values 1 to 34 a mapped layout always hits a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASEREFACTORED: {
          // equals is called on the string literal, so a tag that is not a String, or a String
          // with any other text, fails the match and reaches the throw rather than causing a
          // ClassCastException.
          if ("layout/activity_base_refactored_0".equals(tag)) {
            return new ActivityBaseRefactoredBindingImpl(component, view);
          }
          // The received tag is concatenated into the message, so a mismatched tag of any type
          // appears there in its string form.
          throw new IllegalArgumentException("The tag for activity_base_refactored is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new ActivitySplashScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTHREQUIRED: {
          if ("layout/dialog_auth_required_0".equals(tag)) {
            return new DialogAuthRequiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_auth_required is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDPAUSED: {
          if ("layout/dialog_record_paused_0".equals(tag)) {
            return new DialogRecordPausedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record_paused is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSCENARIO: {
          if ("layout/dialog_scenario_0".equals(tag)) {
            return new DialogScenarioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_scenario is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPTESTING: {
          if ("layout/fragment_app_testing_0".equals(tag)) {
            return new FragmentAppTestingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_testing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAVAILABLETESTS: {
          if ("layout/fragment_available_tests_0".equals(tag)) {
            return new FragmentAvailableTestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_available_tests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTTEST: {
          if ("layout/fragment_post_test_0".equals(tag)) {
            return new FragmentPostTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRETESTQUESTIONS: {
          if ("layout/fragment_pre_test_questions_0".equals(tag)) {
            return new FragmentPreTestQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pre_test_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAMPLERECORDINGVALIDATION: {
          if ("layout/fragment_sample_recording_validation_0".equals(tag)) {
            return new FragmentSampleRecordingValidationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sample_recording_validation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTCOMPATIBILITYCHECK: {
          if ("layout/fragment_test_compatibility_check_0".equals(tag)) {
            return new FragmentTestCompatibilityCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_compatibility_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTFINISHED: {
          if ("layout/fragment_test_finished_0".equals(tag)) {
            return new FragmentTestFinishedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_finished is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTTIPSTARTRECORDING: {
          if ("layout/fragment_test_tip_start_recording_0".equals(tag)) {
            return new FragmentTestTipStartRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_tip_start_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTTIPS: {
          if ("layout/fragment_test_tips_0".equals(tag)) {
            return new FragmentTestTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTUPLOADING: {
          if ("layout/fragment_test_uploading_0".equals(tag)) {
            return new FragmentTestUploadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_uploading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBTESTING: {
          if ("layout/fragment_web_testing_0".equals(tag)) {
            return new FragmentWebTestingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_testing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBTESTINGBOTTOMSHEET: {
          if ("layout/fragment_web_testing_bottom_sheet_0".equals(tag)) {
            return new FragmentWebTestingBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_testing_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAVAILABLETEST: {
          if ("layout/item_available_test_0".equals(tag)) {
            return new ItemAvailableTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_available_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNAVAILABLETEST: {
          if ("layout/item_unavailable_test_0".equals(tag)) {
            return new ItemUnavailableTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unavailable_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPTESTINGBUBBLEICON: {
          if ("layout/layout_app_testing_bubble_icon_0".equals(tag)) {
            return new LayoutAppTestingBubbleIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_testing_bubble_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPTESTINGCONTENT: {
          if ("layout/layout_app_testing_content_0".equals(tag)) {
            return new LayoutAppTestingContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_testing_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAPPTESTINGSCENARIO: {
          if ("layout/layout_app_testing_scenario_0".equals(tag)) {
            return new LayoutAppTestingScenarioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_testing_scenario is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTASKTYPEMULTIPLEOPTIONS: {
          if ("layout/layout_task_type_multiple_options_0".equals(tag)) {
            return new LayoutTaskTypeMultipleOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_task_type_multiple_options is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTASKTYPERATING: {
          if ("layout/layout_task_type_rating_0".equals(tag)) {
            return new LayoutTaskTypeRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_task_type_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTASKTYPERATINGSLIDER: {
          if ("layout/layout_task_type_rating_slider_0".equals(tag)) {
            return new LayoutTaskTypeRatingSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_task_type_rating_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTASKTYPESUSQUESTION: {
          if ("layout/layout_task_type_sus_question_0".equals(tag)) {
            return new LayoutTaskTypeSusQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_task_type_sus_question is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTASKTYPETESTTASK: {
          if ("layout/layout_task_type_test_task_0".equals(tag)) {
            return new LayoutTaskTypeTestTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_task_type_test_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTASKTYPEURLREDIRECT: {
          if ("layout/layout_task_type_url_redirect_0".equals(tag)) {
            return new LayoutTaskTypeUrlRedirectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_task_type_url_redirect is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTASKTYPEVERBAL: {
          if ("layout/layout_task_type_verbal_0".equals(tag)) {
            return new LayoutTaskTypeVerbalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_task_type_verbal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTASKTYPEWRITTEN: {
          if ("layout/layout_task_type_written_0".equals(tag)) {
            return new LayoutTaskTypeWrittenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_task_type_written is invalid. Received: " + tag);
        }
        // Case 32 and case 2 both concern splash layouts but have distinct tags and binding
        // classes; each tag string matches only its own layout name, so the two are not
        // interchangeable.
        case  LAYOUT_SPLASHSCREENFRAGMENT: {
          if ("layout/splash_screen_fragment_0".equals(tag)) {
            return new SplashScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for splash_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPTESTINGPAUSE: {
          if ("layout/view_app_testing_pause_0".equals(tag)) {
            return new ViewAppTestingPauseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_app_testing_pause is invalid. Received: " + tag);
        }
        // Last case: its number, 34, is the highest local value and equals the entry count of both
        // lookup tables.
        case  LAYOUT_VIEWAPPTESTINGSTARTTEST: {
          if ("layout/view_app_testing_start_test_0".equals(tag)) {
            return new ViewAppTestingStartTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_app_testing_start_test is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table. A null binding signals that this mapper
    // does not handle the layout, leaving it to other mappers such as the one listed by
    // collectDependencies.
    return null;
  }

  /**
   * Multi-root variant, where views holds the roots of one inflated layout. It returns null for a
   * null or empty array, throws RuntimeException when the layout is mapped but the first root has
   * no tag, and returns null in every other case, including mapped layouts with a tagged first
   * root.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below is never read from a null or zero-length array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: 0 means the layout is outside this mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other entries of views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout id. Example:
   * "layout/dialog_scenario_0" returns R.layout.dialog_scenario, while null or any text not among
   * the 34 keys returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null, the same value used for an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here triggers that holder class's static initializer on
    // first use, so the map is built only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get gives null for an absent key; that null is mapped to 0 instead of being unboxed,
    // which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a bindable-property number, or null for any number outside 0 to
   * 4. Example: 3 gives "viewData", while 7 gives null, since SparseArray.get returns null for
   * absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access here initializes InnerBrLookup, filling its table once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers whose layouts and properties are resolved alongside this one. The list has
   * exactly one entry, the baseAdapters mapper from the androidx data binding library, and a new
   * list and mapper instance are built on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: by Java class-initialization rules its static table is built the first time
   * sKeys is read, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 equals the five entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys run from 0 to 4 without gaps; each maps to exactly one property name, and
      // convertBrIdToString returns these strings unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "scenarioText");
      sKeys.put(2, "testCardsViewModel");
      sKeys.put(3, "viewData");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId; like InnerBrLookup it is built on first
   * read of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 34, HashMap rounds its table up to 64 buckets with a resize
     * threshold of 48 at the default load factor, so the 34 entries are inserted without
     * rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key is the exact tag string tested by the matching switch case in getDataBinder; if a
      // tag is changed in one place but not the other, getLayoutId and getDataBinder disagree
      // about which layout a view belongs to.
      sKeys.put("layout/activity_base_refactored_0", R.layout.activity_base_refactored);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/dialog_auth_required_0", R.layout.dialog_auth_required);
      sKeys.put("layout/dialog_record_paused_0", R.layout.dialog_record_paused);
      sKeys.put("layout/dialog_scenario_0", R.layout.dialog_scenario);
      sKeys.put("layout/fragment_app_testing_0", R.layout.fragment_app_testing);
      sKeys.put("layout/fragment_available_tests_0", R.layout.fragment_available_tests);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_post_test_0", R.layout.fragment_post_test);
      sKeys.put("layout/fragment_pre_test_questions_0", R.layout.fragment_pre_test_questions);
      sKeys.put("layout/fragment_sample_recording_validation_0", R.layout.fragment_sample_recording_validation);
      sKeys.put("layout/fragment_test_compatibility_check_0", R.layout.fragment_test_compatibility_check);
      sKeys.put("layout/fragment_test_finished_0", R.layout.fragment_test_finished);
      sKeys.put("layout/fragment_test_tip_start_recording_0", R.layout.fragment_test_tip_start_recording);
      sKeys.put("layout/fragment_test_tips_0", R.layout.fragment_test_tips);
      sKeys.put("layout/fragment_test_uploading_0", R.layout.fragment_test_uploading);
      sKeys.put("layout/fragment_web_testing_0", R.layout.fragment_web_testing);
      sKeys.put("layout/fragment_web_testing_bottom_sheet_0", R.layout.fragment_web_testing_bottom_sheet);
      sKeys.put("layout/item_available_test_0", R.layout.item_available_test);
      sKeys.put("layout/item_unavailable_test_0", R.layout.item_unavailable_test);
      sKeys.put("layout/layout_app_testing_bubble_icon_0", R.layout.layout_app_testing_bubble_icon);
      sKeys.put("layout/layout_app_testing_content_0", R.layout.layout_app_testing_content);
      sKeys.put("layout/layout_app_testing_scenario_0", R.layout.layout_app_testing_scenario);
      sKeys.put("layout/layout_task_type_multiple_options_0", R.layout.layout_task_type_multiple_options);
      sKeys.put("layout/layout_task_type_rating_0", R.layout.layout_task_type_rating);
      sKeys.put("layout/layout_task_type_rating_slider_0", R.layout.layout_task_type_rating_slider);
      sKeys.put("layout/layout_task_type_sus_question_0", R.layout.layout_task_type_sus_question);
      sKeys.put("layout/layout_task_type_test_task_0", R.layout.layout_task_type_test_task);
      sKeys.put("layout/layout_task_type_url_redirect_0", R.layout.layout_task_type_url_redirect);
      sKeys.put("layout/layout_task_type_verbal_0", R.layout.layout_task_type_verbal);
      sKeys.put("layout/layout_task_type_written_0", R.layout.layout_task_type_written);
      sKeys.put("layout/splash_screen_fragment_0", R.layout.splash_screen_fragment);
      sKeys.put("layout/view_app_testing_pause_0", R.layout.view_app_testing_pause);
      // 34 entries in total, one per local layout number, so every layout the switch can build is
      // also reachable from its tag here.
      sKeys.put("layout/view_app_testing_start_test_0", R.layout.view_app_testing_start_test);
    }
  }
}
