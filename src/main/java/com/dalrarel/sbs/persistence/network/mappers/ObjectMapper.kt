/*
 * Converts object-related network DTOs into domain models, and one domain object back into an
 * update DTO. dtoToModel is overloaded: the ObjectDTO version calls the ObjectModelDTO version for
 * its nested model, which calls the preset version once per mode. dtoToModelList sends child trees
 * back into the ObjectDTO version, so whole object trees map recursively. Absent nested DTOs
 * become null rather than empty objects.
 */
package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ObjectInstanceDiagnosisStatus
import com.dalrarel.common.models.objects.ObjectInstanceStatusEnum
import com.dalrarel.common.models.objects.ObjectModel
import com.dalrarel.common.models.objects.ObjectType
import com.dalrarel.common.models.objects.Preset
import com.dalrarel.common.models.objects.Presets
import com.dalrarel.common.persistence.network.mappers.BrandMapper
import com.dalrarel.common.persistence.network.models.request.UpdateChildObjectDTO
import com.dalrarel.common.utils.Formats
import com.dalrarel.sbs.persistence.network.models.request.UpdateObjectDTO
import com.dalrarel.sbs.persistence.network.models.response.ObjectDTO
import com.dalrarel.sbs.persistence.network.models.response.ObjectModelDTO
import com.dalrarel.sbs.persistence.network.models.response.ObjectPresetDTO

object ObjectMapper {

    /**
     * Copies the four preset values unchanged; the mode is not read from the DTO but supplied by
     * the caller according to which presets slot it came from.
     */
    fun dtoToModel(dtoModel: ObjectPresetDTO, mode: Preset.PresetMode): Preset {
        return Preset(
            mode,
            dtoModel.eco,
            dtoModel.power,
            dtoModel.boost,
            dtoModel.custom
        )
    }

    fun dtoToModel(dtoModel: ObjectModelDTO): ObjectModel {
        return ObjectModel(
            dtoModel.id,
            dtoModel.protocol,
            dtoModel.modelName,
            dtoModel.modelYear,
            dtoModel.presets?.let {
                // The DTO's efficient slot maps to PresetMode.ECO, while sport and urban map to
                // the modes of the same names; each absent slot stays null inside Presets.
                Presets(
                    it.sport?.let { it1 -> dtoToModel(it1, Preset.PresetMode.SPORT) },
                    it.urban?.let { it1 -> dtoToModel(it1, Preset.PresetMode.URBAN) },
                    it.efficient?.let { it1 ->
                        dtoToModel(
                            it1,
                            Preset.PresetMode.ECO
                        )
                    }
                )
            },
            dtoModel.firmware,
            dtoModel.hardware,
            dtoModel.diagnosable,
            dtoModel.master,
            dtoModel.odometry,
            dtoModel.objectType?.let {
                ObjectType(
                    it.id,
                    it.objectTypeName,
                    it.alias,
                    it.resource,
                    // Missing or non-numeric settings fall back to null
                    try {
                        // getValue throws for a missing key and the cast throws for anything that
                        // is not a Double, so a value stored as the integer 5 also ends up null
                        // here.
                        it.settings?.getValue("activity_minSpeed") as Double
                    } catch (e: Exception) {
                        null
                    },
                    try {
                        it.settings?.getValue("activity_minDistance") as Double
                    } catch (e: Exception) {
                        null
                    }
                )
            },
            dtoModel.resource,
            dtoModel.thumbnail,
            dtoModel.brand?.let { BrandMapper.dtoToModel(it) }
        )
    }


    fun dtoToModel(dtoModel: ObjectDTO): ObjectInstance {
        return ObjectInstance(
            dtoModel.id,
            alias = dtoModel.alias,
            serial = dtoModel.serial,
            firmware = dtoModel.firmware,
            hardware = dtoModel.hardware,
            status = dtoModel.status?.let { ObjectInstanceStatusEnum.valueOf(it) },
            manufactureDate = dtoModel.manufactureDate?.let { Formats.formatDateToComplete24h(it) },
            activationDate = dtoModel.activationDate,
            diagnosed = dtoModel.diagnosed,
            diagnosedAt = dtoModel.diagnosedAt,
            macAddress = dtoModel.macAddress,
            activeErrorCount = dtoModel.activeErrorCount,
            coding = dtoModel.coding,
            latitude = dtoModel.latitude,
            longitude = dtoModel.longitude,
            lastPositionDate = dtoModel.lastPositionDate,
            diagnosisStatus = dtoModel.diagnosisStatus?.let {
                // Like status above, this uses enum valueOf, which throws IllegalArgumentException
                // for a name with no matching constant. Nothing here catches it, so one unknown
                // string fails the whole mapping, including any parent being mapped through
                // dtoToModelList.
                ObjectInstanceDiagnosisStatus.valueOf(
                    it
                )
            },
            odometry = dtoModel.odometry?.toLong(),
            cycles = dtoModel.cycles,
            range = dtoModel.range,
            remainingCapacity = dtoModel.remainingCapacity,
            nominalCapacity = dtoModel.nominalCapacity,
            stateOfCharge = dtoModel.stateOfCharge,
            objectModel = dtoModel.objectModel?.let { dtoToModel(it) },
            objectTree = dtoModel.objectTree?.let { this.dtoToModelList(it) }
        )
    }

    /**
     * Keeps the input order, and an empty list gives an empty list; it is also the path for nested
     * objectTree children.
     */
    fun dtoToModelList(dtoList: List<ObjectDTO>): List<ObjectInstance> {
        return dtoList.map { dtoToModel(it) }.toList()
    }

    /**
     * Builds the update payload from a domain object and its direct children. The arguments are
     * positional, so their order must follow UpdateObjectDTO's constructor. errorStatus is sent in
     * its toString form, and odometry is narrowed from Long to Int.
     */
    fun modelToUpdateObjectWithObjectTreeDto(model: ObjectInstance): UpdateObjectDTO {
        return UpdateObjectDTO(
            model.macAddress,
            model.latitude,
            model.errorStatus?.toString(),
            model.longitude,
            model.lastPositionDate,
            model.odometry?.toInt(),
            model.objectTree?.map {
                // Each child carries only its alias, serial, version, coding and battery fields.
                // Its own objectTree is not included, so only one level of children is sent.
                UpdateChildObjectDTO(
                    it.typeAlias,
                    it.serial,
                    it.firmware,
                    it.hardware,
                    it.coding,
                    it.range,
                    it.remainingCapacity,
                    it.nominalCapacity,
                    it.cycles
                )
            }?.toList()
        )
    }
}
