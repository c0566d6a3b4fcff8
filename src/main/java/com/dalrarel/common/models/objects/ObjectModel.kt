/*
 * Serializable description of an object's model: id, optional hardware and firmware details,
 * brand, type and drive system. Every field except id defaults to null, so partial records are
 * valid. resource, brand and segment are var and can be reassigned after construction.
 */
package com.dalrarel.common.models.objects

import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.models.objects.presets.Presets
import java.io.Serializable

data class ObjectModel(

    val id: Int,
    val protocol: Int? = null,
    val modelName: String? = null,
    val modelYear: Int? = null,
    val presets: Presets? = null,
    val firmware: String? = null,
    val hardware: String? = null,
    val diagnosable: Boolean? = null,
    val master: Boolean? = null,
    val odometry: Boolean? = null,
    val objectType: ObjectType? = null,
    var resource: String? = null,
    val thumbnail: String? = null,
    var brand: Brand? = null,
    var segment: ObjectInstanceSegmentEnum? = null,
    val driveSystem: ObjectInstanceDriveSystemEnum? = null

) : Serializable {

    /**
     * True only for X20, X30, M20 and M40. A null or any other driveSystem falls through to else
     * and gives false.
     */
    fun hasSmartAssist(): Boolean {
        return when (driveSystem) {
            ObjectInstanceDriveSystemEnum.X20, ObjectInstanceDriveSystemEnum.X30,
            ObjectInstanceDriveSystemEnum.M20, ObjectInstanceDriveSystemEnum.M40 -> true
            else -> false
        }
    }

    /**
     * Putting the constant first still gives false, not an error, when driveSystem is null.
     */
    fun isX20DriveSystem(): Boolean {
        return ObjectInstanceDriveSystemEnum.X20 == driveSystem
    }

}
