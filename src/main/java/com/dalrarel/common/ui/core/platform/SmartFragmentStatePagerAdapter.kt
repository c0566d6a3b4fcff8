/*
 * Extends the state-saving fragment pager with a registry from position to fragment, so a caller
 * can reach the live fragment on a page. Subclasses still supply the pages and the count. Entries
 * are added as the pager creates pages and removed as it destroys them.
 */
package com.dalrarel.common.ui.core.platform

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class SmartFragmentStatePagerAdapter<T : Fragment>(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {
    private val registeredFragments = SparseArray<T>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super returns either a restored fragment or a newly built one. The cast to T is
        // unchecked, so getItem in the subclass has to build only T instances.
        val fragment = super.instantiateItem(container, position) as T
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removed before super runs, so getRegisteredFragment gives null for a destroyed page from
        // then on.
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    /**
     * Only positions between instantiateItem and destroyItem have an entry; any other gives null.
     */
    fun getRegisteredFragment(position: Int): T? {
        return registeredFragments[position]
    }
}
