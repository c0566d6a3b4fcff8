/*
 * Shows the front layer of an activities bottom sheet, switching between a collapsed header and an
 * expanded area that holds one child list fragment. The parent ActivitiesContentFragment passes
 * sheet state changes and menu selections through a registered callback. The first display mode
 * comes from the activity-scoped filters view model. History and map children report result counts
 * back through onResultsChange, which rewrites the summary text in the header.
 */
package com.dalrarel.sbs.ui.features.main.activities.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.enums.ActivityModeDisplayEnum
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.ActivitiesContentFrontFragmentBinding
import com.dalrarel.sbs.ui.features.main.activities.list.calendar.ActivitiesByCalendarFragment
import com.dalrarel.sbs.ui.features.main.activities.list.filters.ActivitiesFiltersViewModel
import com.dalrarel.sbs.ui.features.main.activities.list.history.ActivitiesHistoryFragment
import com.dalrarel.sbs.ui.features.main.activities.list.map.ActivitiesMapFragment

class ActivitiesContentFrontFragment : SupportFragment<ActivitiesContentFrontFragmentBinding>(), OnContentFrontChange {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivitiesContentFrontFragmentBinding
        get() = ActivitiesContentFrontFragmentBinding::inflate
    /**
     * Sheet behavior of the container this fragment is inflated into. It stays null when there is
     * no container, so every use of it is null-safe.
     */
    private var behavior :BottomSheetBehavior<*>? = null

    /**
     * Scoped to the host activity, so any fragment of that activity that asks for it gets the same
     * instance; it is created lazily on first access.
     */
    private val filterViewModel: ActivitiesFiltersViewModel by lazy {
        ViewModelProvider(requireActivity())[ActivitiesFiltersViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (container !=null) {
            // BottomSheetBehavior.from throws unless the container's layout params carry a
            // BottomSheetBehavior, so this fragment must be hosted directly in the sheet view.
            behavior = BottomSheetBehavior.from(container)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (parentFragment as ActivitiesContentFragment).addActivityContentCallbacks(object :ActivitiesContentFragment.ActivityContentCallback{
            override fun onBehaviorStateChange(newState: Int) {
                onStateChanged(newState)
            }

            // A null selection is ignored, and the current child stays in place.
            override fun onItemMenuSelectedChange(item: ActivitiesContentMenuItemData?) {
                item?.let {
                    loadFragment(it.id)
                }
            }
        })
        // Tapping the summary shows the content at once, before the sheet reports its new state,
        // and then asks the sheet to expand.
        binding.showResult.setOnClickListener {
            onExpanded()
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // Brings visibility in line with a sheet that is already expanded or collapsed when the
        // view is created.
        behavior?.let {
            onStateChanged(it.state)
        }
        // With no saved mode, no child is loaded until a menu item is chosen.
        filterViewModel.getFilters().modeDisplay?.let {
            loadFragment(it)
        }
    }

    private fun loadFragment(modeDisplay: ActivityModeDisplayEnum) {
        // A new fragment is built on every call. Only history and map register this fragment for
        // result counts, so calendar mode leaves the summary text as it was.
        val fragment = when(modeDisplay) {
            ActivityModeDisplayEnum.DEFAULT -> ActivitiesHistoryFragment().apply { addOnResultChange(this@ActivitiesContentFrontFragment) }
            ActivityModeDisplayEnum.MAP -> ActivitiesMapFragment().apply { addOnResultChange(this@ActivitiesContentFrontFragment) }
            else -> ActivitiesByCalendarFragment()
        }
        // The child is replaced only when there is none or the first child is of a different
        // class. For example, picking MAP while an ActivitiesMapFragment is shown keeps the
        // existing one and drops the one just built. commitNow applies the change synchronously,
        // so the next call sees the updated fragment list.
        if (childFragmentManager.fragments.isEmpty() || childFragmentManager.fragments[0].javaClass != fragment.javaClass) {
            childFragmentManager.beginTransaction().replace(R.id.activitiesContent, fragment, null).commitNow()
        }
    }

    private fun onExpanded() {
        binding.run {
            groupHeader.visibility = View.GONE
            activitiesContent.visibility = View.VISIBLE
        }
    }
    private fun onCollapsed() {
        binding.run {
            groupHeader.visibility = View.VISIBLE
            activitiesContent.visibility = View.GONE
        }
    }
    /**
     * Half-expanded counts as expanded. Dragging, settling and hidden states leave visibility
     * unchanged.
     */
    private fun onStateChanged(newState:Int) {
        when(newState) {
            BottomSheetBehavior.STATE_EXPANDED,
            BottomSheetBehavior.STATE_HALF_EXPANDED->  onExpanded()
            BottomSheetBehavior.STATE_COLLAPSED-> onCollapsed()
        }
    }

    override fun onResultsChange(newResult: Int) {
        // If the translation were "Results" and newResult were 12, the text would be " Results:
        // 12".
        binding.contResult.text = String.format(" %s: %d", requireContext().getTranslation(R.id.activities_result_text),newResult)
    }
}
