/*
 * Shows changelog pages in a RecyclerView, using one of two layouts per page. getItemViewType
 * reports each page's type value. onCreateViewHolder inflates the action layout for ACTION and the
 * basic layout for any other value. onBindViewHolder then hands the page to the holder, which
 * fills in the title, image and description, plus the button for action pages. The page list is
 * read by position and never changed here.
 */
package com.dalrarel.sbs.ui.features.changelog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.sbs.R

/**
 * Change log adapter in charge of rendering changelogs, basic or with action
 */
class ChangelogAdapter(
    private val pages: List<ChangelogItemData>
) : RecyclerView.Adapter<ChangelogAdapter.MyViewHolder>() {

    /**
     * Inflates/renders changelog depending the view type basic or action
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // viewType comes from getItemViewType, so it is a ChangelogItemTypeEnum value.
        val view: View =
            if (viewType == ChangelogItemTypeEnum.ACTION.value)
                LayoutInflater.from(parent.context).inflate(R.layout.changelog_item_action, parent, false)
            else
                LayoutInflater.from(parent.context).inflate(R.layout.changelog_item_basic, parent, false)

        return MyViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        return pages[position].type.value
    }

    /**
     * Binds data to rendered view
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(pages[position])
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    inner class MyViewHolder(
        val layout: View
    ) : RecyclerView.ViewHolder(layout) {

        /**
         * Binds change log data into view
         */
        fun bind(item: ChangelogItemData) {
            // Branches on the inflated root view's id rather than on the page type. The button is
            // wired only when the root has id itemAction and the page is also ACTION.
            if(layout.id == R.id.itemAction) {
                // Turns each two-character backslash-n sequence in the text into a real line
                // break, so one string can span several lines.
                layout.findViewById<TextView>(R.id.title)?.let { it.text = item.title.replace("\\n", "\n") }
                layout.findViewById<ImageView>(R.id.resource)?.let { it.setImageResource(item.image) }
                layout.findViewById<TextView>(R.id.description)?.let { it.text = item.description.replace("\\n", "\n") }
                if (item.type == ChangelogItemTypeEnum.ACTION) {
                    layout.findViewById<Button>(R.id.action)?.let {
                        it.setText(item.textAction)
                        // Each bind replaces the listener, so a recycled holder runs only the
                        // current page's onAction.
                        it.setOnClickListener { item.onAction.invoke() }
                    }
                }
            } else {
                // Basic pages never touch the action button, even if textAction is set.
                layout.findViewById<TextView>(R.id.title)?.let { it.text = item.title.replace("\\n", "\n") }
                layout.findViewById<TextView>(R.id.description)?.let { it.text = item.description.replace("\\n", "\n") }
                layout.findViewById<ImageView>(R.id.resource)?.let { it.setImageResource(item.image) }
            }
        }
    }
}
