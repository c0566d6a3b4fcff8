/*
 * Shows icon-only tabs for a ViewPager backed by ActivityPagerAdapter and tints the selected tab's
 * icon differently from the rest. The pager comes either from setupWithViewPager or, on attach to
 * a window, from a ViewPager parent. Either way this layout registers itself as that pager's
 * page-change listener. addTab builds an ImageView per tab from the adapter's icon, and
 * onPageSelected retints all of them. Colours and icon size come from the ActivityTabLayout
 * styleable attributes. They default to getPrimaryColor's value, a shared colour resource and 200
 * pixels.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail.container

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.setTintColor

class ActivityTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    var iconSelectedColor: Int = context.getPrimaryColor()
    var iconUnSelectedColor: Int = R.color.colorAppOnBackground
    var iconSize: Float = DEFAULT_ICON_SIZE

    /**
     * Pager whose adapter supplies icons and whose page changes drive the tinting; it stays null
     * until attached.
     */
    private var mViewPager: ViewPager? = null


    init {
        // Reads the custom attributes with the caller's default style; the TypedArray is recycled
        // right after use.
        context.theme.obtainStyledAttributes(
            attrs, com.dalrarel.sbs.R.styleable.ActivityTabLayout, defStyleAttr, 0
        ).let {
            setAttributes(it)
            it.recycle()
        }
    }

    override fun onAttachedToWindow() {
        // Looks at the parent only when no pager was given through setupWithViewPager, so an
        // explicit pager takes precedence.
        if (mViewPager == null) {
            val vp = parent
            if (vp is ViewPager) {
                attachViewPager(vp)
            }
        }
        super.onAttachedToWindow()
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        if (mViewPager != null) {
            val adapter = mViewPager?.adapter
            if (adapter is ActivityPagerAdapter) {
                // Tabs whose page has no icon keep the default TabLayout view. Only position 0
                // starts tinted as selected, matching a pager that opens on its first page.
                adapter.getPageIcon(position)?.let {
                    tab.customView = ImageView(context).apply {
                        // iconSize is a pixel dimension, truncated to whole pixels for both width
                        // and height, e.g. 200.7f becomes 200.
                        layoutParams = LinearLayout.LayoutParams(iconSize.toInt(), iconSize.toInt())
                        setImageResource(it)
                        setTintColor(if (position == 0) iconSelectedColor else iconUnSelectedColor)
                    }
                }
            }
        }
        super.addTab(tab, position, setSelected)
    }

    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        // Attaches before super runs, because super populates tabs through addTab, and addTab
        // needs mViewPager set to reach the adapter's icons.
        viewPager?.let {
            attachViewPager(it)
        }
        super.setupWithViewPager(viewPager, autoRefresh)
    }

    /**
     * Scroll progress and scroll state are ignored; only a completed page selection changes the
     * tints.
     */
    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
    }

    /**
     * Retints every icon tab: the tab at position gets iconSelectedColor and all others get
     * iconUnSelectedColor. For example, selecting page 2 of 3 tints tab 2 as selected and tabs 0
     * and 1 as unselected.
     */
    override fun onPageSelected(position: Int) {
        val adapter = mViewPager?.adapter
        if (adapter is ActivityPagerAdapter) {
            val childCount = tabCount
            for (i in 0..childCount) {
                if (getTabAt(i)?.customView is ImageView) {
                    (getTabAt(i)?.customView as ImageView).setTintColor(if (i == position) iconSelectedColor else iconUnSelectedColor)
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    private fun attachViewPager(viewPager: ViewPager) {
        // Unregisters from any previous pager first, so an old pager stops retinting these tabs
        // and re-attaching the same pager never adds the listener twice.
        mViewPager?.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
        mViewPager = viewPager
    }

    private fun setAttributes(attrs: TypedArray) {
        // Colour attributes are read as resource ids, and each value already set is kept when its
        // attribute is absent.
        iconSelectedColor = attrs.getResourceId(
            com.dalrarel.sbs.R.styleable.ActivityTabLayout_iconSelectedColor, iconSelectedColor
        )
        iconUnSelectedColor = attrs.getResourceId(
            com.dalrarel.sbs.R.styleable.ActivityTabLayout_iconUnSelectedColor, iconUnSelectedColor
        )
        iconSize = attrs.getDimension(
            com.dalrarel.sbs.R.styleable.ActivityTabLayout_iconSize, iconSize
        )
    }

    companion object {
        private const val DEFAULT_ICON_SIZE = 200f
    }
}
