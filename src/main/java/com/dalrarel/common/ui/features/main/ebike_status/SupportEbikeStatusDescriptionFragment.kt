/*
 * Base for screens that show one e-bike object. When the view is created, it asks the subclass for
 * the object and lets the subclass render its details into the binding's ebikeInfoContent using
 * the activity-scoped user locale. It then embeds an EbikeStatusViewFragment, built from the same
 * object and its errors, into the ebikeStatusView container. Subclasses supply the data through
 * the three abstract methods, while this base owns inflation, call order and the child
 * transaction.
 */
package com.dalrarel.common.ui.features.main.ebike_status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.EbikeStatusMainFragmentBinding
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel

import java.util.Locale

abstract class SupportEbikeStatusDescriptionFragment : SupportFragment<EbikeStatusMainFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EbikeStatusMainFragmentBinding =
        EbikeStatusMainFragmentBinding::inflate

    /**
     * Scoped to the activity, so fragments in that activity share one instance; it is created
     * lazily on first use in onViewCreated, when the fragment is already attached.
     */
    private val userSessionViewModel: UserSessionGlobalViewModel by lazy {
        ViewModelProvider(requireActivity())[UserSessionGlobalViewModel::class.java]
    }

    /**
     * Called only when getMyObject returns non-null; viewParent is the info container taken from
     * this fragment's binding.
     */
    abstract fun showEbikeDetail(myObject: ObjectInstance, userLocale: Locale, viewParent: ViewGroup)
    abstract fun getMyObject(): ObjectInstance?
    abstract fun getMyObjectErrors(): List<ObjectError>?


    /*
    * 	Visual lifecycle
    *
    * 	1. onAttach()
    *   2. onCreate()
    *   3. onCreateView()
    *   4. onViewCreated()
    *   5. onStart()
    *   6. onResume()
    *   7. onPause()
    *   8. onStop()
    *   9. onSaveInstanceState()
    *   10. onDestroyView()
    *   11. onDestroy()
    *   12. onDetach()
    * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null object skips detail rendering but still falls through to loading the status
        // child.
        getMyObject()?.let {
            showEbikeDetail(it, userSessionViewModel.userLocale, binding.ebikeInfoContent as ViewGroup)
        }
        // getMyObject is called a second time here, and a null result is passed on to
        // EbikeStatusViewFragment.newInstance.
        loadEbikeStatus(getMyObject())
    }

    private fun loadEbikeStatus(myObject: ObjectInstance?) {
        val ebikeStatusView = EbikeStatusViewFragment.newInstance(myObject, getMyObjectErrors())
        // Replacing keeps a single status child in the container when the view is recreated, and
        // commitNowAllowingStateLoss runs synchronously without throwing if state was already
        // saved.
        childFragmentManager.beginTransaction()
            .replace(binding.ebikeStatusView.id, ebikeStatusView)
            .commitNowAllowingStateLoss()
    }
}
