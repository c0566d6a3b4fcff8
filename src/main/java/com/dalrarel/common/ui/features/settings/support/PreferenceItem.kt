package com.dalrarel.common.ui.features.settings.support

import com.dalrarel.common.ui.core.platform.component.material.SwitchMessage
import java.util.Locale

/**
 * Represents the super class of all types of preference items.
 *
 * @property key Unique identifier of the preference item.
 * @property titleResId Resource id of the title string.
 * @property value Current value of the preference item, its type depends on the preference item, presented as Any.
 * @property isEnable Boolean flag indicating if the preference item is enabled or disabled.
 * @property error Optional error message, if there is any error.
 */
sealed class PreferenceItem(
    val key: String,
    val titleResId: Int? = null,
    var value: Any? = null,
    var isEnable: Boolean = true,
    var error: String? = null,
) {


    /**
     * Preference item to represent a boolean.
     * All styles are supported: switch, radio button and checkbox.
     *
     * @property text Optional primary label that follows the switch.
     * @property textResId Optional resource id for the primary text label.
     * @property styleType Style type enum: switch, radio button or checkbox.
     * @constructor Creates a preference item containing the given data and ["SWITCH"] as StyleType.
     */
    class PreferenceBooleanItem(
        key: String,
        titleResId: Int? = null,
        value: Any? = null,
        isEnable: Boolean = true,
        error: String? = null,
        val text: String? = null,
        var textResId: Int? = null,
        val styleType: StyleTypeEnum = StyleTypeEnum.SWITCH,
    ) : PreferenceItem(key, titleResId, value, isEnable, error) {
        /**
         * Visual style for the boolean item. The constructor uses SWITCH when no style is passed.
         * Adding a constant makes every exhaustive `when` over this enum fail to compile until the
         * new case is handled.
         */
        enum class StyleTypeEnum { SWITCH, RADIO, CHECKBOX }
    }

    /**
     * Preference item to represent a date.
     *
     * @property locale The locale.
     * @constructor Creates a preference item with the given data.
     */
    class PreferenceDateItem(
        key: String,
        titleResId: Int? = null,
        value: Any? = null,
        isEnable: Boolean = true,
        error: String? = null,
        val locale: Locale? = null,
    ) : PreferenceItem(key, titleResId, value, isEnable, error)

    /**
     * Preference item to represent an image.
     */
    class PreferenceImageItem(
        key: String,
        titleResId: Int? = null,
        value: Any? = null,
        isEnable: Boolean = true,
        error: String? = null,
    ) : PreferenceItem(key, titleResId, value, isEnable, error) {

        /**
         * The user data represented by an image and a name.
         *
         * @property image Image resource.
         * @property name Name of the user.
         * @property email Email address of the user.
         */
        data class PreferenceImageItemData(val image: Any?, val name: String, val email: String)
    }

    /**
     * Preference item to represent a simple text.
     *
     * @constructor Creates a preference item with the given data.
     */
    class PreferenceTextItem(
        key: String,
        titleResId: Int? = null,
        value: Any? = null,
        isEnable: Boolean = true,
        error: String? = null,
    ) : PreferenceItem(key, titleResId, value, isEnable, error)

    /**
     * Preference item to represent a numeric value.
     * An optional decimal separator can be used to express a comma separated value.
     * Especially useful for localization purposes.
     * See "Locale" documentation for further information.
     *
     * @property unit Unit of the numeric value.
     * @property minValue Min permitted number.
     * @property maxValue Max permitted number.
     * @property isDecimalMode Flag to know if the value is a decimal number.
     * @property separator Decimal separator (comma or dot).
     * @property scale Scale of the number.
     * @property isNullable Flag to know if value can be null i-e blank.
     *
     * @constructor Creates a preference item containing the given data.
     */
    class PreferenceNumberItem (
        key: String,
         titleResId: Int? = null,
         value: Any? = null,
         isEnable: Boolean = true,
        error: String? = null,
        val unit: String,
        val minValue: Float = 0f,
        val maxValue: Float,
        val isDecimalMode: Boolean,
        val separator: String? = null,
        val scale: Int = 1,
        val isNullable: Boolean = true,
    ) : PreferenceItem (key, titleResId, value, isEnable, error)

    /**
     * Preference item to represent a numeric value within a range.
     *
     * @property stepSize step size to increase or decrease the value
     *
     * @constructor Creates a preference item containing the given data.
     */
    class PreferenceRangeItem (
        key: String,
        titleResId: Int? = null,
        value: Any? = null,
        isEnable: Boolean = true,
        error: String? = null,
        val minValue: Float? = null,
        val maxValue: Float? = null,
        val unitValue: String? = null,
        val stepSize: Int? = null,
        ) : PreferenceItem (key, titleResId, value, isEnable, error)

    /**
     * Preference item to provide additional info to another preference item
     *
     * @property infoResId Resource id of the info text
     * @property isActionInfo Click on the info text triggered an action if set to true
     *
     * @constructor Creates a preference item containing the given data.
     */
    class PreferenceSubtitleInfoItem(
        key: String,
        titleResId: Int,
        value: Any? = null,
        isEnable: Boolean = true,
        val infoResId: Int? = null,
        var isActionInfo: Boolean = false,
    ) : PreferenceItem(key, titleResId, value, isEnable)

    /**
     * Switch item that can carry an optional SwitchMessage. Unlike most subclasses, it takes no
     * error argument, so the inherited error always starts as null. Because error is a var on the
     * base class, it can still be set after construction. The title is optional here, whereas
     * PreferenceSubtitleInfoItem requires one.
     */
    class PreferenceSwitchMessageItem(
        key: String,
        titleResId: Int? = null,
        value: Any? = null,
        isEnable: Boolean = true,
        val switchMessage: SwitchMessage? = null,
    ) : PreferenceItem(key, titleResId, value, isEnable)

    /**
     * Preference item to represent an edit text.
     *
     * @property isReadOnly Flag to decide whether the item is editable or not. If set to true, it won't be editable.
     * @property isNullable Flag to know if value can be null i-e blank
     * @property dataType The type of the value. See enum constant
     *
     *
     * @constructor Creates a preference item with the given data.
     */
    class PreferenceEditTextItem(
        key: String,
        titleResId: Int? = null,
        value: Any? = null,
        isEnable: Boolean = true,
        error: String? = null,
        var isReadOnly: Boolean = false,
        val isNullable: Boolean = true,
        var dataType: EditDataTypeEnum = EditDataTypeEnum.TEXT,
    ) : PreferenceItem(key, titleResId, value, isEnable, error) {
        // Kind of input the edit text expects. dataType defaults to TEXT and is a var, so it can
        // be changed after the item is built. The inherited value is typed Any?, so nothing here
        // forces the stored value to match the chosen constant. Adding a constant makes every
        // exhaustive `when` over this enum fail to compile until the new case is handled.
        enum class EditDataTypeEnum { TEXT, NUMBER, PHONE }
    }

    /**
     * Preference item to represent a list of selectable items.
     *
     * @property options List of available options.
     * @constructor Creates a preference item containing the given data.
     */
    class PreferenceListItem(
        key: String,
        titleResId: Int? = null,
        value: Any? = null,
        val isNullable: Boolean = false,
        isEnable: Boolean = true,
        error: String? = null,
        val options: Array<PreferenceListItemOption>,
        val isSearchable: Boolean = false,
    ) : PreferenceItem(key, titleResId, value, isEnable, error) {
        /**
         * Single option for a list preference item.
         *
         * @property item [item] object contained in a list option.
         * @property itemText [itemText] text representation of the item.
         */
        data class PreferenceListItemOption(val item: Any, val itemText: Any)
    }

    /**
     * Preference item to represent an action button.
     */
    class PreferenceActionButtonItem(
        key: String,
        titleResId: Int? = null,
        val title: String? = null,
        val showIcon: Boolean = true,
        value: Any? = null,
        isEnable: Boolean = true,
    ) : PreferenceItem(key, titleResId, value, isEnable)
}
