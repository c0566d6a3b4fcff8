/*
 * Carries a single nullable ObjectInstance navigation argument under the key "objectInstance",
 * writing it to and reading it from a Bundle or a SavedStateHandle. Whether the value goes in as
 * Parcelable or as Serializable depends on the ObjectInstance class, not on the value, so a null
 * argument takes the same path. A class implementing neither makes every method throw
 * UnsupportedOperationException. The readers require the key to exist but accept a null value
 * under it.
 */
package com.dalrarel.sbs.ui.features.main.enginemap

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.dalrarel.common.models.objects.ObjectInstance

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * Equality and copy come from the data class, so two argument sets holding the same ObjectInstance
 * compare equal.
 */
data class EngineMapPointsReadOnlyFragmentArgs(
  val objectInstance: ObjectInstance?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a class implementing both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
      result.putParcelable("objectInstance", this.objectInstance as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
      result.putSerializable("objectInstance", this.objectInstance as Serializable?)
    } else {
      throw UnsupportedOperationException(ObjectInstance::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // This uses the same Parcelable-before-Serializable order as toBundle, so both containers hold
    // the value the same way.
    if (Parcelable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
      result.set("objectInstance", this.objectInstance as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
      result.set("objectInstance", this.objectInstance as Serializable?)
    } else {
      throw UnsupportedOperationException(ObjectInstance::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EngineMapPointsReadOnlyFragmentArgs {
      // Setting the class loader lets the bundle find the app's ObjectInstance class when it
      // unparcels the value.
      bundle.setClassLoader(EngineMapPointsReadOnlyFragmentArgs::class.java.classLoader)
      val __objectInstance : ObjectInstance?
      if (bundle.containsKey("objectInstance")) {
        if (Parcelable::class.java.isAssignableFrom(ObjectInstance::class. java) ||
            Serializable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
          // The stored object is cast back, and a key present with a null value yields arguments
          // holding null.
          __objectInstance = bundle.get("objectInstance") as ObjectInstance?
        } else {
          throw UnsupportedOperationException(ObjectInstance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key is an error, whereas a null value under the key is accepted.
        throw IllegalArgumentException("Required argument \"objectInstance\" is missing and does not have an android:defaultValue")
      }
      return EngineMapPointsReadOnlyFragmentArgs(__objectInstance)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EngineMapPointsReadOnlyFragmentArgs {
      val __objectInstance : ObjectInstance?
      if (savedStateHandle.contains("objectInstance")) {
        if (Parcelable::class.java.isAssignableFrom(ObjectInstance::class. java) ||
            Serializable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
          // The handle returns whatever was stored under the key, which may be null.
          __objectInstance = savedStateHandle.get<ObjectInstance?>("objectInstance")
        } else {
          throw UnsupportedOperationException(ObjectInstance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // This matches fromBundle: a missing key throws, and a stored null is returned as null.
        throw IllegalArgumentException("Required argument \"objectInstance\" is missing and does not have an android:defaultValue")
      }
      return EngineMapPointsReadOnlyFragmentArgs(__objectInstance)
    }
  }
}
