/*
 * Hosts a nested heart-rate connection flow in its own nav host and keeps the fragment's toolbar
 * in step with the screen being shown. On view creation it first sets up the toolbar from the
 * hasAppBar navigation argument. It then inflates the nested graph, picks its start screen from
 * the discovery and connection state of HrViewModel, and registers a listener that hides or shows
 * the toolbar as the nested destination changes. The view model is scoped to the activity, so the
 * chosen start screen reflects state shared with other screens of that activity.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.ui.core.extension.navController
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefault
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HeartRateConnectFragmentBinding
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel

class HrConnectFragment: SupportFragment<HeartRateConnectFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HeartRateConnectFragmentBinding
        get() = HeartRateConnectFragmentBinding::inflate

    private val args: HrConnectFragmentArgs by navArgs()

    /**
     * Keyed to the activity rather than this fragment, so every fragment in the activity that asks
     * for HrViewModel this way gets the same instance and its discovery and connection state.
     */
    private val hrViewModel: HrViewModel by lazy {
        ViewModelProvider(requireActivity())[HrViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAppBar()
        setNavController()
    }

    private fun setNavController() {
        navController(R.id.heartRateNavHostContainer)?.run {
            val graph = navInflater.inflate(R.navigation.heart_rate_connect_nav_graph)

            // A discovered-devices state takes precedence over any connection state. For example,
            // discovered devices plus a CONNECTED_VALIDATED connection still opens the results
            // screen. With no discovered devices, only CONNECTED_VALIDATED or RECONNECTING open
            // the connected screen; null connection data or any other state falls back to
            // discovery.
            val startDestinationId = when {
                hrViewModel.discoverProcessState.value is HrViewModel.DiscoverProcessState.DevicesDiscoveredState ->
                    R.id.hrResultsFragment

                else -> {
                    when (hrViewModel.connectionData.value?.connectionState) {
                        null -> R.id.hrDiscoverFragment
                        ConnectionState.CONNECTED_VALIDATED, ConnectionState.RECONNECTING -> R.id.hrConnectedFragment
                        else -> R.id.hrDiscoverFragment
                    }
                }
            }

            // The start destination is set on the graph before setGraph, because setGraph
            // navigates straight to whatever start destination the graph holds at that moment.
            graph.setStartDestination(startDestinationId)

            setGraph(graph, null)
        }

        // Registered after the graph is set, so the listener is called at once for the start
        // destination and then for each later change.
        navController(R.id.heartRateNavHostContainer)?.run {
            addOnDestinationChangedListener { controller, destination, arguments ->
                (binding.appToolbar.root as? Toolbar)?.run {
                    // The listener only ever hides the toolbar on the results screen and only
                    // shows it on the connected or discover screens, and only when hasAppBar is
                    // true. When hasAppBar is false, the toolbar stays hidden from setAppBar.
                    when (destination.id) {
                        R.id.hrResultsFragment -> {
                            try {
                                if (args.hasAppBar) {
                                    visibility = View.GONE
                                }
                            } catch (e: Exception) {
                                // If reading the navigation arguments throws, the toolbar is
                                // hidden rather than left in its previous state.
                                visibility = View.GONE
                            }
                        }

                        R.id.hrConnectedFragment, R.id.hrDiscoverFragment -> {
                            try {
                                if (args.hasAppBar) {
                                    visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                                visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With hasAppBar true, the toolbar gets its default setup with a back action that pops the
     * back stack. With hasAppBar false, or if reading the arguments throws, it is hidden.
     */
    private fun setAppBar() {
        (binding.appToolbar.root as? Toolbar)?.run {
            try {
                if (args.hasAppBar) {
                    setDefault { popBackStack() }
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            } catch (e: Exception) {
                visibility = View.GONE
            }
        }
    }
}
