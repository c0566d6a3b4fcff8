/*
 * Carries one nullable ObjectInstance argument for a navigation destination and converts it to and
 * from a Bundle or a SavedStateHandle under the key "objectInstance". Writers choose the
 * Parcelable or Serializable form by checking at runtime which interface the ObjectInstance class
 * implements. Readers demand that the key be present, even though its value may be null. A round
 * trip relies on writers and readers sharing that exact key string.
 */
package com.dalrarel.sbs.ui.features.main.enginemap

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dalrarel.common.models.objects.ObjectInstance
import java.io.Serializable

data class EngineMapPointsFragmentArgs(
    val objectInstance: ObjectInstance?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable; a null objectInstance is still written, leaving the key present with a null
        // value.
        if (Parcelable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
            result.putParcelable("objectInstance", this.objectInstance as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
            result.putSerializable("objectInstance", this.objectInstance as Serializable?)
        } else {
            // Raised whenever ObjectInstance implements neither interface, even if objectInstance
            // itself is null, because the check is on the class, not the value.
            throw UnsupportedOperationException(
                ObjectInstance::class.java.name + " must implement Parcelable or " +
                    "Serializable or must be an Enum."
            )
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
            // Uses the same Parcelable-before-Serializable order as toBundle, so both targets
            // store the value in the same form.
            result.set("objectInstance", this.objectInstance as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
            result.set("objectInstance", this.objectInstance as Serializable?)
        } else {
            throw UnsupportedOperationException(
                ObjectInstance::class.java.name + " must implement Parcelable or " +
                    "Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EngineMapPointsFragmentArgs {
            // The bundle needs a class loader that can see ObjectInstance to unmarshal it after it
            // has crossed a parcel.
            bundle.classLoader = EngineMapPointsFragmentArgs::class.java.classLoader
            val __objectInstance : ObjectInstance?
            if (bundle.containsKey("objectInstance")) {
                if (Parcelable::class.java.isAssignableFrom(ObjectInstance::class.java) ||
                    Serializable::class.java.isAssignableFrom(ObjectInstance::class.java)) {
                    // The raw get returns whichever form was stored, so both put paths read back
                    // through this single cast.
                    __objectInstance = bundle.get("objectInstance") as ObjectInstance?
                } else {
                    throw UnsupportedOperationException(ObjectInstance::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"objectInstance\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return EngineMapPointsFragmentArgs(__objectInstance)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EngineMapPointsFragmentArgs {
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
                throw IllegalArgumentException("Required argument \"objectInstance\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return EngineMapPointsFragmentArgs(__objectInstance)
        }
    }
}
