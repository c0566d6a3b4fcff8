/*
 * Contract for holding a mutable binding and producing its root view.
 */
package com.dalrarel.common.ui.utils

import android.view.View

import androidx.viewbinding.ViewBinding

interface HasViewBinding<T: ViewBinding> {

     var binding: T

     fun setBindingAndGetView(viewBinding: T): View
}
