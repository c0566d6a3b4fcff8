/*
 * Hosts the ebike status screen for the bike named by the navigation argument serial. Once the
 * view exists it gives the toolbar a translated title and a back action that pops the back stack.
 * It then places two child fragments: a tab pager for the serial, and a premium-pack panel for the
 * matching object from the activity-scoped MyObjectsViewModel. Both replacements go into one
 * transaction.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.extension.setDefaultWithTitle
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.features.main.premiumpack.PremiumPackFragment
import com.dalrarel.sbs.databinding.EbikeStatusFragmentLayoutBinding
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel

class EbikeStatusFragment : SupportFragment<EbikeStatusFragmentLayoutBinding>() {

  override val bindingInflater: (
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ) -> EbikeStatusFragmentLayoutBinding = EbikeStatusFragmentLayoutBinding::inflate

  private val args: EbikeStatusFragmentArgs by navArgs()

  /**
   * Scoped to the activity, so this screen gets the same view model instance as other fragments
   * asking that activity's provider. Lazy, because requireActivity only works once the fragment is
   * attached.
   */
  private val myObjectsViewModel: MyObjectsViewModel by lazy {
    ViewModelProvider(requireActivity()).get(MyObjectsViewModel::class.java)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.appToolbar.root.setDefaultWithTitle(
        { popBackStack() }, getTranslation(requireContext(),
        R.id.ebike_status_textview_status_tab_text))
    // commitNowAllowingStateLoss runs synchronously, so both children exist when onViewCreated
    // returns, and it does not throw if the state has already been saved.
    childFragmentManager.beginTransaction()
        .replace(binding.tabs.id, EbikeStatusViewPagerFragment.newInstance(args.serial))
        .replace(binding.premiumPackView.id,
          PremiumPackFragment.newInstance(myObjectsViewModel.getObjectBySerialOrDefault(args.serial)))
        .commitNowAllowingStateLoss()
  }
}
