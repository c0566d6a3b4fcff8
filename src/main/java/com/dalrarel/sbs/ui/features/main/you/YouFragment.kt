/*
 * Shows the "You" screen as a tabbed pager with a profile tab and an activities tab, plus a
 * settings icon that opens the settings navigation graph. The pager adapter holds a map from page
 * id to an enabled flag and resolves each position by taking the enabled entries in insertion
 * order. Titles and pages both go through that lookup, so the tab strip and the pages stay in
 * step. On each resume the fragment calls getLanguage on a LanguagesViewModel scoped to the host
 * activity.
 */
package com.dalrarel.sbs.ui.features.main.you

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.features.settings.languages.LanguagesViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.YouMainFragmentBinding

/**
 * Must match the number of enabled entries in youStatusMap, because getItem and getPageTitle index
 * the filtered list by position.
 */
private const val NUM_PAGES = 2

class YouFragment : SupportFragment<YouMainFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> YouMainFragmentBinding
        get() = YouMainFragmentBinding::inflate

    private val youPagerAdapter: YouPagerAdapter by lazy { YouPagerAdapter(childFragmentManager) }
    /**
     * Built with the activity as store owner, so fragments of the same activity that do the same
     * get this one instance.
     */
    private val languagesViewModel by lazy { ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(
        LanguagesViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setLayout()
    }

    override fun onResume() {
        super.onResume()
        languagesViewModel.getLanguage()
    }

    private fun setLayout() {
        binding.apply {
            youViewPager.adapter = youPagerAdapter
            // Tab labels come from the adapter's getPageTitle.
            youTabLayout.setupWithViewPager(youViewPager)
            settingsIv.setOnClickListener {
                findNavController().navigate(R.id.settingsNavGraph)
            }
        }
    }

    /**
     * Inner so it can call requireContext for titles; its pages are children of this fragment via
     * childFragmentManager.
     */
    private inner class YouPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        /**
         * mutableMapOf keeps insertion order, so the order of the init entries sets the tab order.
         */
        private val youStatusMap = mutableMapOf<Int, Boolean>()

        init {
            youStatusMap[YOU_PROFILE_ID] = true
            youStatusMap[ACTIVITIES_ID] = true
        }

        override fun getItem(position: Int): Fragment {
            // With both flags true the filtered list is [(1, true), (2, true)], so position 0
            // gives id 1 (profile) and position 1 gives id 2 (activities).
            return when (youStatusMap.filter { it.value }.toList()[position].first) {
                YOU_PROFILE_ID -> YouProfileFragment()
                ACTIVITIES_ID -> YouActivitiesFragment()
                else -> YouProfileFragment()
            }
        }

        override fun getCount(): Int = NUM_PAGES

        override fun getPageTitle(position: Int): CharSequence {
            return when (youStatusMap.filter { it.value }.toList()[position].first) {
                YOU_PROFILE_ID -> requireContext().getTranslation(R.id.menu_profile_title)
                ACTIVITIES_ID -> requireContext().getTranslation(R.id.menu_activities_title)
                else -> requireContext().getTranslation(R.id.menu_activities_title)
            }
        }
    }

    companion object {
        private const val YOU_PROFILE_ID = 1
        private const val ACTIVITIES_ID = 2
    }
}
