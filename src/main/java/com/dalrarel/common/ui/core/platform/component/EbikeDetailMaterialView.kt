/*
 * Fills a caller-supplied ViewGroup with label and value rows describing one object instance: last
 * sync, model, year, activation date, VIN and alias. Each show method reads fields from
 * objectInstance and appends one MaterialListItem per present value to the end of parentView, so
 * the order of calls sets the order of the rows. Labels come from getTranslation, and dates go
 * through Formats with the given locale. showObjectsTree hands the object tree to
 * EbikeDeviceDetailMaterialView, which draws into the same parent.
 */
package com.dalrarel.common.ui.core.platform.component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.isAlphanumeric
import com.dalrarel.common.ui.core.platform.component.material.MaterialListItem
import com.dalrarel.common.utils.Formats
import java.util.Locale

class EbikeDetailMaterialView(
    val context: Context,
    val objectInstance: ObjectInstance,
    val parentView: ViewGroup
) {

    fun showLastSync(
        userLocale: Locale = Locale.getDefault()
    ) {
        // Adds no row when diagnosedAt is null.
        objectInstance.diagnosedAt?.let { lastSync ->
            addDefaultDataItemRow(
                getTranslation(
                    context,
                    R.id.ebike_information_textview_last_sync_text
                ), Formats.formatDateToShortFormat(lastSync, userLocale)
            )
        }
    }

    fun showModel(
        userLocale: Locale = Locale.getDefault()
    ) {
        // Adds up to three rows, each skipped when its own value is null; a null objectModel skips
        // both the model name and year rows.
        objectInstance.let { objectItem ->
            objectItem.objectModel?.modelName?.let { model ->
                addDefaultDataItemRow(
                    getTranslation(
                        context,
                        R.id.ebike_information_textview_model_text
                    ), model
                )
            }
            objectItem.objectModel?.modelYear?.let { year ->
                addDefaultDataItemRow(
                    getTranslation(
                        context,
                        R.id.ebike_information_textview_year_text
                    ), year.toString()
                )
            }
            objectItem.activationDate?.let { activationDate ->
                addDefaultDataItemRow(
                    getTranslation(
                        context,
                        R.id.ebike_information_textview_activation_date_text
                    ), Formats.formatDateToShortFormat(activationDate, userLocale)
                )
            }
        }
    }

    fun showVin() {
        objectInstance.let {
            // A VIN row is always added; a serial that fails isAlphanumeric is replaced by a
            // translated error text instead of being shown.
            val value = if (it.serial.isAlphanumeric()) it.serial else {
                getTranslation(
                    context,
                    R.id.generic_error_vin_not_alphanumeric
                )
            }
            addDefaultDataItemRow(
                getTranslation(
                    context,
                    R.id.ebike_information_textview_vin_number_text
                ), value
            )
        }
    }

    fun showAliasBike() {
        objectInstance.alias?.let {
            addDefaultDataItemRow(
                getTranslation(
                    context,
                    R.id.ebike_information_textview_alias_text
                ), it
            )
        }
    }

    fun showObjectsTree(
        enabledResource: Boolean = false
    ) {
        // Nothing is drawn when objectTree is null; enabledResource is only passed on.
        objectInstance.objectTree?.let { objectsTree ->
            EbikeDeviceDetailMaterialView(
                context = context,
            ).createObjectTreeData(objectsTree, parentView, enabledResource)
        }
    }

    private fun addDefaultDataItemRow(
        itemLabel: String,
        itemValue: String? = null
    ) {
        parentView.addView(createDefaultDataItemList(itemLabel, itemValue))
    }

    private fun addDefaultDataItemList(
        itemLabel: String,
        itemValue: String? = null,
        hasSeparator: Boolean = false
    ) {
        val itemView = createDefaultDataItemList(
            itemLabel,
            itemValue
        )
        parentView.addView(itemView)
    }

    private fun createDefaultDataItemList(
        itemLabel: String,
        itemValue: String? = null
    ): View {
        // Builds the row with this helper's context; attaching it to the parent is left to the
        // caller.
        return MaterialListItem(context).also {
            it.labelText = itemLabel
            // A null value shows the translated placeholder, so rows added without a value still
            // display text.
            it.valueText = itemValue ?: getTranslation(it.context, R.id.ebike_information_textview_no_value_placeholder_text)
        }
    }
}
