/*
 * Binds NewsContent items to rows that show a title, a short description, a creation date
 * formatted for the session locale, and a Glide-loaded image that falls back to an error drawable.
 * The row's progress bar is hidden once the image either loads or fails. Tapping a row passes its
 * item to onItemClickListener. addData appends only items the list does not already contain and
 * swaps in a new listener. dumpList replaces the list with an empty one. Neither method calls a
 * notify method.
 */
package com.dalrarel.sbs.ui.features.main.news

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dalrarel.common.domain.core.extension.toStringFormatFull
import com.dalrarel.common.models.contents.NewsContent
import com.dalrarel.common.ui.core.extension.setBackgroundAttr
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.NewsItemBinding
import java.util.ArrayList
import java.util.Locale

class NewsAdapter(
    private var charactersList: ArrayList<NewsContent>,
    private var userSessionLocale: Locale,
    private var onItemClickListener: (NewsContent) -> Unit
) : RecyclerView.Adapter<NewsAdapter.DataViewHolder>() {
    class DataViewHolder(private val binding: NewsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            newsItem: NewsContent,
            userSessionLocale: Locale,
            onItemClickListener: (NewsContent) -> Unit
        ) {
            // selectableItemBackground gives the row the platform's touch-feedback highlight.
            binding.root.setBackgroundAttr(androidx.appcompat.R.attr.selectableItemBackground)
            binding.apply {
                this.title.text = newsItem.title
                this.description.text = newsItem.shortDescription
                this.date.text = newsItem.createdAt.toStringFormatFull(userSessionLocale)
                // Calling into(image) on a recycled row's ImageView makes Glide clear that view's
                // previous request first, so an image from an earlier bind cannot appear on this
                // row.
                Glide.with(this.image)
                    .load(newsItem.resource)
                    .error(R.drawable.ic_link_to_ebike)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressbar.visibility = View.GONE
                            // Returning false lets Glide go on and put the error drawable into the
                            // ImageView.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressbar.visibility = View.GONE
                            // Returning false lets Glide place the loaded drawable into the
                            // ImageView itself.
                            return false
                        }
                    })
                    .into(this.image)

                // The lambda captures the listener passed to this bind call, so rows bound before
                // addData swaps the listener keep the old one until they are rebound.
                this.root.setOnClickListener {
                    onItemClickListener(newsItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            NewsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return charactersList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        if (position >= 0 && position <= itemCount) {
            holder.bind(charactersList[position], userSessionLocale, onItemClickListener)
        }
    }

    /**
     * contains compares items with equals and scans the whole list for each item. Because each
     * item is added before the next one is checked, duplicates inside the incoming list are
     * dropped too. For example, existing [A] plus [A, B, B] gives [A, B].
     */
    fun addData(list: List<NewsContent>, onItemClickListener: (NewsContent) -> Unit) {
        list.forEach {
            if (!charactersList.contains(it)) {
                charactersList.add(it)
            }
        }
        // The new listener only reaches rows that are bound after this call.
        this.onItemClickListener = onItemClickListener
    }


    fun dumpList() {
        // The list object passed to the constructor is left as it was. The adapter simply points
        // to a new empty list, so getItemCount then returns 0.
        charactersList = ArrayList()
        Log.e("characters -> ", charactersList.size.toString())
    }

}
