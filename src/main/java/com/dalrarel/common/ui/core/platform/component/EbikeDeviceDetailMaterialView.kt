/*
 * Turns a list of ObjectInstance records into a stack of inflated card views, one card per record,
 * and appends them to a parent supplied by the caller. createObjectTreeData loops over the records
 * and calls showDevice, which picks a per-type builder from the model's type alias. Each builder
 * works out an active flag from the diagnosis status, then hands createDeviceCard a header
 * callback and a list of label/value rows. Header icons come either from the model's resource URL
 * or from getIconByDeviceType. Distance, percentage and range values are formatted through
 * MeasuresManager, using preferences looked up from ServiceLocator, and the only state shared
 * across calls is the constructor's Context.
 */
package com.dalrarel.common.ui.core.platform.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ObjectInstanceDiagnosisStatus
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.extension.loadImageByUrl
import com.dalrarel.common.ui.core.platform.component.material.MaterialCardHeader
import com.dalrarel.common.ui.core.platform.component.material.MaterialListItem
import com.dalrarel.common.utils.ServiceLocator

/**
 * The class keeps no state but the Context, which supplies inflation, dimension lookups,
 * translations and drawables for every view built here. Each call builds a new view tree, and
 * nothing is cached between calls.
 */
class EbikeDeviceDetailMaterialView(val context: Context) {

    /**
     * Appends one card per record, in list order. Existing children of parentView stay in place,
     * so calling this twice with the same list shows each card twice, and an empty list adds
     * nothing. enabledResource is passed unchanged to showDevice for each record.
     */
    fun createObjectTreeData(objectTree: List<ObjectInstance>, parentView: ViewGroup, enabledResource: Boolean = false) {
        for (componentData in objectTree) {
            val itemView = showDevice(componentData, enabledResource)
            // A fresh LayoutParams object is created for each card, because a params object
            // belongs to a single child view.
            val itemLp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // Only the top margin is set, from app_margin_large. getDimension returns pixels as a
            // Float and toInt drops the fraction, so 24.75 becomes 24. The first card also gets
            // this gap above it.
            itemLp.setMargins(0, context.resources.getDimension(R.dimen.app_margin_large).toInt(), 0, 0)
            // Adding the card with explicit params supplies the layout params that inflating
            // without a root left unresolved.
            parentView.addView(itemView, itemLp)
        }
    }

    /**
     * Chooses a builder by the type alias on the model only; the instance's own alias is not
     * consulted here, although the icon fallback does use it. Matching is exact, case-sensitive
     * string equality, so an alias such as "Battery", or a null alias, falls through to the
     * two-row default card.
     */
    fun showDevice(objectInstance: ObjectInstance, enabledResource: Boolean = false): View {
        val objectAlias = objectInstance.objectModel?.objectType?.alias

        val deviceView = if (objectAlias != null) {
            when (objectAlias) {
                JOYSTICK_TYPE_ALIAS -> {
                    showJoystickComponentData(objectInstance, enabledResource)
                }
                CONTROLLER_TYPE_ALIAS -> {
                    showControllerComponentData(objectInstance, enabledResource)
                }
                BATTERY_TYPE_ALIAS -> {
                    showBatteryComponentData(objectInstance, enabledResource)
                }
                DISPLAY_TYPE_ALIAS -> {
                    showDisplayComponentData(objectInstance, enabledResource)
                }
                else -> {
                    showDefaultComponent(objectInstance, enabledResource)
                }
            }
        } else {
            showDefaultComponent(objectInstance, enabledResource)
        }
        return deviceView
    }

