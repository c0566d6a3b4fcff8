package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.annotation.IdRes
import com.google.android.material.textfield.TextInputLayout.END_ICON_CLEAR_TEXT
import com.google.android.material.textfield.TextInputLayout.END_ICON_DROPDOWN_MENU
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.MaterialExposedDropdownMenuLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

/**
 * Exposed dropdown menu: a text field that shows the selected option of a list and opens the list
 * on a tap. Searchable lists filter the options by the typed text; nullable ones can be cleared.
 */
class MaterialExposedDropdownMenu @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CustomViewBinding<MaterialExposedDropdownMenuLayoutBinding> {

    /**
     * An option: [item] is its value. It shows [itemText] (a text, or the id of a translation), else
     * the translation [resourceId], else the item itself.
     */
    class ItemDropdown(val item: Any, val itemText: Any? = null, @IdRes val resourceId: Int? = null) {
        fun text(context: Context): String = when (itemText) {
            is String -> itemText
            is Int -> context.getTranslation(itemText)
            else -> resourceId?.let { context.getTranslation(it) } ?: item.toString()
        }
    }

    interface OnItemSelectedDropdownListener {
        fun onItemSelected(itemSelected: ItemDropdown?)
    }

    override val binding = MaterialExposedDropdownMenuLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var onItemSelectedListener: OnItemSelectedDropdownListener? = null

    var items: List<ItemDropdown> = listOf()
        set(value) {
            field = value
            binding.filledExposedDropdown.setAdapter(
                ArrayAdapter(context, R.layout.material_dropdown_menu_item_layout, R.id.itemText, value.map { it.text(context) })
            )
        }

    var selectedItem: ItemDropdown? = null
        private set

    var errorText: String? = null
        set(value) {
            field = value
            binding.textInputLayout.error = value
        }

    var editable: Boolean = true
        set(value) {
            field = value
            binding.textInputLayout.isEnabled = value
        }

    /**
     * Typing filters the options; otherwise the text cannot be typed.
     */
    var searchable: Boolean = false
        set(value) {
            field = value
            binding.filledExposedDropdown.inputType = if (value) InputType.TYPE_CLASS_TEXT else InputType.TYPE_NULL
        }

    /**
     * Nullable: the end icon clears the selection (and the list opens on a tap of the field);
     * otherwise it is the dropdown arrow.
     */
    var nullable: Boolean = true
        set(value) {
            field = value
            binding.textInputLayout.endIconMode = if (value) END_ICON_CLEAR_TEXT else END_ICON_DROPDOWN_MENU
            if (value) binding.textInputLayout.setEndIconOnClickListener { selectItem(null) }
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.MaterialExposedDropdownMenu, defStyleAttr, 0).apply {
            getResourceId(R.styleable.MaterialExposedDropdownMenu_hintText, MaterialEditText.DEFAULT_NO_RESOURCE_ID)
                .takeIf { it != MaterialEditText.DEFAULT_NO_RESOURCE_ID }
                ?.let { setHintText(context.getTranslation(it)) }
            recycle()
        }
        searchable = false
        nullable = true
        binding.filledExposedDropdown.setOnClickListener {
            if (nullable && editable) binding.filledExposedDropdown.showDropDown()
        }
        // The list shows texts, so the option is found again by its text (the list may be filtered).
        binding.filledExposedDropdown.setOnItemClickListener { parent, _, position, _ ->
            val text = parent.getItemAtPosition(position) as String
            selectItem(items.firstOrNull { it.text(context) == text })
        }
    }

    @JvmName("changeItems")
    fun setItems(items: List<ItemDropdown>) {
        this.items = items
    }

    @JvmName("changeNullable")
    fun setNullable(nullable: Boolean) {
        this.nullable = nullable
    }

    @JvmName("changeErrorText")
    fun setErrorText(errorText: String?) {
        this.errorText = errorText
    }

    fun setHintText(hintText: String) {
        binding.textInputLayout.hint = hintText
    }

    fun setOnItemSelectedDropdownListener(listener: OnItemSelectedDropdownListener) {
        onItemSelectedListener = listener
    }

    /**
     * Shows the item as selected, without telling the listener.
     */
    fun updateSelectedItem(item: ItemDropdown?) {
        selectedItem = item
        binding.filledExposedDropdown.setText(item?.text(context) ?: "", false)
    }

    private fun selectItem(item: ItemDropdown?) {
        updateSelectedItem(item)
        onItemSelectedListener?.onItemSelected(item)
    }
}
