/*
 * Supplies UpgradeAlertItemData pages to a RecyclerView, such as the pager in
 * UpgradeAlertActivity. It inflates upgrade_alert_item_action for each page and fills it in
 * MyViewHolder.bind. The item count is read straight from the list the adapter holds.
 */
package com.dalrarel.sbs.ui.features.main.home.outdatedBtAlert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.sbs.R

/**
 * An adapter which is responsible for displaying the upgrade alert pages.
 */
class UpgradeAlertAdapter(private val pages : MutableList<UpgradeAlertItemData>)
    : RecyclerView.Adapter<UpgradeAlertAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.upgrade_alert_item_action,
                        parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(pages[position])
    }

    override fun getItemCount(): Int = pages.size

    /**
     * A ViewHolder used to display one page of the upgrade alert.
     */
    inner class MyViewHolder(val layout: View) : RecyclerView.ViewHolder(layout) {

        /**
         * Binds the view holder to the UpgradeAlertItemData object.
         */
        fun bind(item: UpgradeAlertItemData) {
            // In the title and description, each literal two-character sequence backslash-n
            // becomes a real line break. The button text is set unchanged. The safe calls skip any
            // view that is missing from the layout.
            layout.findViewById<TextView>(R.id.title)?.apply {
                text = item.title.replace("\\n", "\n")
            }
            layout.findViewById<ImageView>(R.id.resource)?.apply {
                setImageResource(item.image)
            }
            layout.findViewById<TextView>(R.id.description)?.apply {
                text = item.description.replace("\\n", "\n")
            }
            layout.findViewById<Button>(R.id.action)?.apply {
                text = item.textAction
                // On each tap, the listener runs the onAction lambda of the bound page.
                setOnClickListener {
                    item.onAction.invoke()
                }
            }
        }
    }
}
