/*
 * Turns a list of tutorial contents passed in its arguments into a menu of small items, and opens
 * the detail screen for the item clicked. Create it through newInstance, because onCreate throws
 * when the list is absent. contentList is lateinit, so any use before onCreate assigns it would
 * throw.
 */
package com.dalrarel.sbs.ui.features.main.settings.tutorial

import android.os.Bundle

import com.dalrarel.common.models.contents.TutorialContent
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.menu.MenuItem
import com.dalrarel.common.ui.core.menu.MenuItemSizeEnum
import com.dalrarel.common.ui.core.menu.SupportMenuFragment

class TutorialMenuOptionsFragment : SupportMenuFragment() {

    private lateinit var contentList: List<TutorialContent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            // A missing key and a null list both throw IllegalArgumentException.
            require(containsKey(CCONTENTS_ARGS_KEY)) { "You must provide tutorial content list" }
            contentList = getParcelableArrayList(CCONTENTS_ARGS_KEY)
                ?: throw IllegalArgumentException("Tutorial Content list can not be null")
        }
    }

    override fun onConfigureMenu(): MenuConfig {
        return MenuConfig(
            menuItems = contentList.mapIndexed { index, contentItem ->
                MenuItem(
                    id = index,
                    title = contentItem.title
                )
            }.toMutableList(),
            menuItemSize = MenuItemSizeEnum.SMALL
        )
    }

    override fun onMenuItemClicked(id: Int) {
        // An unknown id is ignored, as is an item with no description. A null title is sent as an
        // empty string.
        contentList.getOrNull(id)?.run {
            if (description != null)
                navigate(TutorialMenuFragmentDirections.actionTutorialMenuToTutorialDetailFragment(
                    description!!,
                    title ?: ""
                ))
        }
    }

    companion object{
        @JvmStatic
        val TAG = "TUTORIAL_MENU_OPTIONS_FRAG"

        @JvmStatic
        val CCONTENTS_ARGS_KEY = "CCONTENTS"

        @JvmStatic
        fun newInstance(ccontentList: ArrayList<TutorialContent>): TutorialMenuOptionsFragment {
            return TutorialMenuOptionsFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(CCONTENTS_ARGS_KEY, ccontentList)
                }
            }
        }
    }

}
