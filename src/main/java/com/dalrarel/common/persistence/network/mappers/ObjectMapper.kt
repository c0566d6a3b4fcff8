/*
 * Converts network response DTOs for objects, object models and their preset settings into domain
 * models. Each dtoToModel overload handles one DTO type, and Kotlin picks the overload from the
 * argument's static type. The ObjectDTO mapping therefore reaches the ObjectModelDTO mapping,
 * which in turn reaches the preset config, mode and level mappings. Nullable nested DTOs stay null
 * instead of getting defaults. Enum fields are parsed with valueOf and nothing here catches its
 * failure, so one unmatched string aborts the whole conversion, list conversions included.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ObjectInstanceDiagnosisStatus
import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum
import com.dalrarel.common.models.objects.ObjectInstanceSegmentEnum
import com.dalrarel.common.models.objects.ObjectInstanceStatusEnum
import com.dalrarel.common.models.objects.ObjectModel
import com.dalrarel.common.models.objects.ObjectType
import com.dalrarel.common.models.objects.Preset
import com.dalrarel.common.models.objects.presets.PresetModesLevel
import com.dalrarel.common.models.objects.presets.Presets
import com.dalrarel.common.models.objects.presets.PresetsConfig
import com.dalrarel.common.models.objects.presets.PresetsEditable
import com.dalrarel.common.models.objects.presets.PresetsMax
import com.dalrarel.common.models.objects.presets.PresetsMode
import com.dalrarel.common.persistence.network.models.response.ObjectDTO
import com.dalrarel.common.persistence.network.models.response.ObjectModelDTO
import com.dalrarel.common.persistence.network.models.response.ObjectPresetModesLevelDTO
import com.dalrarel.common.persistence.network.models.response.ObjectPresetsConfigDTO
import com.dalrarel.common.persistence.network.models.response.ObjectPresetsEditableDTO
import com.dalrarel.common.persistence.network.models.response.ObjectPresetsMaxDTO
import com.dalrarel.common.persistence.network.models.response.ObjectPresetsModesDTO
import com.dalrarel.common.utils.Formats

object ObjectMapper {

        // Unknown or missing mode names map to CUSTOM
        private fun setMode(modeName: String?): Preset.PresetMode{

            // Matching is exact and case-sensitive, so "sport" gives SPORT but "Sport" or " sport"
            // gives CUSTOM. The server name "efficient", not "eco", is what maps to ECO.
            return when(modeName) {
                "efficient" -> Preset.PresetMode.ECO
                "factory" -> Preset.PresetMode.FACTORY
                "sport" -> Preset.PresetMode.SPORT
                "urban" -> Preset.PresetMode.URBAN
                else -> Preset.PresetMode.CUSTOM
            }

        }

        /**
         * Each optional part goes through the overload for its own DTO type, so a config DTO with
         * neither part still yields a non-null PresetsConfig with both fields null.
         */
        fun dtoToModel(dtoModel: ObjectPresetsConfigDTO): PresetsConfig {
            val editable = dtoModel.editable?.let { dtoToModel(it) }
            val max = dtoModel.max?.let { dtoToModel(it) }

            return PresetsConfig(
                editable = editable,
                max = max
            )
        }

        fun dtoToModel(dtoModel: ObjectPresetsEditableDTO): PresetsEditable {
            return PresetsEditable(
                peakPower = dtoModel.peakPower,
                acceleration = dtoModel.acceleration,
                reactiveness = dtoModel.reactiveness
            )
        }

        /**
         * This is the same three-field copy as the editable mapping, but it needs its own overload
         * because the DTO and model types differ.
         */
        fun dtoToModel(dtoModel: ObjectPresetsMaxDTO): PresetsMax {
            return PresetsMax(
                peakPower = dtoModel.peakPower,
                acceleration = dtoModel.acceleration,
                reactiveness = dtoModel.reactiveness
            )
        }

        /**
         * The raw name is stored next to the enum that setMode derives from it, so a name like
         * "night" keeps its text while mode becomes CUSTOM. A null levels list stays null, an
         * empty one becomes an empty mutable list, and otherwise each level is mapped in order.
         */
        fun dtoToModel(dtoModel: ObjectPresetsModesDTO): PresetsMode {
            return PresetsMode(
                mode = setMode(dtoModel.name),
                name = dtoModel.name,
                levels = dtoModel.levels?.map { dtoToModel(it) }?.toMutableList()
            )
        }

        fun dtoToModel(dtoModel: ObjectPresetModesLevelDTO): PresetModesLevel {
            return PresetModesLevel(
                level = dtoModel.level,
                peakPower = dtoModel.peakPower,
                acceleration = dtoModel.acceleration,
                reactiveness = dtoModel.reactiveness
            )
        }

        /**
         * Scalar fields are copied directly, presets and objectType are built inline from their
         * nested DTOs, and brand is handed to BrandMapper.dtoToModel. The segment and driveSystem
         * strings must match an enum constant name exactly, or valueOf throws
         * IllegalArgumentException out of this method.
         */
        fun dtoToModel(dtoModel: ObjectModelDTO): ObjectModel {
            return ObjectModel(
                id = dtoModel.id,
                protocol = dtoModel.protocol,
                modelName = dtoModel.modelName,
                modelYear = dtoModel.modelYear,
                presets = dtoModel.presets?.let {
                    Presets(
                        config = it.config?.let { it1 -> dtoToModel(it1) },
                        modes = it.modes?.map { it1 -> dtoToModel(it1) }?.toMutableList()
                    )
                },
                firmware = dtoModel.firmware,
                hardware = dtoModel.hardware,
                diagnosable = dtoModel.diagnosable,
                master = dtoModel.master,
                odometry = dtoModel.odometry,
                objectType = dtoModel.objectType?.let {
                    ObjectType(
                        id = it.id,
                        modelTypeName = it.objectTypeName,
                        alias = it.alias,
                        resource = it.resource,
                        // Missing or non-Double settings fall back to null
                        activityMinSpeed = try { it.settings?.getValue("activity_minSpeed") as Double? } catch (e: Exception) {null},
                        activityMinDistance = try {it.settings?.getValue("activity_minDistance")as Double?} catch (e: Exception) {null}
                    )
                },
                resource = dtoModel.resource,
                brand = dtoModel.brand?.let { BrandMapper.dtoToModel(it) },
                thumbnail = dtoModel.thumbnail,
                segment = dtoModel.segment?.let { ObjectInstanceSegmentEnum.valueOf(it) },
                driveSystem = dtoModel.driveSystem?.let { ObjectInstanceDriveSystemEnum.valueOf(it) }
            )
        }

        /**
         * The status and diagnosisStatus strings are parsed with valueOf and throw on any string
         * that is not an exact constant name. Only manufactureDate passes through
         * Formats.formatDateToComplete24h, and the other dates are copied as received.
         */
        fun dtoToModel(dtoModel: ObjectDTO): ObjectInstance {
            return ObjectInstance(
                id = dtoModel.id,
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
                diagnosisStatus = dtoModel.diagnosisStatus?.let { ObjectInstanceDiagnosisStatus.valueOf(it) },
                odometry = dtoModel.odometry?.toLong(),
                cycles = dtoModel.cycles,
                range = dtoModel.range,
                remainingCapacity = dtoModel.remainingCapacity,
                nominalCapacity = dtoModel.nominalCapacity,
                stateOfCharge = dtoModel.stateOfCharge,
                objectModel = dtoModel.objectModel?.let { dtoToModel(it) },
                objectTree = dtoModel.objectTree?.let { dtoToModelList(it).toMutableList() }
            )
        }

        /**
         * Model DTOs are mapped in input order, and since map catches nothing, one DTO with an
         * unknown segment or driveSystem name fails the whole list.
         */
        fun dtoToObjectModelList(dtoList: List<ObjectModelDTO>) : List<ObjectModel> {
            return dtoList.map{ dtoToModel(it) }
        }

        /**
         * The ObjectDTO mapping calls this for objectTree, so children and their children are
         * mapped recursively, depth-first. Input order is kept, and an empty list gives an empty
         * list.
         */
        fun dtoToModelList(dtoList: List<ObjectDTO>) : List<ObjectInstance> {
            return dtoList.map{ dtoToModel(it) }
        }

}
