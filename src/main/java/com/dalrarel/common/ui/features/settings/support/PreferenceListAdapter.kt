/*
 * Shows a list of preference items in a RecyclerView and binds each row to its item in both
 * directions. getItemViewType maps each item subtype to a view-type constant, onCreateViewHolder
 * inflates the matching layout into the matching holder, and onBindViewHolder casts the item to
 * the subtype that holder expects and calls its bind. Most holders write the user's edits straight
 * back into the item's value, so the items in settingsListLiveData hold the current state. Clicks
 * and changes also go out to the listeners registered through bind, and each listener receives
 * only the events of the interfaces it implements.
 */
package com.dalrarel.common.ui.features.settings.support

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textview.MaterialTextView
import com.dalrarel.common.domain.core.extension.getStringOrTranslation
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.load
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu
import com.dalrarel.common.ui.core.platform.component.material.MaterialNumberPickerText
import com.dalrarel.common.ui.core.platform.component.material.MaterialPreferenceItem
import com.dalrarel.common.ui.core.platform.component.material.MaterialSliderItem
import com.dalrarel.common.ui.core.platform.component.material.MaterialSubtitleInfo
import com.dalrarel.common.ui.core.platform.component.material.MaterialSwitchMessage
import com.dalrarel.common.ui.core.platform.component.material.SwitchMessage
import com.dalrarel.common.ui.core.platform.component.material.date_picker.MaterialDatePickerText
import java.util.Date

/**
 * contextWrapper is used to inflate rows and translate title resources. settingsListLiveData
 * supplies the item count and the item at each position. The holders are inner classes so they can
 * reach both of these and listenerSet.
 */
