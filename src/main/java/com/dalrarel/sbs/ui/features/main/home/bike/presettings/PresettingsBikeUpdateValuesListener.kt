/*
 * A callback that receives the updated CodingDomain from the presettings screen.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings

import com.dalrarel.common.coding.CodingDomain

interface PresettingsBikeUpdateValuesListener {

    fun updateCoding(updatedCodingDomain: CodingDomain)

}