    /**
     * This card skeleton is shared by every builder. It inflates the card layout, configures its
     * header, then fills the content container with the given rows in order.
     */
    private fun createDeviceCard(
            onCardHeader: (MaterialCardHeader) -> Unit,
            itemList: List<View>? = null
    ): View {
        // The layout is inflated with a null root and attachToRoot set to false, so its root
        // params are not resolved here. The caller supplies params when it adds the view, as
        // createObjectTreeData does.
        val deviceView = LayoutInflater.from(context).inflate(R.layout.ebike_device_detail_card_view, null, false)
        val cardHeader = deviceView.findViewById<MaterialCardHeader>(R.id.cardHeader)
        // The size is set before the callback runs, so a builder could still override it inside
        // onCardHeader.
        cardHeader.setImageSize(MaterialCardHeader.ImageSize.MEDIUM)
        // The callback runs synchronously, before any rows are added. Each builder uses it to set
        // the title, the image and the enabled state.
        onCardHeader(cardHeader)
        // A null list leaves the content area empty. If cardContent is missing from the layout,
        // the rows are dropped without any error.
        itemList?.let { items ->
            val cardContentView = deviceView.findViewById<LinearLayout>(R.id.cardContent)
            cardContentView?.let {
                items.forEach {
                    cardContentView.addView(it)
                }
            }
        }

        return deviceView
    }


