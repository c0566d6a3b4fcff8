/*
 * Wraps the generated binding's inflate as a function object, so the layout can be inflated
 * wherever a three-argument inflater function is expected.
 */
package com.dalrarel.sbs.ui.features.main.home.bike

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrarel.sbs.databinding.HomeBikeFragmentBinding

/**
 * Inflates the home bike fragment binding.
 */
object HomeBikeFragmentBindingInflater : (
    LayoutInflater,
    ViewGroup?,
    Boolean
) -> HomeBikeFragmentBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): HomeBikeFragmentBinding {
        // Arguments pass through unchanged.
        return HomeBikeFragmentBinding.inflate(inflater, container, attachToParent)
    }
}
