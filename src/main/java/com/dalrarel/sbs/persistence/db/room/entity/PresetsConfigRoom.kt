/*
 * Pairs optional editable and max preset settings; either may be null.
 */
package com.dalrarel.sbs.persistence.db.room.entity

data class PresetsConfigRoom (

    val editable:PresetsEditableRoom? = null,
    val max: PresetsMaxRoom? = null

)
