/*
 * Shows a list of MenuItem entries in a RecyclerView, using one of two row layouts chosen once for
 * the whole adapter by the size enum given at construction. Callers register listeners with bind
 * and push new entries with setData. RecyclerView then calls getItemViewType, onCreateViewHolder
 * and onBindViewHolder in turn. Each holder applies an item's colours, icon, title, visibility and
 * enabled state to its row. A click on an enabled row goes to every registered listener that
 * implements the click interface, and the inner holder classes share the adapter's listener set
 * and context.
 */
package com.dalrarel.common.ui.core.menu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.dalrarel.common.domain.core.extension.darkenColor
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.loadFromCacheIfExists
import com.dalrarel.common.ui.core.extension.setBackgroundAttr
import com.dalrarel.common.ui.core.extension.setTintColor
import com.dalrarel.common.ui.core.platform.component.material.MaterialListItem
import com.dalrarel.common.ui.core.platform.utils.OneClickListener

import kotlinx.coroutines.runBlocking

/**
 * setData clears and refills the list passed in here in place, so the caller's own list is changed
 * and must be mutable.
 */
class MenuAdapter(
    private val context: Context,
    private val items: MutableList<MenuItem>,
    private val menuItemSizeEnum: MenuItemSizeEnum
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Because this is a set, binding the same listener twice still gives one callback per click,
     * and mutableSetOf keeps insertion order when notifying.
     */
    private val listenerSet = mutableSetOf<OnMenuItemListener>()

    /**
     * Marker interface with no methods; only listeners that also implement OnMenuItemClickListener
     * ever receive a call from this adapter.
     */
    interface OnMenuItemListener

    interface OnMenuItemClickListener : OnMenuItemListener {
        /**
         * Receives the clicked MenuItem's id, not its adapter position.
         */
        fun onMenuItemClicked(id: Int)
    }

    fun bind(newListener: OnMenuItemListener) {
        this.listenerSet.add(newListener)
    }

    /**
     * Removing a listener that was never bound has no effect.
     */
    fun unBind(listener: OnMenuItemListener) {
        this.listenerSet.remove(listener)
    }

    /**
     * Replaces the whole contents and redraws every row, since notifyDataSetChanged reports no
     * finer change; an empty list leaves the menu blank.
     */
    fun setData(newData: List<MenuItem>) {
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType only returns the two constants, so any type other than the large one
        // falls through to the small layout.
        return if (viewType == MENU_ITEM_LARGE_VIEW_TYPE) {
            MenuItemLargeViewHolder(
                inflateLayout(
                    R.layout.menu_item_large_layout,
                    parent
                )
            )
        } else { // is MENU_ITEM_SMALL_VIEW_TYPE
            MenuItemSmallViewHolder(
                inflateLayout(
                    R.layout.menu_item_layout,
                    parent
                )
            )
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of the list is ignored instead of throwing, so the row keeps
        // whatever it was last bound to.
        val item = items.getOrNull(position) ?: return
        when (holder) {
            is MenuItemLargeViewHolder -> holder.bind(item)
            is MenuItemSmallViewHolder -> holder.bind(item)
        }
    }

    /**
     * Every position gets the same type, so one adapter never mixes large and small rows.
     */
    override fun getItemViewType(position: Int) = when (menuItemSizeEnum) {
        MenuItemSizeEnum.SMALL -> MENU_ITEM_SMALL_VIEW_TYPE
        MenuItemSizeEnum.LARGE -> MENU_ITEM_LARGE_VIEW_TYPE
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun inflateLayout(layoutRest: Int, parent: ViewGroup): View {
        val systemService =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing false lets RecyclerView attach the row itself, while the parent still supplies
        // the layout params.
        return systemService
            .inflate(layoutRest, parent, false)
    }

    /**
     * Large row: a rounded, bordered tile tinted by the item colour, with an optional error icon,
     * an icon, a title and a red oval badge.
     */
    inner class MenuItemLargeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(menuItem: MenuItem) {
            itemView.apply {

                val colorView = findViewById<View>(R.id.menuColor)
                // Only an item with colorRes gets a new background; otherwise the view's current
                // background stays as it is.
                menuItem.colorRes?.let {
                    colorView.background = StateListDrawable().apply {
                        // Pressed state: a fill in the item colour with its alpha set to 20, e.g.
                        // 0xFF3366CC becomes 0x143366CC, inside a stroke in the full item colour.
                        addState(
                            intArrayOf(android.R.attr.state_pressed), buildDrawableState(
                                menuItem
                            ).apply {
                                ContextCompat.getColor(colorView.context, it).let { currentColor ->
                                    setColor(
                                        ColorUtils.setAlphaComponent(
                                            currentColor,
                                            COLOR_ALPHA_PRESSED
                                        )
                                    )
                                }

                            })
                        // Unpressed state: the fill is the app background colour, so only the
                        // coloured stroke shows.
                        addState(
                            intArrayOf(-android.R.attr.state_pressed), buildDrawableState(
                                menuItem
                            ).apply {
                                setColor(ContextCompat.getColor(colorView.context, R.color.colorAppBackground))
                            }
                        )
                    }

                }

                // A disabled row can neither focus nor click and is drawn at 35% opacity, and
                // isVisible false collapses the row with GONE.
                isFocusable = menuItem.isEnabled
                isClickable = menuItem.isEnabled
                visibility = if (menuItem.isVisible) View.VISIBLE else View.GONE
                alpha = if (menuItem.isEnabled) 1f else 0.35f

                val errorIndicatorImageView = findViewById<ImageView>(R.id.errorIndicatorImageView)
                // The safe call skips this block when the inflated layout has no view with this
                // id.
                errorIndicatorImageView?.apply {
                    visibility =
                        if (menuItem.hasErrorIndicator) View.VISIBLE else View.GONE
                    setTintColor(menuItem.errorIndicatorColorRes)
                }

                // The icon sources are applied in order, so a later non-null source replaces an
                // earlier one. With none set, the image is cleared.
                val iconView = findViewById<ImageView>(R.id.menuItemIcon)
                iconView.setImageDrawable(null)
                menuItem.iconRes?.let {
                    iconView.setImageResource(it)
                }
                menuItem.iconDrawable?.let {
                    iconView.setImageDrawable(it)
                }
                menuItem.iconUrl?.let {
                    iconView.loadFromCacheIfExists(url = it)
                }

                findViewById<TextView>(R.id.menuItemTitle).apply {
                    // Title order: the translated titleRes, then title if the translation returns
                    // null, then an empty string.
                    text = menuItem.titleRes?.let { res ->
                        context.getTranslation(id = res) ?: menuItem.title ?: ""
                    } ?: run {
                        menuItem.title ?: ""
                    }
                }
                // A new red oval is built on every bind and set as the badge background.
                val shape = ShapeDrawable(OvalShape()).apply {
                    paint.color = Color.RED
                }
                findViewById<TextView>(R.id.menuItemBadge).apply {
                    // The badge is hidden when badgeText is null or empty and shown with that text
                    // otherwise.
                    visibility =
                        if (menuItem.badgeText.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text =
                        if (menuItem.badgeText.isNullOrEmpty()) "" else menuItem.badgeText
                    background = shape
                }

                setOnClickListener(object : OneClickListener() {
                    override fun oneClick(v: View) {
                        // Clicks go out only for an enabled item and only to listeners
                        // implementing OnMenuItemClickListener; other listeners in the set are
                        // skipped.
                        if (menuItem.isEnabled)
                            listenerSet.forEach {
                                if (it is OnMenuItemClickListener)
                                    it.onMenuItemClicked(menuItem.id)
                            }
                    }
                })
            }
        }

        /**
         * Builds a rounded rectangle whose stroke uses the item colour, or the app background
         * colour when colorRes is null; callers set the fill afterwards. Each call creates a new
         * drawable, so the two states never share one.
         */
        private fun buildDrawableState(menuItemLarge: MenuItem) = GradientDrawable().apply {
            // Reads the adapter's context, since neither GradientDrawable nor the holder has a
            // context property.
            val context = context
            shape = GradientDrawable.RECTANGLE
            cornerRadius = context.resources.getDimension(R.dimen.menu_item_radius_size)
            val size = context.resources.getDimension(R.dimen.menu_item_stroke_size).toInt()
            setStroke(
                size,
                ContextCompat.getColor(context, menuItemLarge.colorRes ?: R.color.colorAppBackground)
            )
        }
    }

    /**
     * Small row: a MaterialListItem whose title and icon share one tint, with a pressed or
     * unpressed background and one of two dividers.
     */
    inner class MenuItemSmallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Returns a colour resource id, not a resolved colour: coral for items with an error
         * indicator, the on-background colour for all others.
         */
        private fun getColorResource(item: MenuItem): Int {
            return if (item.hasErrorIndicator)
                R.color.colorAppRedCoral
            else
                R.color.colorAppOnBackground
        }

        fun bind(menuItem: MenuItem) {
            itemView.apply {
                // With colorRes, the pressed fill is the item colour darkened with factor 0.7 and
                // the unpressed fill is the plain colour. Without it, the theme's selectable
                // background is used.
                menuItem.colorRes?.let {
                    background = StateListDrawable().apply {

                        addState(
                            intArrayOf(android.R.attr.state_pressed), GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                ContextCompat.getColor(context, it).let { currentColor ->
                                    setColor(currentColor.darkenColor(0.7f))
                                }
                            }
                        )

                        addState(
                            intArrayOf(-android.R.attr.state_pressed), GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                setColor(ContextCompat.getColor(context, it))
                            }
                        )
                    }

                } ?: runBlocking {
                    // runBlocking holds the binding thread until setBackgroundAttr returns.
                    setBackgroundAttr(idAttrRes = androidx.appcompat.R.attr.selectableItemBackground)
                }

                // Unlike the large row, a disabled small row keeps full opacity; the inner
                // MaterialListItem gets isEnabled instead.
                isFocusable = menuItem.isEnabled
                isClickable = menuItem.isEnabled
                visibility = if (menuItem.isVisible) View.VISIBLE else View.GONE

                // This uses a plain listener rather than OneClickListener, with the same rule:
                // enabled items only and click listeners only.
                setOnClickListener {
                    if (menuItem.isEnabled) listenerSet.forEach {
                        if (it is OnMenuItemClickListener) it.onMenuItemClicked(menuItem.id)
                    }
                }

                findViewById<MaterialListItem>(R.id.menuItem).apply {

                    val colorResource = getColorResource(menuItem)

                    // Uses the same title fallback as the large row.
                    menuItem.titleRes?.let { res ->
                        valueText = context.getTranslation(id = res) ?: menuItem.title ?: ""
                    } ?: run {
                        valueText = menuItem.title ?: ""
                    }

                    valueTextColor = colorResource

                    // The icon is cleared first so that an item with no icon source shows none.
                    // iconDrawable is set after iconRes and wins when both are present, and this
                    // layout never reads iconUrl.
                    iconDrawable = null
                    menuItem.iconRes?.let { iconResProperty ->
                        iconRes = iconResProperty
                    }

                    menuItem.iconDrawable?.let { drawable ->
                        iconDrawable = drawable
                    }

                    setIconColorRes(colorResource)

                    // The inner item takes neither focus nor clicks, so the row-level listener
                    // above handles the click.
                    isFocusable = false
                    isClickable = false
                    isEnabled = menuItem.isEnabled
                }

                // Only one divider is ever visible: dividerComplete when showDividerComplete is
                // true, divider otherwise.
                if (menuItem.showDividerComplete) {
                    findViewById<View>(R.id.dividerComplete).visibility = View.VISIBLE
                    findViewById<View>(R.id.divider).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.dividerComplete).visibility = View.GONE
                    findViewById<View>(R.id.divider).visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Only the fact that these two values differ matters to getItemViewType and
         * onCreateViewHolder.
         */
        private const val MENU_ITEM_SMALL_VIEW_TYPE = 1
        private const val MENU_ITEM_LARGE_VIEW_TYPE = 2
        /**
         * Alpha on the 0–255 scale, so the pressed fill is about 8% opaque.
         */
        private const val COLOR_ALPHA_PRESSED = 20
    }
}
