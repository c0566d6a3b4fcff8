/*
 * Lists the activity display modes as rows with an icon and a title. Tapping a row stores it as
 * the selected item and notifies the listener twice, first through onChangeSelectedItem and then
 * through onItemClick. Selection can also be set in code, by item or by position, and that
 * notifies only onChangeSelectedItem.
 */
package com.dalrarel.sbs.ui.features.main.activities.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.enums.ActivityModeDisplayEnum
import com.dalrarel.sbs.R

class ActivitiesContentMenuAdapter(val context: Context, val data: List<ActivitiesContentMenuItemData>)
    : RecyclerView.Adapter<ActivitiesContentMenuAdapter.ItemViewHolder>(){

    /**
     * Only one listener is kept, and setting a new one replaces the old one. Until one is set,
     * events are dropped.
     */
    private var listener: OnMenuAdapterBackdropItemListener<ActivitiesContentMenuItemData>? = null
    private var selectedItem: ActivitiesContentMenuItemData? = null

    //<editor-fold desc="Private Methods">

    private fun setSelectedItem(value: ActivitiesContentMenuItemData?) {
        // Every way of selecting passes through here, so the listener is told even when the value
        // is null or unchanged.
        selectedItem = value
        listener?.onChangeSelectedItem(selectedItem)
    }
    //</editor-fold>

    //<editor-fold desc="Override Methods">
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.activities_content_menu_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.onBin(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
    //</editor-fold>

    //<editor-fold desc="Public Methods">
    inner class ItemViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        fun onBin(itemActivitiesContent: ActivitiesContentMenuItemData) {
            itemView.apply {
                // The click handler is set again on each bind, so a recycled row reports the item
                // it shows now.
                setOnClickListener{
                    setSelectedItem(itemActivitiesContent)
                    listener?.onItemClick(itemActivitiesContent)
                }
                findViewById<ImageView>(R.id.iconMenu).setImageResource(itemActivitiesContent.icon)
                // The title resource is resolved through the getTranslation extension on the
                // adapter's context.
                findViewById<TextView>(R.id.titleMenu).text =itemActivitiesContent.title.run {
                    this@ActivitiesContentMenuAdapter.context.getTranslation(this)
                }
            }
        }
    }

    interface OnMenuAdapterBackdropItemListener<MenuItemBackDrop> {
        fun onChangeSelectedItem(item: MenuItemBackDrop?)

        fun onItemClick(item: MenuItemBackDrop)
    }

    fun getItem(amde : ActivityModeDisplayEnum): ActivitiesContentMenuItemData? {
        // Returns the first item whose id matches, or null when none does.
        return data.find { it.id == amde }
    }

    fun setItemSelected(item: ActivitiesContentMenuItemData?) {
        setSelectedItem(item)
    }

    fun getItemSelected(): ActivitiesContentMenuItemData? = selectedItem

    fun setItemSelected(position: Int) {
        // A position at or past the end is ignored, and the listener is not called.
        if (position < data.size) {
            setSelectedItem(data[position])
        }
    }

    fun setOnMenuItemClickListener(listener: OnMenuAdapterBackdropItemListener<ActivitiesContentMenuItemData>) {
        this.listener = listener
    }
}