class PreferenceListAdapter(
    private val contextWrapper: Context,
    private val settingsListLiveData: ListLiveData<PreferenceItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by every holder: each click or change loops over the whole set and filters by
     * interface type. Because it is a set, registering the same listener twice keeps a single
     * entry.
     */
    val listenerSet = mutableSetOf<OnPreferenceItemListener>()

    /**
     * Registers an event listener on the adapter; this is unrelated to the holders' bind methods,
     * which fill rows. A listener that implements only OnPreferenceItemListener is stored but
     * never called.
     */
    fun bind(newListener: OnPreferenceItemListener) {
        listenerSet.add(newListener)
    }

    /**
     * Removing a listener that was never added leaves the set unchanged.
     */
    fun unBind(listener: OnPreferenceItemListener) {
        listenerSet.remove(listener)
    }

    override fun getItemViewType(position: Int): Int {
        // Any subtype not listed here, including PreferenceTextItem, falls through to the text
        // type, so onBindViewHolder then expects that item to be a PreferenceTextItem.
        return when (settingsListLiveData.getItem(position)) {
            is PreferenceItem.PreferenceListItem -> PREFERENCE_LIST_VIEW_TYPE
            is PreferenceItem.PreferenceImageItem -> PREFERENCE_IMAGE_VIEW_TYPE
            is PreferenceItem.PreferenceDateItem -> PREFERENCE_DATE_VIEW_TYPE
            is PreferenceItem.PreferenceNumberItem -> PREFERENCE_NUMBER_VIEW_TYPE
            is PreferenceItem.PreferenceBooleanItem -> PREFERENCE_BOOLEAN_VIEW_TYPE
            is PreferenceItem.PreferenceEditTextItem -> PREFERENCE_EDIT_TEXT_VIEW_TYPE
            is PreferenceItem.PreferenceRangeItem -> PREFERENCE_RANGE_VIEW_TYPE
            is PreferenceItem.PreferenceActionButtonItem -> PREFERENCE_ACTION_BUTTON_VIEW_TYPE
            is PreferenceItem.PreferenceSubtitleInfoItem -> PREFERENCE_SUBTITLE_INFO_VIEW_TYPE
            is PreferenceItem.PreferenceSwitchMessageItem -> PREFERENCE_SWITCH_MESSAGE_VIEW_TYPE
            else -> PREFERENCE_TEXT_VIEW_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each type returned by getItemViewType needs its branch here. The edit-text type (2) has
        // no branch of its own and is reached through the final else.
        return when (viewType) {
            PREFERENCE_TEXT_VIEW_TYPE -> PreferenceTextItemViewHolder(
                inflateLayout(
                    R.layout.preference_text_item_layout,
                    parent
                )
            )
            PREFERENCE_LIST_VIEW_TYPE -> PreferenceListItemViewHolder(
                inflateLayout(
                    R.layout.preference_list_item_layout,
                    parent
                )
            )
            PREFERENCE_IMAGE_VIEW_TYPE -> PreferenceImageItemViewHolder(
                inflateLayout(
                    R.layout.preference_image_item_layout,
                    parent
                )
            )
            PREFERENCE_DATE_VIEW_TYPE -> PreferenceDateItemViewHolder(
                inflateLayout(
                    R.layout.preference_date_item_layout,
                    parent
                )
            )
            PREFERENCE_NUMBER_VIEW_TYPE -> PreferenceNumberItemViewHolder(
                inflateLayout(
                    R.layout.preference_number_item_layout,
                    parent
                )
            )
            PREFERENCE_BOOLEAN_VIEW_TYPE -> PreferenceBooleanItemViewHolder(
                inflateLayout(
                    R.layout.preference_boolean_item_layout,
                    parent
                )
            )
            PREFERENCE_RANGE_VIEW_TYPE -> PreferenceRangeItemViewHolder(
                inflateLayout(
                    R.layout.preference_range_item_layout,
                    parent
                )
            )
            PREFERENCE_ACTION_BUTTON_VIEW_TYPE -> PreferenceActionButtonItemViewHolder(
                inflateLayout(
                    R.layout.preference_action_button_item_layout,
                    parent
                )
            )
            PREFERENCE_SUBTITLE_INFO_VIEW_TYPE -> PreferenceSubtitleInfoItemViewHolder(
                inflateLayout(
                    R.layout.preference_subtitle_info_layout,
                    parent
                )
            )
            PREFERENCE_SWITCH_MESSAGE_VIEW_TYPE -> PreferenceSwitchMessageViewHolder(
                inflateLayout(
                    R.layout.preference_switch_message_layout,
                    parent
                )
            )
            else -> PreferenceEditTextItemViewHolder(
                inflateLayout(
                    R.layout.preference_edit_text_item_layout,
                    parent
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // The count comes straight from the backing list, so it has to agree with the positions
        // that getItem accepts.
        return settingsListLiveData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If getItem returns null, binding is skipped and the holder keeps whatever it showed
        // before. The casts below rely on getItemViewType and onCreateViewHolder pairing each
        // holder class with exactly one item subtype.
        settingsListLiveData.getItem(position)?.let { item ->
            when (holder) {
                is PreferenceListItemViewHolder -> holder.bind(item as PreferenceItem.PreferenceListItem)
                is PreferenceTextItemViewHolder -> holder.bind(item as PreferenceItem.PreferenceTextItem)
                is PreferenceEditTextItemViewHolder -> holder.bind(item as PreferenceItem.PreferenceEditTextItem)
                is PreferenceImageItemViewHolder -> holder.bind(item as PreferenceItem.PreferenceImageItem)
                is PreferenceDateItemViewHolder -> holder.bind(item as PreferenceItem.PreferenceDateItem)
                is PreferenceNumberItemViewHolder -> holder.bind(item as PreferenceItem.PreferenceNumberItem)
                is PreferenceBooleanItemViewHolder -> holder.bind(item as PreferenceItem.PreferenceBooleanItem)
                is PreferenceRangeItemViewHolder -> holder.bind(item as PreferenceItem.PreferenceRangeItem)
                is PreferenceActionButtonItemViewHolder -> holder.bind(item as PreferenceItem.PreferenceActionButtonItem)
                is PreferenceSubtitleInfoItemViewHolder -> holder.bind(item as PreferenceItem.PreferenceSubtitleInfoItem)
                is PreferenceSwitchMessageViewHolder -> holder.bind(item as PreferenceItem.PreferenceSwitchMessageItem)
            }
        }
    }

    private fun inflateLayout(layoutRest: Int, parent: ViewGroup): View {
        val inflater =
            contextWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing parent lets the layout's root params resolve against the RecyclerView.
        // attachToRoot is false because RecyclerView attaches item views itself.
        return inflater.inflate(layoutRest, parent, false)
    }

    /**
     * Binds a selection item to an exposed dropdown and stores the chosen option back in the item.
     */
    inner class PreferenceListItemViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(preferenceItem: PreferenceItem.PreferenceListItem) {
            view.findViewById<MaterialExposedDropdownMenu>(R.id.inputSelectedDialogFieldView)
                ?.let { input ->
                    input.setHintText(
                        preferenceItem.titleResId?.let { contextWrapper.getTranslation(it) } ?: "")
                    // Decides whether the dropdown may be left with no selection.
                    input.nullable = preferenceItem.isNullable
                    // Each option becomes a dropdown entry keyed by option.item. That key is
                    // compared with the stored value below and written back on selection.
                    val items = preferenceItem.options.map { option ->
                        MaterialExposedDropdownMenu.ItemDropdown(option.item, option.itemText)
                    }
                    input.items = items
                    // Selects the first entry whose key equals the stored value. A null value, or
                    // a value matching no option, passes null. For example, value "b" with options
                    // keyed "a" and "b" selects the second entry.
                    input.updateSelectedItem(preferenceItem.value?.let { itemValue ->
                        items.firstOrNull { it.item == itemValue }
                    })
                    input.errorText = preferenceItem.error
                    input.setOnItemSelectedDropdownListener(object : MaterialExposedDropdownMenu.OnItemSelectedDropdownListener {
                        override fun onItemSelected(itemSelected: MaterialExposedDropdownMenu.ItemDropdown?) {
                            // A cleared selection stores null. The item is updated in place and no
                            // listener is told.
                            preferenceItem.value = itemSelected?.item
                        }
                    })
                    input.editable = preferenceItem.isEnable
                    input.searchable = preferenceItem.isSearchable
                }
        }
    }

    /**
     * Binds a free-text item to a MaterialEditText, keeping the typed text in the item's value and
     * forwarding taps to click listeners.
     */
    inner class PreferenceEditTextItemViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(preferenceItem: PreferenceItem.PreferenceEditTextItem) {
            view.findViewById<MaterialEditText>(R.id.inputFieldView)?.let { input ->
                input.labelText =
                    preferenceItem.titleResId?.let { contextWrapper.getTranslation(it) } ?: ""
                // A value of any non-String type shows as empty text.
                input.valueText = preferenceItem.value as? String ?: ""
                input.errorText = preferenceItem.error
                input.isEnabled = preferenceItem.isEnable
                // Both this view-level listener and the addOnClickAction below send the same key
                // and current value to click listeners, so whichever path the component fires
                // reaches them.
                input.setOnClickListener {
                    listenerSet.forEach {
                        if (it is OnPreferenceClickListener) {
                            it.onPreferenceItemClicked(preferenceItem.key, preferenceItem.value)
                        }
                    }
                }

                // Typing is allowed only when the item is both enabled and not read-only. A
                // read-only but enabled field still passes clicks through.
                input.isEditable = !preferenceItem.isReadOnly && preferenceItem.isEnable
                input.addTextChangedAction {
                    // Stores the text after each change, so the item always holds what the field
                    // shows.
                    preferenceItem.value = input.valueText
                }
                input.addOnClickAction {
                    listenerSet.forEach {
                        if (it is OnPreferenceClickListener) {
                            it.onPreferenceItemClicked(preferenceItem.key, preferenceItem.value)
                        }
                    }
                }
                // Only TEXT and NUMBER map by name. Every other data type, including any added
                // later, gets the PHONE input type.
                input.inputDataType = when (preferenceItem.dataType) {
                    PreferenceItem.PreferenceEditTextItem.EditDataTypeEnum.TEXT -> MaterialEditText.InputDataType.TEXT
                    PreferenceItem.PreferenceEditTextItem.EditDataTypeEnum.NUMBER -> MaterialEditText.InputDataType.NUMBER
                    else -> MaterialEditText.InputDataType.PHONE
                }
            }
        }
    }

    /**
     * Binds a profile-style item whose value carries an image, an email and a name.
     */
    inner class PreferenceImageItemViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(preferenceItem: PreferenceItem.PreferenceImageItem) {
            // Binding happens only when the value is a PreferenceImageItemData. For any other
            // value, including null, nothing below runs and the views keep their previous content.
            if (preferenceItem.value is PreferenceItem.PreferenceImageItem.PreferenceImageItemData) {
                val data =
                    (preferenceItem.value!! as PreferenceItem.PreferenceImageItem.PreferenceImageItemData)

                view.findViewById<FloatingActionButton>(R.id.editImageBtn)?.let { btn ->
                    btn.visibility = if (preferenceItem.isEnable) View.VISIBLE else View.GONE
                    btn.setOnClickListener {
                        listenerSet.forEach {
                            if (it is OnPreferenceClickListener) {
                                // Unlike the other click paths, this sends data.image instead of
                                // the whole item value.
                                it.onPreferenceItemClicked(preferenceItem.key, data.image)
                            }
                        }
                    }
                }

                // A String image is passed to the load extension. Any other image value, null
                // included, falls back to the default avatar drawable.
                view.findViewById<ImageView>(R.id.profileImageView)?.let { img ->
                    when(data.image) {
                        is String -> img.load(data.image)
                        else -> img.setImageResource(R.drawable.avatar_default)
                    }
                }

                view.findViewById<MaterialTextView>(R.id.profileEmail)?.setText(data.email)
                view.findViewById<MaterialTextView>(R.id.profileName)?.setText(data.name)

            }
        }
    }

    /**
     * Binds a date item to a date picker and stores the picked date back into the item.
     */
    inner class PreferenceDateItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(preferenceItem: PreferenceItem.PreferenceDateItem) {
            view.findViewById<MaterialDatePickerText>(R.id.inputDatePickerView)?.let { picker ->
                picker.labelText =
                    preferenceItem.titleResId?.let { contextWrapper.getTranslation(it) } ?: ""
                picker.isEnabled = preferenceItem.isEnable
                // A value that is not a Date gives the picker no current date.
                picker.currentDate = preferenceItem.value as? Date
                picker.errorText = preferenceItem.error
                // Passes the item's locale on to the picker along with the date.
                picker.currentLocale = preferenceItem.locale
                picker.addChangedAction {
                    // Stores whatever date the picker holds after a change, without notifying
                    // listeners.
                    preferenceItem.value = picker.currentDate
                }
            }
        }
    }

    /**
     * Binds a numeric item to a number picker configured with the item's unit, bounds, decimal
     * mode, separator and scale.
     */
    inner class PreferenceNumberItemViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(preferenceItem: PreferenceItem.PreferenceNumberItem) {
            view.findViewById<MaterialNumberPickerText>(R.id.inputNumberPickerView)?.let { picker ->
                picker.labelText =
                    preferenceItem.titleResId?.let { contextWrapper.getTranslation(it) } ?: ""
                picker.unitText = preferenceItem.unit
                picker.isNullable = preferenceItem.isNullable
                picker.currentMinValue = preferenceItem.minValue
                picker.currentMaxValue = preferenceItem.maxValue
                picker.isDecimal = preferenceItem.isDecimalMode
                picker.decimalSeparator = preferenceItem.separator
                picker.scale = preferenceItem.scale

                // The value is assigned only after this item's bounds and formatting options are
                // in place. The safe cast to Float means a value stored as another number type,
                // such as Int 5, arrives as null.
                picker.currentValue = preferenceItem.value as? Float
                picker.errorText = preferenceItem.error
                picker.addChangedAction {
                    // Writes the picker's value back after each change, without notifying
                    // listeners.
                    preferenceItem.value = picker.currentValue
                }
                picker.isEditable = preferenceItem.isEnable

            }
        }
    }

    /**
     * Binds an on/off item shown as a checkbox, radio or switch, and lets a tap anywhere on the
     * row act on it.
     */
    inner class PreferenceBooleanItemViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(preferenceItem: PreferenceItem.PreferenceBooleanItem) {
            val boolView = view.findViewById<MaterialPreferenceItem>(R.id.inputPreferenceView)?.apply {
                labelText =
                    preferenceItem.titleResId?.let { contextWrapper.getTranslation(it) } ?: ""
                // An explicit text wins over the text resource. With neither, the value text is
                // null.
                valueText = preferenceItem.text ?: preferenceItem.textResId?.let { contextWrapper.getTranslation(it) }
                // CHECKBOX and RADIO map by name, and every other style becomes a switch.
                styleType = when(preferenceItem.styleType) {
                    PreferenceItem.PreferenceBooleanItem.StyleTypeEnum.CHECKBOX -> MaterialPreferenceItem.PreferenceStyleTypeEnum.CHECKBOX
                    PreferenceItem.PreferenceBooleanItem.StyleTypeEnum.RADIO -> MaterialPreferenceItem.PreferenceStyleTypeEnum.RADIO
                    else -> MaterialPreferenceItem.PreferenceStyleTypeEnum.SWITCH
                }
                // The item itself does not take clicks; the container click listener below
                // forwards taps to it through callOnClick.
                this.setClickable(false)
                setChecked(preferenceItem.value as? Boolean ?: false)
                isEditable = preferenceItem.isEnable
                this.setEnabled(preferenceItem.isEnable)

                val input = this
                // Listeners are notified before the value is stored, so they receive the old and
                // new values. For example, a stored true unchecked by the user sends (key, true,
                // false) and then stores false.
                addChangedAction {
                    listenerSet.forEach {
                        if (it is OnPreferenceChangedListener) {
                            it.onPreferenceItemChanged(preferenceItem.key, preferenceItem.value, input.isChecked())
                        }
                    }
                    preferenceItem.value = input.isChecked()
                }
            }
            view.findViewById<ConstraintLayout>(R.id.inputPreferenceViewContainer)?.setOnClickListener {
                boolView?.callOnClick()
            }

        }
    }

    /**
     * Binds a numeric range item to a slider and reports slider moves as changes.
     */
    inner class PreferenceRangeItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(preferenceItem: PreferenceItem.PreferenceRangeItem) {
            view.findViewById<MaterialSliderItem>(R.id.inputPreferenceView)?.apply {
                labelText = preferenceItem.titleResId?.let { contextWrapper.getTranslation(it) } ?: ""
                // Missing bounds default to 0..1, and a missing step defaults to 1.
                minValue = preferenceItem.minValue ?: 0f
                maxValue = preferenceItem.maxValue ?: 1f
                unitValue = preferenceItem.unitValue
                stepSize = preferenceItem.stepSize ?: 1

                val input = this

                // A value that is not a Float places the slider at 0. The default is set after the
                // bounds so that it is applied within this item's range.
                currentValue = preferenceItem.value as? Float ?: 0f
                // As in the boolean row, listeners see the previous value as oldValue because the
                // assignment comes after the loop.
                addOnChangeAction {
                    listenerSet.forEach {
                        if (it is OnPreferenceChangedListener) {
                            it.onPreferenceItemChanged(preferenceItem.key, preferenceItem.value, input.currentValue)
                        }
                    }
                    preferenceItem.value = input.currentValue

                }
            }

        }
    }

    /**
     * Binds an action item to a button whose taps are sent to click listeners.
     */
    inner class PreferenceActionButtonItemViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(preferenceItem: PreferenceItem.PreferenceActionButtonItem) {
            view.findViewById<MaterialButton>(R.id.buttonPreferenceView)?.apply {
                // Without a title resource, the plain title is used when it is not empty
                preferenceItem.titleResId?.let {
                    // The translation uses the button's own context rather than contextWrapper.
                    text = context.getTranslation(it)
                } ?: preferenceItem.title.isNullOrEmpty().takeIf { !it }?.apply {
                    text = preferenceItem.title
                }

                // The icon is cleared only when showIcon is false; when it is true, this code does
                // not set an icon.
                if (!preferenceItem.showIcon) {
                    icon = null
                }

                setOnClickListener {
                    listenerSet.forEach {
                        if (it is OnPreferenceClickListener) {
                            it.onPreferenceItemClicked(preferenceItem.key, preferenceItem.value)
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds a read-only subtitle row with optional info text and a checked state taken from the
     * item.
     */
    inner class PreferenceSubtitleInfoItemViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(preferenceItem: PreferenceItem.PreferenceSubtitleInfoItem) {
            view.findViewById<MaterialSubtitleInfo>(R.id.inputPreferenceView)?.let { input ->
                input.subtitleText =
                    preferenceItem.titleResId?.let { input.context.getTranslation(it) } ?: ""
                // With no info resource, the info text is set to null.
                input.infoText =
                    preferenceItem.infoResId?.let { input.context.getTranslation(it) }
                input.isActionInfo = preferenceItem.isActionInfo

                input.isEnabled = preferenceItem.isEnable
                // A non-Boolean value shows as unchecked. No change action is attached, so this
                // row never writes back to the item.
                input.isChecked = preferenceItem.value as? Boolean ?: false
            }
        }
    }

    /**
     * Binds a switch row whose message is either given by the item or built from its title
     * resource.
     */
    inner class PreferenceSwitchMessageViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        fun bind(preferenceItem: PreferenceItem.PreferenceSwitchMessageItem) {
            view.findViewById<MaterialSwitchMessage>(R.id.inputPreferenceView)?.let { input ->
                input.isChecked = preferenceItem.value as? Boolean ?: false
                // Without an explicit message, the title resource is used for both the checked and
                // unchecked titles. With neither, the message is null.
                input.switchMessage = preferenceItem.switchMessage ?: preferenceItem.titleResId?.let {
                    SwitchMessage(it, titleUncheckedResId = it)
                }

                input.isEnabled = preferenceItem.isEnable

                val inputRef = input
                // Listeners are notified before the value is stored, so oldValue is the previous
                // value and newValue is the switch's current state.
                input.addChangedAction {
                    listenerSet.forEach {
                        if (it is OnPreferenceChangedListener) {
                            it.onPreferenceItemChanged(preferenceItem.key, preferenceItem.value, inputRef.isChecked)
                        }
                    }
                    preferenceItem.value = inputRef.isChecked
                }
            }
        }
    }

    /**
     * Binds a read-only text row that shows a label and value and reports taps on the whole row.
     */
    inner class PreferenceTextItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        fun bind(preferenceItem: PreferenceItem.PreferenceTextItem) {
            view.findViewById<ConstraintLayout>(R.id.materialPreferenceItemContainer)?.apply {
                setOnClickListener {
                    listenerSet.forEach {
                        if (it is OnPreferenceClickListener) {
                            it.onPreferenceItemClicked(preferenceItem.key, preferenceItem.value)
                        }
                    }
                }

                // A disabled row loses its background, but its click listener stays attached.
                if (!preferenceItem.isEnable) {
                    background = null
                }
            }

            view.findViewById<MaterialPreferenceItem>(R.id.materialPreferenceItem)?.let { input ->
                input.labelText =
                    preferenceItem.titleResId?.let { contextWrapper.getTranslation(it) } ?: ""
                input.valueText =
                    preferenceItem.value?.let {
                        // A String is shown as is, and an Int goes through getStringOrTranslation.
                        // Any other type, and null, show as empty text.
                        when (it) {
                            is String -> it
                            is Int -> input.context.getStringOrTranslation(it)
                            else -> ""
                        }
                    } ?: ""

                // Making the inner item neither clickable nor focusable leaves taps to the
                // container's click listener.
                input.setClickable(false)
                input.setFocusable(false)
                input.isEditable = preferenceItem.isEnable
            }
        }
    }

    /**
     * A marker type that holds the listeners in one set. Dispatch checks which sub-interface each
     * listener implements.
     */
    interface OnPreferenceItemListener

    interface OnPreferenceClickListener : OnPreferenceItemListener {
        /**
         * Receives the item key and either its value or, for the image row, the image.
         */
        fun onPreferenceItemClicked(key: String, value: Any?)
    }

    interface OnPreferenceChangedListener : OnPreferenceItemListener{
        /**
         * oldValue is the item's value before it is overwritten. newValue is what the view now
         * holds.
         */
        fun onPreferenceItemChanged(key: String, oldValue: Any?, newValue: Any?)
    }

    /**
     * The values only need to be distinct from one another. RecyclerView pools and reuses holders
     * by these numbers.
     */
    companion object {
        private const val PREFERENCE_TEXT_VIEW_TYPE = 1
        private const val PREFERENCE_LIST_VIEW_TYPE = 3
        private const val PREFERENCE_EDIT_TEXT_VIEW_TYPE = 2
        private const val PREFERENCE_IMAGE_VIEW_TYPE = 4
        private const val PREFERENCE_DATE_VIEW_TYPE = 5
        private const val PREFERENCE_NUMBER_VIEW_TYPE = 6
        private const val PREFERENCE_BOOLEAN_VIEW_TYPE = 7
        private const val PREFERENCE_RANGE_VIEW_TYPE = 8
        private const val PREFERENCE_ACTION_BUTTON_VIEW_TYPE = 9
        private const val PREFERENCE_SUBTITLE_INFO_VIEW_TYPE = 10
        private const val PREFERENCE_SWITCH_MESSAGE_VIEW_TYPE = 11
    }
}
