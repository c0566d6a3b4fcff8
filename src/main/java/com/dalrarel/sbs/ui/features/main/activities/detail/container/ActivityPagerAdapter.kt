/*
 * Feeds a ViewPager one fragment per tab configuration. updateTabConfigurations swaps the whole
 * list and tells the pager to rebuild its pages. getPageIcon lets the tab layout look up each
 * page's optional icon.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail.container

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ActivityPagerAdapter(
    fm: FragmentManager, behaviour: Int
) : FragmentStatePagerAdapter(fm, behaviour) {

    var tabConfigurations: List<ActivityTabConfiguration> = emptyList()
    fun updateTabConfigurations(list: List<ActivityTabConfiguration>) {
        tabConfigurations = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = tabConfigurations.size

    override fun getItem(position: Int) = tabConfigurations[position].fragment

    /**
     * Returns null both past the end of the list and when that tab has no icon.
     */
    fun getPageIcon(position: Int): Int? {
        return if (position < tabConfigurations.size) {
            tabConfigurations[position].icon
        } else {
            //add here an default icon if necessary
            null
        }
    }
}
