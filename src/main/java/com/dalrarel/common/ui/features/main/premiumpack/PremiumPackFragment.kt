/*
 * Shows a premium pack brand logo whose source follows the state of PremiumPackViewModel. onCreate
 * reads optional force-dark or force-light flags from the arguments into forceDarkMode and
 * subscribes to the state. onViewCreated then sets up the view model, either from a serialized
 * ObjectInstance argument or from the current connection. Each state emission redraws the logo. A
 * valid brand loads its remote logo URL, while the other states show the bundled logo tinted
 * according to forceDarkMode.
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
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.loadFromCacheIfExists
import com.dalrarel.common.ui.core.extension.loadResource
import com.dalrarel.common.ui.core.extension.setTintColor
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.PremiumPackFragmentLayoutBinding

import java.io.Serializable

class PremiumPackFragment : SupportFragment<PremiumPackFragmentLayoutBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> PremiumPackFragmentLayoutBinding = PremiumPackFragmentLayoutBinding::inflate

    companion object {
        @JvmStatic
        val OBJECT_INSTANCE_ARG_KEY = "OBJECT_INSTANCE_KEY"
        @JvmStatic
        val TAG = "PREMIUM_PACK_FRAG"
        const val FORCE_DARK_MODE_LOGO = "FORCE_DARK_MODE_LOGO"
        const val FORCE_LIGHT_MODE_LOGO = "FORCE_LIGHT_MODE_LOGO"
        @JvmStatic
        fun newInstance(objectInstance: ObjectInstance) = PremiumPackFragment().apply {
            arguments = Bundle().apply {
                // The cast throws ClassCastException if the instance does not implement
                // Serializable; newInstance sets neither force flag, so forceDarkMode stays null
                // for fragments built here.
                putSerializable(OBJECT_INSTANCE_ARG_KEY, objectInstance as Serializable)
            }
        }
    }

    // null means the logo follows the system night mode
    private var forceDarkMode: Boolean? = null

    /**
     * Lazy so the provider is created on first use, scoped to this fragment, and survives
     * configuration changes.
     */
    private val premiumPackViewModel: PremiumPackViewModel by lazy {
        ViewModelProvider(this).get(PremiumPackViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            forceDarkMode = when {
                bundle.getBoolean(FORCE_DARK_MODE_LOGO) -> true
                bundle.getBoolean(FORCE_LIGHT_MODE_LOGO) -> false
                else -> null
            }
        }

        // Observed with the fragment as owner, so updates arrive once onCreate has run and stop
        // when the fragment is destroyed.
        premiumPackViewModel.state.observe(this) {
            when (it) {
                is PremiumPackViewModel.PremiumPackState.NoBrandState -> onNoBrandState()
                is PremiumPackViewModel.PremiumPackState.DefaultBrandState -> onDefaultBrandState()
                is PremiumPackViewModel.PremiumPackState.ValidBrandState -> onValidBrandState(it.brand)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both a missing argument and an argument of another type fall back to the current
        // connection.
        arguments?.getSerializable(OBJECT_INSTANCE_ARG_KEY)?.let {
            when (it) {
                is ObjectInstance -> premiumPackViewModel.configureFromObjectInstance(it)
                else -> premiumPackViewModel.configureFromCurrentConnection()
            }
        } ?: premiumPackViewModel.configureFromCurrentConnection()
    }

    override fun onResume() {
        super.onResume()
        premiumPackViewModel.state.value?.let {
            when (it) {
                is PremiumPackViewModel.PremiumPackState.NoBrandState,
                is PremiumPackViewModel.PremiumPackState.DefaultBrandState -> ContextCompat.getColor(requireContext(), R.color.colorAppBackground)
                is PremiumPackViewModel.PremiumPackState.ValidBrandState -> getBrandColor(it.brand)
            }
        }
    }

    /**
     * Passes the new instance straight to the view model, which decides whether a reload and a new
     * state emission are needed.
     */
    fun refreshIfNeeded(objectInstance: ObjectInstance) {
        premiumPackViewModel.refreshIfNeeded(objectInstance)
    }

    private fun onValidBrandState(brand: Brand) {
        configureBrandView(getLogo(brand))
    }

    private fun onDefaultBrandState() {
        configureBrandView()
    }

    private fun onNoBrandState() {
        configureBrandView()
    }

    private fun configureBrandView(brandLogo: String? = null) {
        // A non-null URL clears the tint so the brand image keeps its own colours; a null URL, as
        // from the default and no-brand states, falls through to the bundled logo.
        brandLogo?.let {
            binding.brandLogoImageView.apply {
                visibility = View.VISIBLE
                imageTintList = null
                loadFromCacheIfExists(brandLogo)
            }
        } ?: binding.brandLogoImageView.apply {
            visibility = View.VISIBLE
            loadResource(R.drawable.ic_logo_dalrarel)
            // Tint mapping, for example forceDarkMode true gives white, false gives primary blue,
            // and null gives a theme colour resource that can vary with night mode.
            setTintColor(when (forceDarkMode) {
                null ->  R.color.colorAppLogoDalrarelPremiumPack
                true ->  R.color.white
                false -> R.color.colorDalrarelPrimaryBlue
            })
        }
    }

    /**
     * An explicit force flag overrides the system theme; without one, night mode picks the inverse
     * logo URL.
     */
    private fun getLogo(brand: Brand) =
        when(forceDarkMode) {
            true -> brand.brandLogoInverseUrl
            false -> brand.brandLogoUrl
            else -> when {
                requireContext().isNightMode() -> brand.brandLogoInverseUrl
                else -> brand.brandLogoUrl
            }
        }

    private fun getBrandColor(brand: Brand) =
        when {
            requireContext().isNightMode() -> getColor(brand.brandColorPrimaryDark)
            else -> getColor(brand.brandColorPrimary)
        }

    /**
     * A null colour string, or one that tryParseColor cannot parse, resolves to the app background
     * colour.
     */
    private fun getColor(colorString: String?) =
        colorString?.tryParseColor(ContextCompat.getColor(requireContext(), R.color.colorAppBackground))
            ?: ContextCompat.getColor(requireContext(), R.color.colorAppBackground)

}
