/*
 * Contract for exposing a read-only, typed view binding.
 */
package com.dalrarel.common.ui.utils

import androidx.viewbinding.ViewBinding

interface CustomViewBinding<VB : ViewBinding> {

    val binding: VB
}
