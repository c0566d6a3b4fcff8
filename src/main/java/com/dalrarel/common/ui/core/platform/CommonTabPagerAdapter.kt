/*
 * Backs a tab pager with a list of CommonTabConfiguration that can be replaced. The page count and
 * titles come from the list, and each page is built by calling its factory. Replacing the list
 * through updateTabConfigurations rebuilds every page.
 */
package com.dalrarel.common.ui.core.platform

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CommonTabPagerAdapter(fm: FragmentManager, behaviour: Int) :
    FragmentStatePagerAdapter(fm, behaviour) {
    var commonTabConfigurations: List<CommonTabConfiguration> = emptyList()

    fun updateTabConfigurations(list: List<CommonTabConfiguration>) {
        this.commonTabConfigurations = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = commonTabConfigurations.size

    /**
     * Calls the factory, so each request gets a new fragment. An index outside the list throws.
     */
    override fun getItem(i: Int): Fragment = commonTabConfigurations[i].execute.invoke()

    override fun getPageTitle(position: Int): CharSequence? {
        // Positions past the end of the list get an empty title instead of throwing.
        return if (position < commonTabConfigurations.size) commonTabConfigurations[position].title else ""
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reporting every page as gone makes notifyDataSetChanged drop and rebuild all pages, so
        // swapped configurations take effect.
        return POSITION_NONE
    }
}
