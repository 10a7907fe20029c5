/*
 * Holds the two navigation arguments for the app-testing screen, a TestData object and a preview
 * flag, and converts them to and from a Bundle or a SavedStateHandle under the keys "testData" and
 * "isPreview". On write, the storage form for testData is chosen at runtime by checking whether
 * the TestData class implements Parcelable or Serializable. On read, the same check runs before
 * the cast. Both readers reject a missing key or a null value with IllegalArgumentException
 * instead of falling back to a default.
 */
package com.valmerex.app.apptesting

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valmerex.app.testtasks.TestData
import java.io.Serializable

data class AppTestingFragmentArgs(
  val testData: TestData,
  val isPreview: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a TestData implementing both interfaces is stored as
    // Parcelable; if it implements neither, the exception is thrown before any key is written.
    if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
      result.putParcelable("testData", this.testData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
      result.putSerializable("testData", this.testData as Serializable)
    } else {
      throw UnsupportedOperationException(TestData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isPreview", this.isPreview)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TestData::class.java)) {
      result.set("testData", this.testData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TestData::class.java)) {
      result.set("testData", this.testData as Serializable)
    } else {
      throw UnsupportedOperationException(TestData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isPreview", this.isPreview)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AppTestingFragmentArgs {
      // The class loader is set before reading so the bundle can unmarshal the app's TestData
      // class when testData is fetched.
      bundle.classLoader = AppTestingFragmentArgs::class.java.classLoader
      val __testData : TestData?
      if (bundle.containsKey("testData")) {
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java) ||
            Serializable::class.java.isAssignableFrom(TestData::class.java)) {
          // The bundle value is read untyped and cast, so a stored object of another class fails
          // here with ClassCastException.
          __testData = bundle.get("testData") as TestData?
        } else {
          throw UnsupportedOperationException(TestData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // containsKey is true even when null was stored under the key, so null needs its own
        // check.
        if (__testData == null) {
          throw IllegalArgumentException("Argument \"testData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"testData\" is missing and does not have an android:defaultValue")
      }
      val __isPreview : Boolean
      if (bundle.containsKey("isPreview")) {
        // getBoolean returns false for an absent key, which is why the containsKey check above
        // makes absence an error instead of a silent false.
        __isPreview = bundle.getBoolean("isPreview")
      } else {
        throw IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue")
      }
      return AppTestingFragmentArgs(__testData, __isPreview)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppTestingFragmentArgs {
      val __testData : TestData?
      if (savedStateHandle.contains("testData")) {
        if (Parcelable::class.java.isAssignableFrom(TestData::class.java) ||
            Serializable::class.java.isAssignableFrom(TestData::class.java)) {
          __testData = savedStateHandle.get<TestData?>("testData")
        } else {
          throw UnsupportedOperationException(TestData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__testData == null) {
          throw IllegalArgumentException("Argument \"testData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"testData\" is missing and does not have an android:defaultValue")
      }
      val __isPreview : Boolean?
      if (savedStateHandle.contains("isPreview")) {
        // The handle stores a boxed value, so isPreview is read as Boolean? and a stored null is
        // rejected below rather than treated as false.
        __isPreview = savedStateHandle["isPreview"]
        if (__isPreview == null) {
          throw IllegalArgumentException("Argument \"isPreview\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isPreview\" is missing and does not have an android:defaultValue")
      }
      return AppTestingFragmentArgs(__testData, __isPreview)
    }
  }
}
