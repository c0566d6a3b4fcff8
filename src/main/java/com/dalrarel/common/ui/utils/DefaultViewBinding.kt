/*
 * Holds a view binding set through setBindingAndGetView and hands back its root view.
 */
package com.dalrarel.common.ui.utils

import android.view.View

import androidx.viewbinding.ViewBinding

class DefaultViewBinding<T: ViewBinding> : HasViewBinding<T> {

    /**
     * Reading this before setBindingAndGetView throws UninitializedPropertyAccessException.
     */
    override lateinit var binding: T

    override fun setBindingAndGetView(viewBinding: T): View {
        binding = viewBinding
        return binding.root
    }
}
