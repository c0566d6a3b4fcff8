/*
 * A vertical activity list that reports downward scrolling and reaching the top item to an
 * IActivitiesListener. Callers switch reporting on with startObserveScrollEvents and off with
 * stopObserveScrollEvents, and nothing is reported while listener is null.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrarel.sbs.R

class ActivitiesRecyclerView : RecyclerView {

    var listener: IActivitiesListener? = null

    private val linearLayoutManager by lazy { LinearLayoutManager(context) }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        configureRecyclerView()
    }

    fun startObserveScrollEvents() {
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Downward scrolling takes precedence. The top check runs only when dy is zero or
                // negative, so onTopReached fires on each such event while the first item is fully
                // visible.
                when {
                    dy > 0 -> listener?.onScrollDown()
                    linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 -> listener?.onTopReached()
                }
            }
        })
    }

    fun stopObserveScrollEvents() {
        // Removes every scroll listener on this view, not only the one added by
        // startObserveScrollEvents.
        clearOnScrollListeners()
    }

    private fun configureRecyclerView() {
        setHasFixedSize(true)
        layoutManager = linearLayoutManager
        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.activities_layout_animation)
    }

    interface IActivitiesListener {
        fun onScrollDown()
        fun onTopReached()
    }
}
