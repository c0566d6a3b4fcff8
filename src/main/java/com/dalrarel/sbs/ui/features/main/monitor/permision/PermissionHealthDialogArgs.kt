/*
 * Carries the dialog's single flag, isFinish, and converts it to and from a Bundle or a
 * SavedStateHandle under the same "isFinish" key, so either form can rebuild an equal instance.
 */
package com.dalrarel.sbs.ui.features.main.monitor.permision

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PermissionHealthDialogArgs(
  val isFinish: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isFinish", this.isFinish)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isFinish", this.isFinish)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PermissionHealthDialogArgs {
      bundle.classLoader = PermissionHealthDialogArgs::class.java.classLoader
      val __isFinish : Boolean
      // An absent key falls back to false, the same as the constructor default.
      if (bundle.containsKey("isFinish")) {
        __isFinish = bundle.getBoolean("isFinish")
      } else {
        __isFinish = false
      }
      return PermissionHealthDialogArgs(__isFinish)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PermissionHealthDialogArgs {
      val __isFinish : Boolean?
      if (savedStateHandle.contains("isFinish")) {
        __isFinish = savedStateHandle["isFinish"]
        // A key that is present but holds null is rejected rather than defaulted; only a missing
        // key becomes false.
        if (__isFinish == null) {
          throw IllegalArgumentException("Argument \"isFinish\" of type boolean does not support null values")
        }
      } else {
        __isFinish = false
      }
      return PermissionHealthDialogArgs(__isFinish)
    }
  }
}
