/*
 * Lists tutorial contents as a menu of small items and opens the detail screen for the clicked
 * one. newInstance puts the list into the arguments, and onCreate reads it back. onConfigureMenu
 * uses each item's list index as its menu id, and onMenuItemClicked maps that id back to the
 * entry.
 */
package com.dalrarel.common.ui.features.tutorial

import android.os.Bundle

import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.menu.MenuItem
import com.dalrarel.common.ui.core.menu.MenuItemSizeEnum
import com.dalrarel.common.ui.core.menu.SupportMenuFragment

import java.util.ArrayList

class TutorialMenuOptionsFragment : SupportMenuFragment() {

    companion object {
        @JvmStatic
        val TAG = "TUTORIAL_MENU_OPTIONS_FRAG"

        @JvmStatic
        val CCONTENTS_ARGS_KEY = "CCONTENTS"

        @JvmStatic
        fun newInstance(ccontentList: ArrayList<TutorialContent>) = TutorialMenuOptionsFragment().apply {
            val bundle = Bundle()
            bundle.putParcelableArrayList(CCONTENTS_ARGS_KEY, ccontentList)
            arguments = bundle
        }
    }

    private lateinit var contentList: List<TutorialContent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key or a null list both throw, so the fragment cannot be created without
        // contents.
        if (this.requireArguments().containsKey(CCONTENTS_ARGS_KEY)) {
            this.contentList = this.requireArguments().getParcelableArrayList(CCONTENTS_ARGS_KEY) ?: throw IllegalArgumentException("Tutorial Content list can not be null")
        } else {
            throw IllegalArgumentException("You must provide tutorial content list")
        }
    }


    override fun onConfigureMenu(): MenuConfig {
        return MenuConfig(
            menuItemSize = MenuItemSizeEnum.SMALL,
            menuItems = this.contentList.mapIndexed { index, content -> MenuItem(id = index, title = content.title) }.toMutableList()
        )
    }

    override fun onMenuItemClicked(id: Int) {
        // An id outside the list or a null description does nothing. A missing title falls back to
        // an empty string.
        this.contentList.getOrNull(id)?.description?.let { content ->
            this.navigate(TutorialMenuFragmentDirections.actionTutorialMenuToTutorialDetailFragment(content, this.contentList.getOrNull(id)?.title ?: ""))
        }
    }


}
