/*
 * Shows the details of one e-bike, identified by the serial passed as a navigation argument. The
 * onLoad hook asks a fragment-scoped view model to load that serial, and liveDataLoadOperation
 * gives the base class that view model's load status. Results arrive on dataState, which is
 * observed once the view exists. On success, onLoadObjectInstance adds the premium-pack child
 * fragment, loads the bike image and fills the info area. A failure is only logged.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options.information

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.extension.loadFromCacheIfExists
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.common.ui.core.platform.component.EbikeDetailMaterialView
import com.dalrarel.common.ui.features.main.premiumpack.PremiumPackFragment
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.EbikeInformationOptionsBikeFragmentFragmentBinding

class EbikeInformationOptionsBikeFragment : SupportLCEFragment<EbikeInformationOptionsBikeFragmentFragmentBinding>() {
    override val bindingInflater:
        (LayoutInflater, ViewGroup?, Boolean) -> EbikeInformationOptionsBikeFragmentFragmentBinding
        get() = EbikeInformationOptionsBikeFragmentFragmentBinding::inflate

    /**
     * The serial is read from the fragment's arguments on first access, so it can only be used
     * once the fragment has its arguments.
     */
    private val args by navArgs<EbikeInformationOptionsBikeFragmentArgs>()
    /**
     * Scoped to this fragment and created lazily on first use, so a fresh fragment instance gets
     * its own load state.
     */
    private val ebikeInformationViewModel by lazy {
        ViewModelProvider(this)[EbikeInformationViewModel::class.java]
    }

    /**
     * Scoped to the activity, so this is the same instance other fragments of that activity get.
     * It is used here only for userLocale.
     */
    private val userSessionViewModel by lazy {
        ViewModelProvider(requireActivity())[UserSessionGlobalViewModel::class.java]
    }

    /**
     * Hands the view model's load-status LiveData to the base class.
     */
    override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> {
        return ebikeInformationViewModel.loadOperationResult
    }

    /**
     * requestCode is ignored, so every load, however it is triggered, fetches the same serial from
     * the arguments.
     */
    override fun onLoad(requestCode: Int?) {
        ebikeInformationViewModel.loadObjectSerial(args.serial)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's back action pops the back stack. The title is the translation looked up
        // for that resource id.
        binding.appToolbar.root.setDefaultWithTitle(
            { popBackStack() },
            getTranslation(
                requireContext(),
                com.dalrarel.common.ui.R.id.ebike_information_textview_title_text
            )
        )

        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again when the view is recreated.
        ebikeInformationViewModel.dataState.observe(viewLifecycleOwner) {
            when (it) {
                is EbikeInformationViewModel.EbikeInformationDataState.EbikeInformationDataSuccessState -> {
                    onLoadObjectInstance(it.myObjects)
                }
                is EbikeInformationViewModel.EbikeInformationDataState.EbikeInformationDataFailState -> {
                    // A failure only writes the exception message to the debug log. Nothing is
                    // shown to the user.
                    Log.d("${this.javaClass.simpleName} => ", "DataSuccessState : ${it.ex.message}")
                }
            }
        }
    }

    /**
     * Always answers true to the base class's force-update check.
     */
    override fun requireForceUpdate(): Boolean {
        return true
    }

    private fun onLoadObjectInstance(objectInstance: ObjectInstance) {
        // commitAllowingStateLoss lets the add go ahead even after state has been saved. The cost
        // is that this transaction may be missing after a state restore.
        childFragmentManager
            .beginTransaction()
            .add(
                R.id.premiumPackContainer,
                PremiumPackFragment.newInstance(objectInstance)
            )
            .commitAllowingStateLoss()

        (objectInstance.objectModel?.resource ?: objectInstance.objectModel?.objectType?.resource)
            ?.let { binding.bikeImageView.loadFromCacheIfExists(it) }

        // The detail view is attached to binding.infoView. The show calls below fill it.
        EbikeDetailMaterialView(
            context = requireContext(),
            objectInstance = objectInstance,
            parentView = binding.infoView
        ).also {
            // The user's locale is passed only to the last-sync and model sections.
            it.showLastSync(userSessionViewModel.userLocale)
            it.showModel(userSessionViewModel.userLocale)
            it.showVin()
            it.showAliasBike()
            it.showObjectsTree()
        }

    }

}
