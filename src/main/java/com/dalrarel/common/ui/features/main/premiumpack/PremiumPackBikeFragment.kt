/*
 * Shows a brand logo on a premium pack screen, either a brand's remote logo or a bundled default
 * logo tinted with an app color. The fragment subscribes to the view model's state in onCreate. In
 * onViewCreated it asks the view model to configure itself, either from an ObjectInstance that
 * newInstance placed in the arguments or from the current connection. Each resulting state drives
 * configureBrandView. For a valid brand, getLogo picks the regular or inverse logo URL from night
 * mode and the brand's top gradient color. A host can forward a newer ObjectInstance through
 * refreshIfNeeded.
 */
package com.dalrarel.common.ui.features.main.premiumpack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.tryParseColor
import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.isContrastingGradient
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.loadFromCacheIfExists
import com.dalrarel.common.ui.core.extension.loadResource
import com.dalrarel.common.ui.core.extension.setTintColor
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.PremiumPackBikeFragmentLayoutBinding
import com.dalrarel.common.ui.features.main.premiumpack.PremiumPackViewModel.PremiumPackState.DefaultBrandState
import com.dalrarel.common.ui.features.main.premiumpack.PremiumPackViewModel.PremiumPackState.NoBrandState
import com.dalrarel.common.ui.features.main.premiumpack.PremiumPackViewModel.PremiumPackState.ValidBrandState
import kotlin.jvm.JvmStatic

class PremiumPackBikeFragment : SupportFragment<PremiumPackBikeFragmentLayoutBinding>() {

    companion object {
        @JvmStatic
        val TAG = "PREMIUM_PACK_FRAG"

        @JvmStatic
        val OBJECT_INSTANCE_ARG_KEY = "OBJECT_INSTANCE_KEY"

        /**
         * Stores the instance in the arguments bundle as a Serializable under
         * OBJECT_INSTANCE_ARG_KEY, which onViewCreated reads back with the same key.
         */
        @JvmStatic
        fun newInstance(
            objectInstance: ObjectInstance
        ): PremiumPackBikeFragment {

            return PremiumPackBikeFragment().apply {

                val bundle = Bundle()
                bundle.putSerializable(OBJECT_INSTANCE_ARG_KEY, objectInstance)
                this.arguments = bundle
            }
        }

    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PremiumPackBikeFragmentLayoutBinding
        get() = PremiumPackBikeFragmentLayoutBinding::inflate

    /**
     * Scoped to this fragment through ViewModelProvider(this) and created lazily on first access,
     * which happens in onCreate.
     */
    private val premiumPackViewModel: PremiumPackViewModel by lazy {
        ViewModelProvider(this)[PremiumPackViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with the fragment itself as lifecycle owner. Each state maps to one handler,
        // and both NoBrandState and DefaultBrandState end up showing the bundled logo.
        premiumPackViewModel.state.observe(this) {
            when (it) {
                is NoBrandState -> onNoBrandState()
                is DefaultBrandState -> onDefaultBrandState()
                is ValidBrandState -> onValidBrandState(it.brand)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If in the arguments we have object instance, we can configure from that instance.
        // If not, we must configure only from current connected object instance.
        arguments?.let {
            // An argument that is present but is not an ObjectInstance falls back to the current
            // connection, just as a missing arguments bundle does.
            it.getSerializable(OBJECT_INSTANCE_ARG_KEY)?.let { objectInstance ->

                if (objectInstance is ObjectInstance) {
                    premiumPackViewModel.configureFromObjectInstance(objectInstance)
                } else {
                    premiumPackViewModel.configureFromCurrentConnection()
                }
            }
        } ?: run {
            premiumPackViewModel.configureFromCurrentConnection()
        }
    }

    override fun onResume() {
        super.onResume()
        val state = premiumPackViewModel.state.value

        when (state) {
            is NoBrandState, is DefaultBrandState -> {
                val color = ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAppBackground
                )
            }
            is ValidBrandState -> {
                val color = getBrandColor(state.brand)
            }
            null -> {}
        }
    }

    /**
     * Delegates to the view model, and any resulting state change reaches the observer registered
     * in onCreate.
     */
    fun refreshIfNeeded(objectInstance: ObjectInstance) {
        premiumPackViewModel.refreshIfNeeded(objectInstance)
    }

    private fun onValidBrandState(brand: Brand) {
        val logoUrl = getLogo(brand)
        configureBrandView(logoUrl)
    }

    private fun onDefaultBrandState() {
        configureBrandView(null)
    }

    private fun onNoBrandState() {
        configureBrandView(null)
    }

    /**
     * A non-null URL shows the remote logo with its tint cleared, so the image keeps its own
     * colors. A null URL shows the bundled logo tinted with the premium pack logo color. The view
     * is made visible in both branches.
     */
    private fun configureBrandView(brandLogo: String?) {
        brandLogo?.let {
            binding.brandLogoImageView.also {
                it.visibility = View.VISIBLE
                it.imageTintList = null
                it.loadFromCacheIfExists(brandLogo)
            }
        } ?: run {
            binding.brandLogoImageView.let {
                it.visibility = View.VISIBLE
                it.loadResource(R.drawable.ic_logo_dalrarel)
                it.setTintColor(R.color.colorAppLogoDalrarelPremiumPack)
            }
        }
    }

    private fun getLogo(brand: Brand): String? {
        val isNight = requireContext().isNightMode()
        val topGradient = brand.getGradientTopColor(isNight)

        // A contrasting top gradient color swaps which logo variant is shown.
        val isToBrightLogo = if (topGradient != null && topGradient.isNotBlank()) {
            requireContext().isContrastingGradient(topGradient)
        } else {
            false
        }

        // In night mode a contrasting top color selects brandLogoUrl, while in day mode the same
        // contrast selects brandLogoInverseUrl; without contrast the choice is reversed. The
        // chosen URL may be null, which configureBrandView treats as no logo.
        return if (requireContext().isNightMode()) {
            if (isToBrightLogo) {
                brand.brandLogoUrl
            } else {
                brand.brandLogoInverseUrl
            }
        } else {
            if (isToBrightLogo) {
                brand.brandLogoInverseUrl
            } else {
                brand.brandLogoUrl
            }
        }
    }

    /**
     * Night mode reads brandColorPrimaryDark and day mode reads brandColorPrimary, and both
     * strings go through getColor for parsing.
     */
    private fun getBrandColor(brand: Brand): Int {
        return if (requireContext().isNightMode()) {
            getColor(brand.brandColorPrimaryDark)
        } else {
            getColor(brand.brandColorPrimary)
        }
    }

    /**
     * A null string returns the app background color directly. Otherwise tryParseColor is given
     * that same background color, so an unparseable string can end up as the background color too.
     */
    private fun getColor(colorString: String?): Int {
        return colorString?.let {
            colorString.tryParseColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorAppBackground
                )
            )
        } ?: ContextCompat.getColor(
            requireContext(),
            R.color.colorAppBackground
        )
    }
}
