/*
 * Starts loading the user's objects from an activity-scoped view model as soon as the fragment is
 * created, shows a loading indicator, and leaves for one of two screens once the list arrives. The
 * isLoading flag carries the in-progress state from onCreate to onViewCreated, so the indicator
 * can be restored when the view is rebuilt. All observers are bound to viewLifecycleOwner, so they
 * stop with the view rather than the fragment. Sync errors, load errors and the loaded list come
 * from three separate LiveData streams, and each is handled on its own.
 */
package com.dalrarel.sbs.ui.features.main.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoInternetException
import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HomeFragmentBinding
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : SupportFragment<HomeFragmentBinding>() {

    // region Variables

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HomeFragmentBinding = HomeFragmentBinding::inflate

    /**
     * Set to true in onCreate and cleared only by hideLoading, so a view created before any result
     * has arrived shows the indicator again.
     */
    private var isLoading: Boolean = false

    /**
     * Obtained from the activity's ViewModelStore, so the same instance and its data are shared
     * with other fragments of that activity and outlive this fragment.
     */
    private val myObjectsViewModel by lazy { ViewModelProvider(requireActivity()).get(MyObjectsViewModel::class.java) }

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here instead of in onViewCreated, so the load starts once per fragment instance,
        // not each time the view is recreated.
        myObjectsViewModel.loadMyObjects()
        isLoading = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isLoading) {
            showLoading()
        }
        observeLiveData()
    }

    // endregion

    private fun observeLiveData() {
        // Only SyncObjectErrorState is acted on; every other sync state falls through to the empty
        // branch.
        myObjectsViewModel.syncState.observe(viewLifecycleOwner) { syncState ->
            when (syncState) {
                is MyObjectsViewModel.ObjectSyncState.SyncObjectErrorState -> {
                    val isNoInternetError =
                        syncState.ex.cause is NetworkNoInternetException && requireActivity() is MainActivity
                    if (isNoInternetError) {
                        val snackBarConnectivity = (requireActivity() as MainActivity).snackBarConnectivity
                        // The error gets its own snackbar only when no connectivity snackbar
                        // exists or it is not currently shown.
                        if (snackBarConnectivity != null && snackBarConnectivity.isShown) {
                            // Connectivity snackbar is already visible, so only log the error
                            Log.d(
                                "HomeFragment",
                                syncState.ex.mapToMessage(requireContext())
                            )
                        } else {
                            requireView().snackError(syncState.ex.mapToMessage(requireContext()))
                        }
                    } else {
                        requireView().snackError(syncState.ex.mapToMessage(requireContext()))
                    }
                }
                else -> {}
            }
        }
        // Every emission, including an empty list, waits 500 ms, hides the indicator and
        // navigates; the coroutine runs in the view's scope, so it is cancelled if the view is
        // destroyed during the wait.
        myObjectsViewModel.myObjectsLiveData.observe(viewLifecycleOwner) { objectInstances ->
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                hideLoading()
                navigateToBikesOrLink(objectInstances)
            }
        }
        // Null values are skipped, so only a non-null error state hides the indicator and shows a
        // snackbar.
        myObjectsViewModel.errorStateLiveData.observe(viewLifecycleOwner) { errorState ->
            errorState?.let {
                hideLoading()
                handleError(errorState)
            }
        }
    }

    // region Navigation

    private fun navigateToBikesOrLink(objectInstances: List<ObjectInstance>) {
        // For example, zero objects routes to addBikeFragment, while one or more routes to
        // homeBikesFragment.
        if (objectInstances.isEmpty()) {
            navigate(
                R.id.action_homeFragment_to_addBikeFragment
            )
        } else {
            navigate(
                R.id.action_homeFragment_to_homeBikesFragment
            )
        }
    }

    // endregion

    // region Error Handling

    private fun handleError(errorState: MyObjectsViewModel.ObjectsErrorState) {
        // Only LoadMyObjectsErrorState is mapped to a message; any other error state produces an
        // empty message, which is still passed to snackError.
        val msg = when (errorState) {
            is MyObjectsViewModel.ObjectsErrorState.LoadMyObjectsErrorState ->
                errorState.ex.mapToMessage(requireContext())
            else -> ""
        }
        requireView().snackError(msg)
        // Runs after the snackbar is shown, so the view model's error state is reset only once it
        // has been reported.
        myObjectsViewModel.resetErrorState()
    }

    // endregion

    // region Loading

    private fun showLoading() {
        binding.loading.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        // Clearing the flag here keeps onViewCreated from showing the indicator again after a
        // result or error has been handled.
        isLoading = false
        binding.loading.visibility = View.GONE
    }

    // endregion
}
