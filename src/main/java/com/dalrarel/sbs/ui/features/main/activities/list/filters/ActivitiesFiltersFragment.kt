package com.dalrarel.sbs.ui.features.main.activities.list.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityOwnerEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.component.material.ChipDataItem
import com.dalrarel.common.ui.core.platform.component.material.ChipGroupData
import com.dalrarel.common.ui.core.platform.component.material.MaterialChipGroupItem
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.ActivitiesFiltersFragmentBinding
import com.dalrarel.sbs.ui.features.main.activities.list.ActivitiesContentFragment
import com.dalrarel.sbs.ui.features.main.activities.list.ActivitiesContentMenuItemData

/**
 * Fragment that displays the structure to allow the user to modify the filters for the list of routes displayed by the application server.
 * @constructor
 */
class ActivitiesFiltersFragment : SupportFragment<ActivitiesFiltersFragmentBinding>(),
    MaterialChipGroupItem.OnChipListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivitiesFiltersFragmentBinding =
        ActivitiesFiltersFragmentBinding::inflate

    /**
     * Filter Shared [ViewModel]
     */
    private val viewModelFilter: ActivitiesFiltersViewModel by lazy {
        // Scoped to the activity, not this fragment, so every fragment of the same activity shares
        // these filters, and they outlive this fragment's view. Lazy, so it must first be read
        // while the fragment is attached.
        ViewModelProvider(requireActivity()).get(ActivitiesFiltersViewModel::class.java)
    }

    /**
     * Listener that notifies when the user requests to close the filters
     * @see [OnCloseFilters]
     */
    private var closeListener: OnCloseFilters? = null

    /**
     * Data for [MaterialChipGroupItem] that displays the routes owner filter
     * @see [ChipGroupData]
     * @see [ActivityOwnerEnum]
     */
    private val ownerFilterData: ChipGroupData by lazy {
        // Built on first use because requireContext() throws before attach. titleId is also the
        // group id that onChangeChipListener compares against, so it must stay unique per group.
        ChipGroupData(
            id = R.id.activities_filters_title_owner,
            title = requireContext().getTranslation(R.id.activities_filters_title_owner),
            items = arrayListOf(
                ChipDataItem(
                    label = requireContext().getTranslation(R.id.activities_filters_owner_mine_text),
                    value = ActivityOwnerEnum.MINE
                ),
                ChipDataItem(
                    label = requireContext().getTranslation(R.id.activities_filters_owner_favourites_text),
                    value = ActivityOwnerEnum.FAVOURITES
                ),
                ChipDataItem(
                    label = requireContext().getTranslation(R.id.activities_filters_owner_other_text),
                    value = ActivityOwnerEnum.OTHERS
                )
            ),
            chipGroupAttrStyle = com.dalrarel.common.ui.R.attr.chipStyleFilter
        )
    }

    /**
     * Data for [MaterialChipGroupItem] that displays the routes difficulty filter
     * @see [ChipGroupData]
     * @see [ActivityDifficultyEnum]
     */
    private val difficultFilterData: ChipGroupData by lazy {
        ChipGroupData(
            id = R.id.activities_filters_title_difficult,
            title = requireContext().getTranslation(R.id.activities_filters_title_difficult),
            items = arrayListOf(
                ChipDataItem(
                    label = requireContext().getTranslation(R.id.activities_filters_difficult_low_text),
                    value = ActivityDifficultyEnum.LOW
                ),
                ChipDataItem(
                    label = requireContext().getTranslation(R.id.activities_filters_difficult_medium_text),
                    value = ActivityDifficultyEnum.MEDIUM
                ),
                ChipDataItem(
                    label = requireContext().getTranslation(R.id.activities_filters_difficult_high_text),
                    value = ActivityDifficultyEnum.HIGH
                )
            ),
            chipGroupAttrStyle = com.dalrarel.common.ui.R.attr.chipStyleFilter
        )
    }

    /**
     * Data for [MaterialChipGroupItem] that displays the routes terrain type filter
     * @see [ChipGroupData]
     * @see [ActivityTerrainTypeEnum]
     */
    private val terrainFilterData: ChipGroupData by lazy {
        ChipGroupData(
            id = R.id.activities_filters_title_terrain_type,
            title = requireContext().getTranslation(R.id.activities_filters_title_terrain_type),
            items = arrayListOf(
                ChipDataItem(
                    label = requireContext().getTranslation(R.id.activities_filters_terrain_type_poor_quality_road_text),
                    value = ActivityTerrainTypeEnum.POOR_QUALITY_ROAD
                ),
                ChipDataItem(
                    label = requireContext().getTranslation(R.id.activities_filters_terrain_type_high_quality_road_text),
                    value = ActivityTerrainTypeEnum.HIGH_QUALITY_ROAD
                ),
                ChipDataItem(
                    label = requireContext().getTranslation(R.id.activities_filters_terrain_type_poor_quality_trail_text),
                    value = ActivityTerrainTypeEnum.POOR_QUALITY_TRAIL
                ),
                ChipDataItem(
                    label = requireContext().getTranslation(R.id.activities_filters_terrain_type_high_quality_trail_text),
                    value = ActivityTerrainTypeEnum.HIGH_QUALITY_TRAIL
                ),
                ChipDataItem(
                    label = requireContext().getTranslation(R.id.activities_filters_terrain_type_mountain_trail_text),
                    value = ActivityTerrainTypeEnum.MOUNTAIN_TRAIL
                )

            ),
            chipGroupAttrStyle = com.dalrarel.common.ui.R.attr.chipStyleFilter
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (parentFragment as ActivitiesContentFragment).addActivityContentCallbacks(object :
            ActivitiesContentFragment.ActivityContentCallback {
            // When the parent's bottom sheet reaches STATE_EXPANDED, the filters are closed
            // through the same listener as the close button.
            override fun onBehaviorStateChange(newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // No-op when no listener has been set.
                    closeListener?.onCloseFiltersListener()
                }
            }

            override fun onItemMenuSelectedChange(item: ActivitiesContentMenuItemData?) {
                // Nothing
            }

        })

        binding.apply {

            // Exactly one owner is always selected. This matches the non-null owner in the
            // filters, which resetFilters sets to MINE.
            ownerFilterView.singleSelection = true
            ownerFilterView.selectionRequired = true
            ownerFilterView.addOnCheckedChangeListener(this@ActivitiesFiltersFragment)
            ownerFilterView.setChipGroupData(ownerFilterData)
            // Owner is restored without a null check. Difficulty and terrain below are optional,
            // so no chip is checked when they are null.
            ownerFilterView.setCheckedItem(viewModelFilter.getFilters().owner)

            // Single selection without isSelectionRequired, so the user may uncheck the chip and
            // leave no difficulty.
            difficultFilterView.singleSelection = true
            difficultFilterView.addOnCheckedChangeListener(this@ActivitiesFiltersFragment)
            difficultFilterView.setChipGroupData(difficultFilterData)
            viewModelFilter.getFilters().difficulty?.let {
                difficultFilterView.setCheckedItem(it)
            }

            terrainFilterView.singleSelection = true
            terrainFilterView.addOnCheckedChangeListener(this@ActivitiesFiltersFragment)
            terrainFilterView.setChipGroupData(terrainFilterData)
            viewModelFilter.getFilters().terrainType?.let {
                terrainFilterView.setCheckedItem(it)
            }

            closeFilters.setOnClickListener {
                closeListener?.onCloseFiltersListener()
            }

        }
    }

    /**
     * Method called from [MaterialChipGroupItem.OnChipListener] to notify that a new option has been selected in one of the filter groups
     * @param chipValue Value associated with the new selected option
     * @param groupId Identifier of the filter group where the option has been selected
     * @see [MaterialChipGroupItem.OnChipListener]
     */
    override fun onChangeChipListener(chipValue: Any, isChipChecked: Boolean, groupId: Int) {
        // groupId is the titleId given to each ChipGroupData. Each cast relies on that group's
        // chips holding only values of the matching enum. Any other groupId is ignored.
        if (groupId == R.id.activities_filters_title_owner) {
            // isChipChecked is not passed here: owner selection is required, so the owner is only
            // ever replaced, never cleared.
            viewModelFilter.updateOwner(chipValue as ActivityOwnerEnum)
        } else if (groupId == R.id.activities_filters_title_difficult) {
            // The checked flag is forwarded so that unchecking the current chip clears the
            // difficulty back to null.
            viewModelFilter.updateDifficult(chipValue as ActivityDifficultyEnum, isChipChecked)
        } else if (groupId == R.id.activities_filters_title_terrain_type) {
            viewModelFilter.updateTerrainType(chipValue as ActivityTerrainTypeEnum, isChipChecked)
        }
    }

    /**
     * Sets the listener notified when the user requests to close the filters view
     * @param listener Listener associated with the parent view of the [ActivitiesFiltersFragment] to detect the user's interaction
     * @see [OnCloseFilters]
     */
    fun setOnCloseListener(listener: OnCloseFilters) {
        // Only one listener is kept; a later call replaces the earlier one.
        this.closeListener = listener
    }

    /**
     * Interface that the fragment that invokes and creates [ActivitiesFiltersFragment] must implement to detect the user's request to close the filters
     * @see [ActivitiesFiltersFragment.setOnCloseListener]
     */
    interface OnCloseFilters {
        /**
         * Called when the user requests to close the filters
         */
        fun onCloseFiltersListener()
    }
}
