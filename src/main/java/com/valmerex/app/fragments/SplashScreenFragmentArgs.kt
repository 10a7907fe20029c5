/*
 * Carries the splash screen's two navigation arguments, a Uri and a force-logout flag, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "intentData" and
 * "isForceLogout". toBundle and toSavedStateHandle write both keys. The two companion readers
 * rebuild an instance and fall back to null and false when a key is absent. Writers and readers
 * must use the same key strings, so renaming a key means changing every method here.
 */
package com.valmerex.app.fragments

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SplashScreenFragmentArgs(
  val intentData: Uri? = null,
  val isForceLogout: Boolean = false,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Uri implements Parcelable, so this branch is the one taken; the Serializable branch would
    // only matter for a type that is not Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
      result.putParcelable("intentData", this.intentData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
      result.putSerializable("intentData", this.intentData as Serializable?)
    }
    result.putBoolean("isForceLogout", this.isForceLogout)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
      result.set("intentData", this.intentData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
      result.set("intentData", this.intentData as Serializable?)
    }
    result.set("isForceLogout", this.isForceLogout)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SplashScreenFragmentArgs {
      // The class loader is set before reading so that the parcelled Uri can be unpacked from the
      // bundle.
      bundle.classLoader = SplashScreenFragmentArgs::class.java.classLoader
      val __intentData : Uri?
      if (bundle.containsKey("intentData")) {
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
            Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          // A key that is present but holds null gives a null intentData, the same result as a
          // missing key.
          __intentData = bundle.get("intentData") as Uri?
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __intentData = null
      }
      val __isForceLogout : Boolean
      if (bundle.containsKey("isForceLogout")) {
        __isForceLogout = bundle.getBoolean("isForceLogout")
      } else {
        __isForceLogout = false
      }
      return SplashScreenFragmentArgs(__intentData, __isForceLogout)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SplashScreenFragmentArgs {
      val __intentData : Uri?
      if (savedStateHandle.contains("intentData")) {
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
            Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          __intentData = savedStateHandle.get<Uri?>("intentData")
         } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __intentData = null
      }
      val __isForceLogout : Boolean?
      if (savedStateHandle.contains("isForceLogout")) {
        __isForceLogout = savedStateHandle["isForceLogout"]
        // Unlike fromBundle, this path rejects a stored null because the flag is a non-null
        // Boolean; only a missing key falls back to false.
        if (__isForceLogout == null) {
          throw IllegalArgumentException("Argument \"isForceLogout\" of type boolean does not support null values")
        }
      } else {
        __isForceLogout = false
      }
      return SplashScreenFragmentArgs(__intentData, __isForceLogout)
    }
  }
}
