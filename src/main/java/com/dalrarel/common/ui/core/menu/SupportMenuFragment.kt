/*
 * Base fragment that builds a titled, scrollable menu from a configuration that subclasses return
 * from onConfigureMenu. onViewCreated fetches that configuration once, styles the title, creates a
 * MenuAdapter with this fragment as its click listener, attaches it to the RecyclerView, caches
 * the configuration and applies item decorations. refreshMenu fetches a new configuration and
 * updates the title, decorations and adapter data in place, so it relies on onViewCreated having
 * run first. onDestroyView unbinds the listener.
 */
package com.dalrarel.common.ui.core.menu

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.MenuLayoutBinding

abstract class SupportMenuFragment : SupportFragment<MenuLayoutBinding>(), MenuAdapter.OnMenuItemClickListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MenuLayoutBinding = MenuLayoutBinding::inflate

    private var menuAdapter: MenuAdapter? = null
    /**
     * Read by the separator decorator when it computes offsets; only onViewCreated assigns it, so
     * after refreshMenu the separator still follows the first configuration's menuItemSize.
     */
    var menuConfigCache: MenuConfig? = null

    /**
     * Holds menu configuration info
     * This data class could be extended according menu requirements
     *
     * @property menuTitleRes [@StringRes] Menu title string resource
     * @property menuTittleGravity Menu title gravity
     * @property menuTittleStyleRes [@StyleRes] Menu title style resource
     * @property menuItems [MenuItem] List of menu items
     */
    data class MenuConfig(

            @StringRes val menuTitleRes: Int? = null,

            @StyleRes val menuTittleStyleRes: Int? = null,

            val menuTittleGravity: Int = Gravity.START,

            val hasItemDivider: Boolean = false,

            val menuItemSize: MenuItemSizeEnum = MenuItemSizeEnum.LARGE,

            val hasItemSeparation: Boolean = true,

            val menuItems: List<MenuItem>)

    /**
     * This method must be implemented.
     *
     * @return [MenuConfig] configuration data class object
     */
    abstract fun onConfigureMenu(): MenuConfig

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.onConfigureMenu().also { menuConfig ->

            this.configureMenuTitle(menuConfig = menuConfig)

            // The adapter receives its own mutable copy of the configured items.
            menuAdapter = MenuAdapter(context = requireActivity(), items = menuConfig.menuItems.toMutableList(), menuItemSizeEnum = menuConfig.menuItemSize)
            // Paired with unBind(this) in onDestroyView.
            menuAdapter?.bind(this)

            binding.menuRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                // Improves performance
                this.setHasFixedSize(true)
                isNestedScrollingEnabled = false
                adapter = menuAdapter
            }

            // Assigned before the decorators are added, so the separator reads this configuration
            // when it lays out items.
            menuConfigCache = menuConfig
            this.onConfigureDecorators(menuConfig = menuConfig)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        menuAdapter?.unBind(this)
    }

    protected fun refreshMenu() {
        this.onConfigureMenu().also { menuConfig ->
            this.configureMenuTitle(menuConfig = menuConfig)
            this.onConfigureDecorators(menuConfig = menuConfig)
            // Runs after the decorators are reconfigured; when the adapter is still null this
            // update is skipped.
            menuAdapter?.setData(menuConfig.menuItems)
        }
    }

    private fun configureMenuTitle(menuConfig: MenuConfig) {
        with(binding.menuTitle) {
            this.gravity = menuConfig.menuTittleGravity

            menuConfig.menuTittleStyleRes?.also {
                setTextAppearance(it)
            }

            // A title resource is translated and shown; a null one sets the title to GONE, so a
            // refresh can hide a title that was shown before.
            menuConfig.menuTitleRes?.also { menuTitleRes ->
                this.text = requireActivity().getTranslation(menuTitleRes)
                this.visibility = View.VISIBLE
            } ?: run {
                this.visibility = View.GONE
            }
        }
    }

    //region: Decorators
    private val verticalSeparatorDecorator by lazy {
        object : RecyclerView.ItemDecoration() {

            /**
             * Only the bottom offset is set. For example, LARGE items get the large separation
             * dimension, while any other size, or a null cache, gets the default one. getDimension
             * returns pixels as a float, and toInt truncates it, so 12.7 becomes 12.
             */
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

                // Large items get a wider separation, everything else the default one
                outRect.bottom = if (menuConfigCache?.menuItemSize == MenuItemSizeEnum.LARGE) {
                    resources.getDimension(R.dimen.menu_item_large_vertical_separation).toInt()
                } else {
                    resources.getDimension(R.dimen.menu_item_vertical_separation).toInt()
                }
            }
        }
    }

    /**
     * Lazy, so requireContext is called only once the view exists; the same instance is reused so
     * it can later be removed.
     */
    private val itemDividerDecorator by lazy {
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    }

    private fun onConfigureDecorators(menuConfig: MenuConfig) {

        with(binding.menuRecyclerView) {
            // Both decorators are removed first because addItemDecoration would otherwise stack a
            // duplicate on every refresh. The lazy instances make each removal match the exact
            // object that was added.
            removeItemDecoration(verticalSeparatorDecorator)
            removeItemDecoration(itemDividerDecorator)

            if(menuConfig.hasItemSeparation) {
                addItemDecoration(verticalSeparatorDecorator)
            }

            if(menuConfig.hasItemDivider) {
                // If the drawable lookup returns null, no divider is added even when
                // hasItemDivider is true.
                ContextCompat.getDrawable(requireContext(), R.drawable.list_divider)?.also { drawable ->
                    itemDividerDecorator.setDrawable(drawable)
                    addItemDecoration(itemDividerDecorator)
                }
            }
        }
    }
    //endregion: Decorators
}
