package com.dalrarel.common.domain.core.extension

import android.widget.CheckBox

// Stored in the view's tag so listeners can ignore programmatic check changes
var CheckBox.isSilentCheckedMode: Boolean
    get() = tag as? Boolean ?: false
    set(value) {
        tag = value
    }

fun CheckBox.setChecked(checked: Boolean, alsoNotify: Boolean = true) {
    if (!alsoNotify) {
        // The flag is true only during this assignment, so listeners can skip just this change.
        isSilentCheckedMode = true
        isChecked = checked
        isSilentCheckedMode = false
    } else isChecked = checked
}
