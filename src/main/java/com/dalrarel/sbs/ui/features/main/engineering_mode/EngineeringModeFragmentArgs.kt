/*
 * Holds the one required navigation argument, an ObjectInstance stored under the key
 * objectInstance, and converts it to and from a Bundle or a SavedStateHandle. Writers and readers
 * choose the storage form from the declared ObjectInstance class, checking Parcelable before
 * Serializable, so every instance takes the same path. Readers reject a missing key or a stored
 * null with IllegalArgumentException. Both readers and writers throw UnsupportedOperationException
 * when the class is neither form.
 */
package com.dalrarel.sbs.ui.features.main.engineering_mode

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class EngineeringModeFragmentArgs(
  val objectInstance: com.dalrarel.common.models.objects.ObjectInstance
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared class, not on objectInstance's runtime type, so the branch
    // taken is the same on every call.
    if (Parcelable::class.java.isAssignableFrom(com.dalrarel.common.models.objects.ObjectInstance::class.java)) {
      result.putParcelable("objectInstance", this.objectInstance as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(com.dalrarel.common.models.objects.ObjectInstance::class.java)) {
      result.putSerializable("objectInstance", this.objectInstance as Serializable)
    } else {
      throw UnsupportedOperationException(com.dalrarel.common.models.objects.ObjectInstance::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    // Same branching as toBundle, but the value goes into a new SavedStateHandle under the same
    // key.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(com.dalrarel.common.models.objects.ObjectInstance::class.java)) {
      result.set("objectInstance", this.objectInstance as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(com.dalrarel.common.models.objects.ObjectInstance::class.java)) {
      result.set("objectInstance", this.objectInstance as Serializable)
    } else {
      throw UnsupportedOperationException(com.dalrarel.common.models.objects.ObjectInstance::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EngineeringModeFragmentArgs {
      // Set before reading so that a Parcelable value can be rebuilt with this app's class loader.
      bundle.setClassLoader(EngineeringModeFragmentArgs::class.java.classLoader)
      val __objectInstance : com.dalrarel.common.models.objects.ObjectInstance?
      if (bundle.containsKey("objectInstance")) {
        if (Parcelable::class.java.isAssignableFrom(com.dalrarel.common.models.objects.ObjectInstance::class.java) ||
            Serializable::class.java.isAssignableFrom(com.dalrarel.common.models.objects.ObjectInstance::class.java)) {
          // Untyped get followed by a nullable cast, so a stored value of some other type fails
          // here with ClassCastException.
          __objectInstance = bundle.get("objectInstance") as com.dalrarel.common.models.objects.ObjectInstance?
          if (__objectInstance == null) {
            // A key that is present but holds null counts as bad input, not as a missing argument.
            throw IllegalArgumentException("Argument \"objectInstance\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(com.dalrarel.common.models.objects.ObjectInstance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // The argument has no default value, so a missing key is always an error.
        throw IllegalArgumentException("Required argument \"objectInstance\" is missing and does not have an android:defaultValue")
      }
      return EngineeringModeFragmentArgs(__objectInstance)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EngineeringModeFragmentArgs {
      // Follows the same steps as fromBundle, without setting a class loader; the indexed get
      // takes its type from this nullable declaration.
      val __objectInstance : com.dalrarel.common.models.objects.ObjectInstance?
      if (savedStateHandle.contains("objectInstance")) {
        if (Parcelable::class.java.isAssignableFrom(com.dalrarel.common.models.objects.ObjectInstance::class.java) ||
            Serializable::class.java.isAssignableFrom(com.dalrarel.common.models.objects.ObjectInstance::class.java)) {
          __objectInstance = savedStateHandle["objectInstance"]
          if (__objectInstance == null) {
            throw IllegalArgumentException("Argument \"objectInstance\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(com.dalrarel.common.models.objects.ObjectInstance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"objectInstance\" is missing and does not have an android:defaultValue")
      }
      return EngineeringModeFragmentArgs(__objectInstance)
    }
  }
}
