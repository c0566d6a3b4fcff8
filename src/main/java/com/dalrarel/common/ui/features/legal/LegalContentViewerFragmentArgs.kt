/*
 * Converts the legal content viewer's three navigation arguments between this typed data class and
 * either a Bundle or a SavedStateHandle, in both directions. The to methods write mode,
 * require_accept and legal_content_list under fixed string keys, and the companion from methods
 * read those same keys back, so a key renamed on one side must be renamed on the other. A missing
 * key falls back to the constructor default of USER, false or null.
 */
package com.dalrarel.common.ui.features.legal

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.ArrayList

data class LegalContentViewerFragmentArgs(
    val mode: LegalContentViewerModeEnum = LegalContentViewerModeEnum.USER,
    val requireAccept: Boolean = false,
    val legalContentList: Array<ParcelableLegalContent>? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Kotlin enums extend java.lang.Enum, which implements Serializable, and this enum
        // declares no Parcelable, so the else-if branch is the one that stores mode.
        if (Parcelable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java)) {
            result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java)) {
            result.putSerializable("mode", this.mode as Serializable)
        }
        result.putBoolean("require_accept", this.requireAccept)
        // A null list is stored as a null entry under the key, and fromBundle reads that back as
        // null rather than as an empty array.
        result.putParcelableArray("legal_content_list", this.legalContentList)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java)) {
            result.set("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java)) {
            result.set("mode", this.mode as Serializable)
        }
        result.set("require_accept", this.requireAccept)
        result.set("legal_content_list", this.legalContentList)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalContentViewerFragmentArgs {
            // Setting the class loader lets the Parcelable array elements be unmarshalled as the
            // app's own classes.
            bundle.classLoader = LegalContentViewerFragmentArgs::class.java.classLoader
            val __mode: LegalContentViewerModeEnum
            if (bundle.containsKey("mode")) {
                if (!Parcelable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java) && !Serializable::class.java.isAssignableFrom(
                        LegalContentViewerModeEnum::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        LegalContentViewerModeEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Only an absent key yields USER; a key that is present with a null value throws
                // instead.
                __mode = bundle.get("mode") as LegalContentViewerModeEnum? ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            } else {
                __mode = LegalContentViewerModeEnum.USER
            }
            val __requireAccept: Boolean = if (bundle.containsKey("require_accept")) {
                bundle.getBoolean("require_accept")
            } else {
                false
            }
            var __legalContentList: Array<ParcelableLegalContent>?
            if (bundle.containsKey("legal_content_list")) {
                // The array comes back typed as Parcelable, so each element is cast one by one,
                // and any element of another type throws ClassCastException.
                val bundleArray = bundle.getParcelableArray("legal_content_list")
                __legalContentList = if (bundleArray != null) {
                    val destination = ArrayList<ParcelableLegalContent>(bundleArray.size)
                    for (item in bundleArray) {
                        destination.add(item as ParcelableLegalContent)
                    }
                    destination.toTypedArray()
                } else {
                    null
                }
            } else {
                __legalContentList = null
            }
            return LegalContentViewerFragmentArgs(
                mode = __mode,
                requireAccept = __requireAccept,
                legalContentList = __legalContentList
            )
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle but needs no class loader, because values are
         * read back as objects rather than unmarshalled from a Bundle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LegalContentViewerFragmentArgs {
            val __mode: LegalContentViewerModeEnum
            if (savedStateHandle.contains("mode")) {
                if (!Parcelable::class.java.isAssignableFrom(LegalContentViewerModeEnum::class.java) && !Serializable::class.java.isAssignableFrom(
                        LegalContentViewerModeEnum::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        LegalContentViewerModeEnum::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                __mode = savedStateHandle.get<LegalContentViewerModeEnum?>("mode") ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value")
            } else {
                __mode = LegalContentViewerModeEnum.USER
            }
            val __requireAccept : Boolean
            if (savedStateHandle.contains("require_accept")) {
                // Unlike fromBundle, which reads a primitive, a stored null here throws instead of
                // becoming false.
                __requireAccept = savedStateHandle.get<Boolean?>("require_accept") ?: throw IllegalArgumentException("Argument \"require_accept\" of type boolean does not support null values")
            } else {
                __requireAccept = false
            }
            val __legalContentList : Array<ParcelableLegalContent>?
            if (savedStateHandle.contains("legal_content_list")) {
                // The value is read as a Parcelable array and copied element by element into a
                // ParcelableLegalContent array, matching the fromBundle path.
                val savedStateArray = savedStateHandle.get<Array<Parcelable>?>("legal_content_list")
                __legalContentList = if (savedStateArray != null) {
                    val destination = ArrayList<ParcelableLegalContent>(savedStateArray.size)
                    for (item in savedStateArray) {
                        destination.add(item as ParcelableLegalContent)
                    }
                    destination.toTypedArray()
                } else {
                    null
                }
            } else {
                __legalContentList = null
            }
            // The arguments are positional, so their order must follow the constructor: mode,
            // requireAccept, legalContentList.
            return LegalContentViewerFragmentArgs(__mode, __requireAccept, __legalContentList)
        }
    }
}
