/*
 * Turns a list of string pairs into pager pages, one CommonWebViewFragment per entry, built from
 * the pair's first and second values.
 */
package com.dalrarel.common.ui.features.legal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dalrarel.common.ui.core.platform.CommonWebViewFragment
import com.dalrarel.common.ui.core.platform.SmartFragmentStatePagerAdapter
import com.dalrarel.common.ui.core.platform.component.SupportWebView

import kotlin.Pair

class LegalContentTypesFragmentAdapter(
    fragmentManager: FragmentManager,
    private val legalContents: List<Pair<String, String>>,
    private val onWebViewListener: SupportWebView.OnWebViewListener
) : SmartFragmentStatePagerAdapter<CommonWebViewFragment>(fragmentManager) {

    override fun getCount(): Int {
        return legalContents.size
    }

    /**
     * A new fragment is built for each request, and position must lie between 0 and
     * legalContents.size minus one.
     */
    override fun getItem(position: Int): Fragment {
        val url = legalContents[position]
        return CommonWebViewFragment
            .newInstance(
                url.first,
                url.second
            )
    }
}