    /**
     * Fallback card for any record whose type alias is null or not one of the four constants. It
     * shows a generic title plus serial and firmware rows.
     */
    private fun showDefaultComponent(objectInstance: ObjectInstance, enabledResource: Boolean = false): View {
        // The card counts as active only when diagnosisStatus equals ACTIVE. Any other status,
        // null included, disables the header and every row. The same check opens each builder
        // below.
        var isDeviceActive = true
        if (objectInstance.diagnosisStatus == ObjectInstanceDiagnosisStatus.ACTIVE) {
            // do nothing
        } else {
            isDeviceActive = false
        }
        return createDeviceCard(
                onCardHeader = { materialCardHeader ->
                    materialCardHeader.setTitle(materialCardHeader.context.getTranslation(
                            R.id.ebike_information_textview_component_data_text
                    ))
                    if (enabledResource) {
                        // When enabledResource is true and the model has a non-null resource URL,
                        // that URL is loaded into the header. With no model or no URL, the local
                        // icon is used, just as when enabledResource is false.
                        val resourceUrl = objectInstance.objectModel?.resource
                        if (resourceUrl != null) {
                            materialCardHeader.loadImageByUrl(resourceUrl)
                        } else {
                            // set default resource
                            val objectAlias = objectInstance.objectModel?.objectType?.alias ?: objectInstance.alias
                            // The icon alias prefers the model's type alias and falls back to the
                            // instance alias. For example, an instance with alias "battery" but no
                            // model still gets the battery icon.
                            materialCardHeader.setImageDrawable(
                                    getIconByDeviceType(objectAlias)
                            )
                        }
                    } else {
                        // set default resource
                        val objectAlias = objectInstance.objectModel?.objectType?.alias ?: objectInstance.alias
                        // Without enabledResource, the URL is ignored even when present, and the
                        // local icon is always used.
                        materialCardHeader.setImageDrawable(
                                getIconByDeviceType(objectAlias)
                        )
                    }
                    materialCardHeader.isEnabled = isDeviceActive
                },
                itemList = listOf(
                        MaterialListItem(context).apply {
                            // Each row gets its own params object from getItemLayoutParams.
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_joystick_data_serial_text)
                            valueText = objectInstance.serial
                            // The rows carry the same enabled flag as the header, so the header
                            // and its rows change enabled state together.
                            isEnabled = isDeviceActive
                        },
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_component_data_fw_version_text)
                            // A null firmware value shows the shared placeholder translation
                            // instead of an empty value.
                            valueText = objectInstance.firmware ?: context.getTranslation(R.id.ebike_information_textview_no_value_placeholder_text)
                            isEnabled = isDeviceActive
                        }
                )
        )
    }

    //----------------------------------------------------------------------------------------------
    // Joystick
    //----------------------------------------------------------------------------------------------
    private fun showJoystickComponentData(objectInstance: ObjectInstance, enabledResource: Boolean = false): View {
        // Joystick card: it uses the same header logic as the default card, with joystick-specific
        // title and label strings, and shows serial and firmware rows.
        var isDeviceActive = true
        if (objectInstance.diagnosisStatus == ObjectInstanceDiagnosisStatus.ACTIVE) {
            // do nothing
        } else {
            isDeviceActive = false
        }
        return createDeviceCard(
                onCardHeader = { materialCardHeader ->
                    materialCardHeader.setTitle(materialCardHeader.context.getTranslation(
                            R.id.ebike_information_textview_joystick_data_text
                    ))
                    if (enabledResource) {
                        val resourceUrl = objectInstance.objectModel?.resource
                        if (resourceUrl != null) {
                            materialCardHeader.loadImageByUrl(resourceUrl)
                        } else {
                            // set default resource
                            val objectAlias = objectInstance.objectModel?.objectType?.alias ?: objectInstance.alias
                            materialCardHeader.setImageDrawable(
                                    getIconByDeviceType(objectAlias)
                            )
                        }
                    } else {
                        // set default resource
                        val objectAlias = objectInstance.objectModel?.objectType?.alias ?: objectInstance.alias
                        materialCardHeader.setImageDrawable(
                                getIconByDeviceType(objectAlias)
                        )
                    }
                    materialCardHeader.isEnabled = isDeviceActive
                },
                itemList = listOf(
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_joystick_data_serial_text)
                            valueText = objectInstance.serial
                            isEnabled = isDeviceActive
                        },
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_joystick_data_fw_version_text)
                            valueText = objectInstance.firmware ?: context.getTranslation(R.id.ebike_information_textview_no_value_placeholder_text)
                            isEnabled = isDeviceActive
                        }
                )
        )
    }

    //----------------------------------------------------------------------------------------------
    //Display
    //----------------------------------------------------------------------------------------------
    private fun showDisplayComponentData(objectInstance: ObjectInstance, enabledResource: Boolean = false): View {
        // Display card: it uses the same header and enabled-state logic as the joystick card, with
        // display-specific strings and the same two rows.
        var isDeviceActive = true
        if (objectInstance.diagnosisStatus == ObjectInstanceDiagnosisStatus.ACTIVE) {
            // do nothing
        } else {
            isDeviceActive = false
        }
        return createDeviceCard(
                onCardHeader = { materialCardHeader ->
                    materialCardHeader.setTitle(materialCardHeader.context.getTranslation(
                            R.id.ebike_information_textview_display_data_text
                    ))
                    if (enabledResource) {
                        val resourceUrl = objectInstance.objectModel?.resource
                        if (resourceUrl != null) {
                            materialCardHeader.loadImageByUrl(resourceUrl)
                        } else {
                            // set default resource
                            val objectAlias = objectInstance.objectModel?.objectType?.alias ?: objectInstance.alias
                            materialCardHeader.setImageDrawable(
                                    getIconByDeviceType(objectAlias)
                            )
                        }
                    } else {
                        // set default resource
                        val objectAlias = objectInstance.objectModel?.objectType?.alias ?: objectInstance.alias
                        materialCardHeader.setImageDrawable(
                                getIconByDeviceType(objectAlias)
                        )
                    }
                    materialCardHeader.isEnabled = isDeviceActive
                },
                itemList = listOf(
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_display_data_serial_text)
                            valueText = objectInstance.serial
                            isEnabled = isDeviceActive
                        },
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_display_data_fw_version_text)
                            valueText = objectInstance.firmware ?: context.getTranslation(R.id.ebike_information_textview_no_value_placeholder_text)
                            isEnabled = isDeviceActive
                        }
                )
        )
    }

    //----------------------------------------------------------------------------------------------
    // EBController
    //----------------------------------------------------------------------------------------------
    private fun showControllerComponentData(objectInstance: ObjectInstance, enabledResource: Boolean = false): View {
        // Controller card: after the serial and firmware rows, it adds a third row showing the
        // formatted odometry.
        var isDeviceActive = true
        if (objectInstance.diagnosisStatus == ObjectInstanceDiagnosisStatus.ACTIVE) {
            // do nothing
        } else {
            isDeviceActive = false
        }
        return createDeviceCard(
                onCardHeader = { materialCardHeader ->
                    materialCardHeader.setTitle(materialCardHeader.context.getTranslation(
                            R.id.ebike_information_textview_controller_data_text
                    ))
                    if (enabledResource) {
                        val resourceUrl = objectInstance.objectModel?.resource
                        if (resourceUrl != null) {
                            materialCardHeader.loadImageByUrl(resourceUrl)
                        } else {
                            // set default resource
                            val objectAlias = objectInstance.objectModel?.objectType?.alias ?: objectInstance.alias
                            materialCardHeader.setImageDrawable(
                                    getIconByDeviceType(objectAlias)
                            )
                        }
                    } else {
                        // set default resource
                        val objectAlias = objectInstance.objectModel?.objectType?.alias ?: objectInstance.alias
                        materialCardHeader.setImageDrawable(
                                getIconByDeviceType(objectAlias)
                        )
                    }
                    materialCardHeader.isEnabled = isDeviceActive
                },
                itemList = listOf(
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_controller_data_serial_text)
                            valueText = objectInstance.serial
                            isEnabled = isDeviceActive
                        },
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_controller_data_fw_version_text)
                            valueText = objectInstance.firmware
                            isEnabled = isDeviceActive
                        },
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_controller_data_odometry_text)
                            // The odometry value is formatted only when odometry is non-null. It
                            // is converted with toInt and passed to formatDistanceFromMeters; a
                            // null odometry shows the placeholder instead.
                            valueText = objectInstance.odometry?.let { odometry ->
                                val getPreferencesInteract = GetPreferencesInteract.getInstance(
                                        ServiceLocator[IUserRepo::class.toString()],
                                        ServiceLocator[IPreferencesRepo::class.toString()]
                                )
                                // The preferences interactor is looked up in ServiceLocator by the
                                // class string of each repository interface, and it is obtained
                                // again each time this row is built. MeasuresManager uses it to
                                // format the distance.
                                val formattedValue = MeasuresManager
                                        .getInstance(getPreferencesInteract)
                                        .formatDistanceFromMeters(odometry.toInt())
                                // The returned pair is printed second component first, separated
                                // by a space, so a pair (A, B) becomes "B A". The formatted
                                // battery rows below use the same order.
                                String.format("%s %s", formattedValue.second, formattedValue.first)
                            } ?: kotlin.run {
                                // The run block only supplies the fallback text when the let block
                                // is skipped because odometry is null.
                                context.getTranslation(R.id.ebike_information_textview_no_value_placeholder_text)
                            }
                            isEnabled = isDeviceActive
                        }
                )
        )
    }

    //----------------------------------------------------------------------------------------------
    // battery
    //----------------------------------------------------------------------------------------------
    private fun showBatteryComponentData(objectInstance: ObjectInstance, enabledResource: Boolean = false): View {
        // Battery card: it has the most rows of any builder, adding charge cycles, state of charge
        // and range after serial and firmware.
        var isDeviceActive = true
        if (objectInstance.diagnosisStatus == ObjectInstanceDiagnosisStatus.ACTIVE) {
            // do nothing
        } else {
            isDeviceActive = false
        }
        return createDeviceCard(
                onCardHeader = { materialCardHeader ->
                    materialCardHeader.setTitle(materialCardHeader.context.getTranslation(
                            R.id.ebike_information_textview_battery_data_text
                    ))
                    if (enabledResource) {
                        val resourceUrl = objectInstance.objectModel?.resource
                        if (resourceUrl != null) {
                            materialCardHeader.loadImageByUrl(resourceUrl)
                        } else {
                            // set default resource
                            val objectAlias = objectInstance.objectModel?.objectType?.alias ?: objectInstance.alias
                            materialCardHeader.setImageDrawable(
                                    getIconByDeviceType(objectAlias)
                            )
                        }
                    } else {
                        // set default resource
                        val objectAlias = objectInstance.objectModel?.objectType?.alias ?: objectInstance.alias
                        materialCardHeader.setImageDrawable(
                                getIconByDeviceType(objectAlias)
                        )
                    }
                    materialCardHeader.isEnabled = isDeviceActive
                },
                itemList = listOf(
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_battery_data_serial_text)
                            valueText = objectInstance.serial
                            isEnabled = isDeviceActive
                        },
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_battery_data_fw_version_text)
                            valueText = objectInstance.firmware ?: context.getTranslation(R.id.ebike_information_textview_no_value_placeholder_text)
                            isEnabled = isDeviceActive
                        },
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_battery_data_cycles_text)
                            // Cycles are shown in their plain toString form, with no unit or
                            // formatting, so 312 shows as "312".
                            valueText = objectInstance.cycles?.let { cycles ->
                                cycles.toString()
                            } ?: kotlin.run {
                                context.getTranslation(R.id.ebike_information_textview_no_value_placeholder_text)
                            }
                            isEnabled = isDeviceActive
                        },
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_battery_data_state_of_charge_text)
                            valueText = objectInstance.stateOfCharge?.let { stateOfCharge ->
                                val getPreferencesInteract = GetPreferencesInteract.getInstance(
                                        ServiceLocator[IUserRepo::class.toString()],
                                        ServiceLocator[IPreferencesRepo::class.toString()]
                                )
                                // State of charge is truncated by toInt before formatPercentage
                                // runs, and the preferences are resolved exactly as in the
                                // odometry row.
                                val formattedValue = MeasuresManager
                                        .getInstance(getPreferencesInteract)
                                        .formatPercentage(stateOfCharge.toInt())
                                // This row uses the same second-then-first pair layout as the
                                // odometry row, so a change to the pair order in MeasuresManager
                                // affects all three formatted rows.
                                String.format("%s %s", formattedValue.second, formattedValue.first)
                            } ?: kotlin.run {
                                context.getTranslation(R.id.ebike_information_textview_no_value_placeholder_text)
                            }
                            isEnabled = isDeviceActive
                        },
                        MaterialListItem(context).apply {
                            layoutParams = getItemLayoutParams()
                            labelText = context.getTranslation(R.id.ebike_information_textview_battery_data_range_text)
                            valueText = objectInstance.range?.let { range ->
                                val getPreferencesInteract = GetPreferencesInteract.getInstance(
                                        ServiceLocator[IUserRepo::class.toString()],
                                        ServiceLocator[IPreferencesRepo::class.toString()]
                                )
                                // Range goes to formatRangeFromMeters without any conversion,
                                // unlike odometry and state of charge, which are passed through
                                // toInt first.
                                val formattedValue = MeasuresManager
                                        .getInstance(getPreferencesInteract)
                                        .formatRangeFromMeters(range)
                                String.format("%s %s", formattedValue.second, formattedValue.first)
                            } ?: kotlin.run {
                                context.getTranslation(R.id.ebike_information_textview_no_value_placeholder_text)
                            }
                            isEnabled = isDeviceActive
                        }
                )
        )
    }

    /**
     * Builds full-width, wrap-height params for one card row. The horizontal margins come from the
     * two device-detail dimens and the vertical margins are zero.
     */
    private fun getItemLayoutParams(): LinearLayout.LayoutParams {
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins applies the two dimens as left and right margins, each truncated to whole
        // pixels by toInt.
        layoutParams.setMargins(
                context.resources.getDimension(R.dimen.ebike_device_detail_item_margin_start).toInt(), 0,
                context.resources.getDimension(R.dimen.ebike_device_detail_item_margin_end).toInt(), 0
        )
        return layoutParams
    }

    /**
     * Maps a type alias to a bundled drawable. Display, null and unknown aliases all resolve to
     * the same sensor icon, so only joystick, controller and battery get distinct artwork.
     */
    private fun getIconByDeviceType(aliasType: String?): Drawable? {
        // The when expression always yields a drawable id, so ContextCompat.getDrawable receives a
        // concrete resource and resolves it against this Context's theme.
        return ContextCompat.getDrawable(context, when (aliasType) {
            JOYSTICK_TYPE_ALIAS -> R.drawable.ic_device_remote
            CONTROLLER_TYPE_ALIAS -> R.drawable.ic_device_motor
            BATTERY_TYPE_ALIAS -> R.drawable.ic_device_battery
            DISPLAY_TYPE_ALIAS -> R.drawable.ic_device_sensor
            else -> R.drawable.ic_device_sensor
        })
    }

    /**
     * These aliases drive both the builder choice in showDevice and the icon choice in
     * getIconByDeviceType, so a new type needs a constant and a branch in both places.
     */
    companion object {
        private const val JOYSTICK_TYPE_ALIAS = "joystick"
        private const val CONTROLLER_TYPE_ALIAS = "controller"
        private const val BATTERY_TYPE_ALIAS = "battery"
        private const val DISPLAY_TYPE_ALIAS = "display"
    }
}
