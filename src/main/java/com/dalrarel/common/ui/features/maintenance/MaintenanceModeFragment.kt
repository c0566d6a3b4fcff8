/*
 * Shows a maintenance screen with a message and a retry button. onCreateView inflates the layout
 * and hands its binding to the delegated binding holder, so onViewCreated can then fill both texts
 * from string resources and wire the button. Pressing retry leaves the screen through the
 * navigation controller of the parent fragment.
 */
package com.dalrarel.common.ui.features.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.MaintenanceModeFragmentBinding
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding

class MaintenanceModeFragment : Fragment(), HasViewBinding<MaintenanceModeFragmentBinding> by DefaultViewBinding() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.maintenance_mode_fragment, container, false)

        // The binding has to be stored here, before onViewCreated runs, because onViewCreated
        // reads it; the View returned becomes this fragment's view.
        return setBindingAndGetView(MaintenanceModeFragmentBinding.bind(view))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.message.text = resources.getString(R.string.key_not_dynamic_ios_android_maintenance_message)

        with(binding.retry) {
            text = resources.getString(R.string.key_not_dynamic_ios_android_maintenance_button)
            setOnClickListener {
                // requireParentFragment throws IllegalStateException if this fragment is not
                // hosted inside another fragment; navigateUp then returns to the previous
                // destination in that parent's graph.
                NavHostFragment.findNavController(requireParentFragment()).navigateUp()
            }
        }
    }
}
