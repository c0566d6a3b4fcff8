/*
 * Creates MainActivity's view binding from a LayoutInflater wherever a plain function is expected.
 */
package com.dalrarel.sbs.ui.features.main

import android.view.LayoutInflater
import com.dalrarel.sbs.databinding.MainActivityBinding

/**
 * Inflates the binding of [MainActivity].
 */
internal object MainActivityBindingInflater : (LayoutInflater) -> MainActivityBinding {
    override fun invoke(inflater: LayoutInflater) = MainActivityBinding.inflate(inflater)
}
