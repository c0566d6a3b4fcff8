/*
 * Shows manual contents as a menu of small items and opens the detail screen for the chosen one.
 * The list arrives in the fragment arguments written by newInstance and is read into contentList
 * in onCreate. onConfigureMenu and onMenuItemClicked both rely on onCreate having run first.
 */
package com.dalrarel.common.ui.features.manual

import android.os.Bundle
import com.dalrarel.common.models.contents.ManualContent
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.menu.MenuItem
import com.dalrarel.common.ui.core.menu.MenuItemSizeEnum
import com.dalrarel.common.ui.core.menu.SupportMenuFragment

class ManualMenuOptionsFragment : SupportMenuFragment() {

    companion object {
        @JvmStatic
        val TAG = "MANUAL_MENU_OPTIONS_FRAG"

        @JvmStatic
        val CCONTENTS_ARGS_KEY = "CCONTENTS"


        @JvmStatic
        fun newInstance(ccontentList: ArrayList<ManualContent>) = ManualMenuOptionsFragment().apply {
            arguments = Bundle().apply {
                // ManualContent must be Parcelable for this list to be stored in the arguments.
                putParcelableArrayList(CCONTENTS_ARGS_KEY, ccontentList)
            }
        }
    }

    lateinit var contentList: List<ManualContent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            when {
                containsKey(CCONTENTS_ARGS_KEY).not() -> {
                    throw IllegalArgumentException("You must provide tutorial content list")
                }
                else -> {
                    contentList =
                        getParcelableArrayList(CCONTENTS_ARGS_KEY)
                            ?: throw IllegalArgumentException("Tutorial Content list can not be null")
                }
            }
        }
    }

    override fun onConfigureMenu(): MenuConfig {
        // Each item's id is its position in the list; for example, the third content gets id 2.
        // This lets onMenuItemClicked map a click back to its content with getOrNull.
        return MenuConfig(
            menuItemSize = MenuItemSizeEnum.SMALL,
            menuItems = contentList.mapIndexed { index, content ->
                MenuItem(
                    index,
                    title = content.title,
                )
            }.toMutableList()
        )
    }

    override fun onMenuItemClicked(id: Int) {
        // An unknown id or a content with no description does nothing. Otherwise the description
        // becomes the detail content and a null title is sent as "", so a null title with
        // description "d" navigates with ("d", "").
        contentList.getOrNull(id)?.run {
            description?.run {
                navigate(ManualMenuFragmentDirections.actionManualMenuToManualDetailFragment(this, title ?: ""))
            }
        }
    }
}
