/*
 * Builds a titled Material ChipGroup whose chips come from a ChipGroupData, and reports check
 * changes made by the user to one OnChipListener. Construction reads the XML flags and style
 * through the property setters, and each setter pushes its value straight onto the inflated
 * ChipGroup. Assigning chipGroupData sets the title and rebuilds every chip, so chip positions
 * match the order of data.items. The check helpers and getCheckedItems rely on that match to
 * translate between positions, values and ChipDataItem objects. A rebuild drops any checked state,
 * so checks should be applied after the data and listener are set.
 */
package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.MaterialChipsFilterItemBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

class MaterialChipGroupItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    ConstraintLayout(context, attrs, defStyleAttr),
    CustomViewBinding<MaterialChipsFilterItemBinding> {

    companion object {
        const val DEFAULT_BOOLEAN = false
        /**
         * Sentinel default for getResourceId, so a missing title or style attribute leaves the
         * current value untouched.
         */
        const val DEFAULT_NO_RESOURCE_ID = -1
    }

    /**
     * Inflated with attachToParent true, before the init block, so the views exist when init runs
     * the setters against them.
     */
    override val binding = MaterialChipsFilterItemBinding
        .inflate(
            LayoutInflater.from(context),
            this,
            true)

    var singleSelection = DEFAULT_BOOLEAN
        set(value) {
            field = value
            binding.chipGroupView.isSingleSelection = field
        }

    var selectionRequired = DEFAULT_BOOLEAN
        set(value) {
            field = value
            binding.chipGroupView.isSelectionRequired = field
        }

    var singleLine = DEFAULT_BOOLEAN
        set(value) {
            field = value
            binding.chipGroupView.isSingleLine = field
        }

    var title = ""
        set(value) {
            field = value
            binding.titleChip.setText(field)
        }

    /**
     * Fallback style attribute for new chips, used only when the data has no chipGroupAttrStyle;
     * changing it does not restyle chips that are already built.
     */
    var chipGroupStyle: Int? = null

    var chipGroupData: ChipGroupData? = null
        set(value) {
            field = value
            // Assigning null keeps the old title and chips on screen.
            value?.let { data ->
                data.title?.let { title = it }
                updateChips(data)
                // Stored after the chips are built: updateChips already reads the data's style
                // directly, so this assignment only keeps it as the fallback for later data that
                // has no style.
                data.chipGroupAttrStyle?.let { chipGroupStyle = it }
            }
        }

    /**
     * The JvmName keeps this explicit setter from clashing with the property's generated
     * setChipGroupData.
     */
    @JvmName("changeChipGroupData") fun setChipGroupData(chipGroupData: ChipGroupData?) { this.chipGroupData = chipGroupData }

    var listener: OnChipListener?= null

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MaterialChipsFilterItem,
            defStyleAttr,
            0
        )
        setAttributes(typedArray)
        typedArray.recycle()
    }

    /**
     * Replaces any earlier listener and rebuilds the chips from the current data, which also
     * clears every chip's checked state.
     */
    fun addOnCheckedChangeListener(chipListener: OnChipListener){
        listener = chipListener
        chipGroupData?.let { updateChips(it) }
    }

    /**
     * Style precedence for each chip: the data's chipGroupAttrStyle, then chipGroupStyle, then the
     * default Chip style.
     */
    private fun updateChips(chipGroupData: ChipGroupData) {
        binding.chipGroupView.removeAllViews()
        chipGroupData.items.forEach { chipDataItem ->
            val styleAttr = chipGroupData.chipGroupAttrStyle
            val chip = when {
                styleAttr != null -> Chip(context, null, styleAttr)
                chipGroupStyle != null -> Chip(context, null, chipGroupStyle!!)
                else -> Chip(context)
            }
            binding.chipGroupView.addView(chip)
            chip.text = chipDataItem.label
            // Only changes made while the chip is pressed are reported, so programmatic checks
            // from setCheckedItems, setCheckedItem or clearCheck stay silent.
            chip.setOnCheckedChangeListener { v, isChecked ->
                if (v.isPressed) {
                    val parent = v.parent as ChipGroup
                    // In single-selection-required mode only checks reach the listener; in every
                    // other mode both checks and unchecks do, with the item value and the group
                    // id.
                    if (parent.isSingleSelection && parent.isSelectionRequired) {
                        if (isChecked) {
                            listener?.onChangeChipListener(
                                chipDataItem.value,
                                isChecked,
                                chipGroupData.id
                            )
                        }
                    } else {
                        listener?.onChangeChipListener(
                            chipDataItem.value,
                            isChecked,
                            chipGroupData.id
                        )
                    }
                }
            }
        }
    }

    /**
     * In a multi-selection group this replaces the selection: it clears every check, then checks
     * each listed child position and skips positions at or beyond the child count. In a
     * single-selection group it only clears.
     */
    fun setCheckedItems(positions: Array<Int>) = binding.run{
        chipGroupView.clearCheck()
        if(chipGroupView.isSingleSelection.not()){
            positions.forEach{
                if(chipGroupView.childCount > it){
                    val chip = chipGroupView.getChildAt(it) as Chip
                    chip.isChecked = true
                }
            }
        }
    }

    /**
     * Values are translated to positions through data.items. With item values [a, b, c] and
     * itemsValues [c, a], the positions are [0, 2]; values that match no item are ignored.
     */
    fun setCheckedItems(itemsValues: List<Any>) = binding.run{
        chipGroupView.clearCheck()
        if(chipGroupView.isSingleSelection.not()){
            val positions = chipGroupData?.items
                ?.mapIndexedNotNull { index, chipDataItem ->
                    index.takeIf {
                        itemsValues.contains(chipDataItem.value)
                    }
                }
            positions?.let { setCheckedItems(it.toTypedArray()) }
        }
    }

    /**
     * Single-selection counterpart: checks the chip at the given position when it is a valid child
     * index and otherwise does nothing; it does not call clearCheck first.
     */
    fun setCheckedItem(position: Int) = binding.run{
        if(chipGroupView.isSingleSelection && position >= 0 && position < chipGroupView.childCount){
            val chip = chipGroupView.getChildAt(position) as Chip
            chip.isChecked = true
        }
    }

    /**
     * For an unknown value, indexOfFirst gives -1, which the range check in
     * setCheckedItem(position) rejects, so nothing changes.
     */
    fun setCheckedItem(value: Any){
        chipGroupData?.items?.let { items ->
            setCheckedItem(items.indexOfFirst { value == it.value })
        }
    }

    /**
     * Returns the checked items in the order in which ChipGroup reports their ids, and an empty
     * list when no data is set.
     */
    fun getCheckedItems(): List<ChipDataItem> = mutableListOf<ChipDataItem>().apply {
        chipGroupData?.items?.let { items ->
            binding.chipGroupView.checkedChipIds.forEach { id ->
                // Checked ids are view ids, so resolve each to its child position
                val index = binding.chipGroupView.indexOfChild(binding.chipGroupView.findViewById<Chip>(id))
                // Child index equals item index because updateChips adds the chips in items order.
                add(items[index])
            }
        }
    }

    /**
     * Runs from init; each value passes through its property setter so that it reaches the
     * ChipGroup.
     */
    private fun setAttributes(attrs: TypedArray) {
        selectionRequired = attrs.getBoolean(R.styleable.MaterialChipsFilterItem_selectionRequired, DEFAULT_BOOLEAN)

        singleLine = attrs.getBoolean(R.styleable.MaterialChipsFilterItem_singleLine, DEFAULT_BOOLEAN)

        singleSelection = attrs.getBoolean(R.styleable.MaterialChipsFilterItem_singleSelection, DEFAULT_BOOLEAN)

        // A title set here is replaced when chipGroupData later carries a non-null title.
        attrs.getResourceId(R.styleable.MaterialChipsFilterItem_titleText, DEFAULT_NO_RESOURCE_ID)
            .takeIf { it != DEFAULT_NO_RESOURCE_ID }
            ?.let { title = context.getTranslation(it) }

        attrs.getResourceId(R.styleable.MaterialChipsFilterItem_chipGroupStyle, DEFAULT_NO_RESOURCE_ID)
            .takeIf { it != DEFAULT_NO_RESOURCE_ID }
            ?.let { chipGroupStyle = it }
    }

    /**
     * Receives the chip's ChipDataItem value, its new checked state and the ChipGroupData id.
     */
    interface OnChipListener {
        fun onChangeChipListener(chipValue: Any, isChipChecked: Boolean, groupId: Int)
    }

}
