/*
 * Holds the single objectInstance argument for the engine map values screen and converts it to and
 * from a Bundle or a SavedStateHandle. Both write methods choose the stored form by checking at
 * runtime whether the ObjectInstance class implements Parcelable, then Serializable, and throw
 * UnsupportedOperationException if it implements neither. Both read methods require the key
 * "objectInstance" to be present, though its value may be null. So toBundle pairs with fromBundle,
 * and toSavedStateHandle pairs with fromSavedStateHandle.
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
 * The suppression covers the casts from the untyped stored value back to ObjectInstance?.
 */
@Suppress("UNCHECKED_CAST")
data class EngineMapValuesFragmentArgs(
  val objectInstance: ObjectInstance?,
) : NavArgs {
  /**
   * A null objectInstance is still written under the key, so fromBundle later finds the key and
   * returns null instead of throwing.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // The test looks at the declared class, not the value, so the same branch runs for every
    // value; if both interfaces were implemented, Parcelable would win.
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
    fun fromBundle(bundle: Bundle): EngineMapValuesFragmentArgs {
      // Setting this class's loader lets the Bundle find the ObjectInstance class when it
      // unparcels the stored value.
      bundle.setClassLoader(EngineMapValuesFragmentArgs::class.java.classLoader)
      val __objectInstance : ObjectInstance?
      if (bundle.containsKey("objectInstance")) {
        if (Parcelable::class.java.isAssignableFrom(ObjectInstance::class.java) ||
            Serializable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
          // If the key holds a value of some other type, this cast throws ClassCastException.
          __objectInstance = bundle.get("objectInstance") as ObjectInstance?
        } else {
          throw UnsupportedOperationException(ObjectInstance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"objectInstance\" is missing and does not have an android:defaultValue")
      }
      return EngineMapValuesFragmentArgs(__objectInstance)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EngineMapValuesFragmentArgs {
      val __objectInstance : ObjectInstance?
      if (savedStateHandle.contains("objectInstance")) {
        if (Parcelable::class.java.isAssignableFrom(ObjectInstance::class.java) ||
            Serializable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
          __objectInstance = savedStateHandle.get<ObjectInstance?>("objectInstance")
        } else {
          throw UnsupportedOperationException(ObjectInstance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"objectInstance\" is missing and does not have an android:defaultValue")
      }
      return EngineMapValuesFragmentArgs(__objectInstance)
    }
  }
}
