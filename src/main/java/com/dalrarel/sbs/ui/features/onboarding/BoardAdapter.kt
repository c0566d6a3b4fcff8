/*
 * Shows a fixed list of onboarding pages in a RecyclerView, using one of two layouts per page.
 * getItemViewType reports each page's type value. onCreateViewHolder inflates the action layout
 * for the ACTION value and the basic layout for anything else. MyViewHolder.bind then fills the
 * inflated view from the page. Text fields turn escaped backslash-n sequences into real line
 * breaks, and only action pages get a wired button.
 */
package com.dalrarel.sbs.ui.features.onboarding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalrarel.sbs.R

class BoardAdapter(private val pages: List<BoardItemData>) : RecyclerView.Adapter<BoardAdapter.MyViewHolder>() {

    inner class MyViewHolder(val layout: View) : RecyclerView.ViewHolder(layout) {
        fun bind(item: BoardItemData) {
            // Branches on the id of the inflated root view, so the action branch runs only when
            // that root carries R.id.itemAction.
            when (layout.id) {
                R.id.itemAction -> {

                    layout.findViewById<TextView>(R.id.title)?.let {
                        // Replaces the two characters backslash and n with a newline, so a title
                        // stored as Hi\nthere with a literal backslash shows on two lines.
                        it.text = item.title.replace("\\n", "\n")
                    }

                    layout.findViewById<TextView>(R.id.description)?.let {
                        it.text = item.text.replace("\\n", "\n")
                    }

                    layout.findViewById<ImageView>(R.id.resource)?.let {
                        it.setImageResource(item.image)
                    }

                    // The button is bound only for ACTION pages, and its text may be null because
                    // textAction defaults to null.
                    if (item.type == BoardItemTypeEnum.ACTION) {
                        layout.findViewById<Button>(R.id.action)?.let {
                            it.text = item.textAction
                            // The lambda reads item.onAction at click time, so reassigning that
                            // var after binding changes what a click does.
                            it.setOnClickListener {
                                item.onAction()
                            }
                        }
                    }

                }
                else -> {
                    layout.findViewById<TextView>(R.id.title)?.let {
                        it.text = item.title.replace("\\n", "\n")
                    }

                    layout.findViewById<TextView>(R.id.description)?.let {
                        it.text = item.text.replace("\\n", "\n")
                    }

                    layout.findViewById<ImageView>(R.id.resource)?.let {
                        it.setImageResource(item.image)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView attaches the holder view itself, and any
        // viewType other than ACTION.value gets the basic layout.
        return MyViewHolder(
            if (viewType == BoardItemTypeEnum.ACTION.value) LayoutInflater.from(parent.context)
                .inflate(R.layout.onboarding_item_action, parent, false)
            else LayoutInflater.from(parent.context)
                .inflate(R.layout.onboarding_item_basic, parent, false)
        )
    }

    override fun getItemViewType(position: Int): Int {
        return pages[position].type.value
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(pages[position])
    }

    override fun getItemCount(): Int = pages.size
}
