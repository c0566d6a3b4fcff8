/*
 * Converts object instances between the Room entity graph (ObjectInstanceRoom with its nested
 * model, type, brand and preset rows) and the domain ObjectInstance graph, in both directions. The
 * roomToModel overloads read an entity from the top down. They turn stored enum name strings back
 * into constants with valueOf and rebuild each nested object only where the stored part is
 * non-null. The list overload and the complete-row overload both build on the single-row one.
 * modelToRoom walks the same tree in reverse, writes enum constants out by name and adds the owner
 * and parent keys that the domain object does not carry. Neither direction keeps state of its own,
 * so calls can come in any order, but a field added to one direction must be added to the other or
 * a round trip drops it.
 */
package com.dalrarel.sbs.persistence.db.room.mapper

import com.dalrarel.common.models.brand.Brand
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ObjectInstanceDiagnosisStatus
import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum
import com.dalrarel.common.models.objects.ObjectInstanceSegmentEnum
import com.dalrarel.common.models.objects.ObjectInstanceStatusEnum
import com.dalrarel.common.models.objects.ObjectModel
import com.dalrarel.common.models.objects.ObjectType
import com.dalrarel.common.models.objects.presets.PresetModesLevel
import com.dalrarel.common.models.objects.presets.Presets
import com.dalrarel.common.models.objects.presets.PresetsConfig
import com.dalrarel.common.models.objects.presets.PresetsEditable
import com.dalrarel.common.models.objects.presets.PresetsMax
import com.dalrarel.common.models.objects.presets.PresetsMode
import com.dalrarel.sbs.persistence.db.room.entity.ObjectInstanceCompleteRoom
import com.dalrarel.sbs.persistence.db.room.entity.ObjectInstanceRoom
import com.dalrarel.sbs.persistence.db.room.entity.ObjectModelBrandRoom
import com.dalrarel.sbs.persistence.db.room.entity.ObjectModelRoom
import com.dalrarel.sbs.persistence.db.room.entity.ObjectModelTypeRoom
import com.dalrarel.sbs.persistence.db.room.entity.PresetModesLevelRoom
import com.dalrarel.sbs.persistence.db.room.entity.PresetsConfigRoom
import com.dalrarel.sbs.persistence.db.room.entity.PresetsEditableRoom
import com.dalrarel.sbs.persistence.db.room.entity.PresetsMaxRoom
import com.dalrarel.sbs.persistence.db.room.entity.PresetsModeRoom
import com.dalrarel.sbs.persistence.db.room.entity.PresetsRoom

/**
 * The class declares no fields and no constructor logic; every conversion sits on its companion
 * object.
 */
class ObjectInstanceMapper {

    companion object {

        /**
         * Builds one ObjectInstance from a single entity row, without its object tree. Scalar
         * columns are copied as they are. Each nested object is created only when the matching
         * entity part is non-null, so a row with no model gives an ObjectInstance whose
         * objectModel is null. The entity's parentSerial and userPublicId are not read, so they
         * are absent from the result and must be supplied again when it goes back through
         * modelToRoom.
         */
        @JvmStatic
        fun roomToModel(room: ObjectInstanceRoom): ObjectInstance {
            // status and diagnosisStatus are stored as the enum constant's name, which modelToRoom
            // writes with .name. valueOf matches that name exactly and is case-sensitive. If a
            // stored string is not a current constant name, for example after a constant is
            // renamed, valueOf throws IllegalArgumentException and the whole conversion fails
            // rather than giving null.
            return ObjectInstance(
                id = room.id,
                alias = room.alias,
                serial = room.serial,
                firmware = room.firmware,
                hardware = room.hardware,
                status =
                    if (room.status != null) ObjectInstanceStatusEnum.valueOf(room.status)
                    else null,
                manufactureDate = room.manufactureDate,
                activationDate = room.activationDate,
                diagnosed = room.diagnosed,
                diagnosedAt = room.diagnosedAt,
                macAddress = room.macAddress,
                activeErrorCount = room.activeErrorCount,
                coding = room.coding,
                latitude = room.latitude,
                longitude = room.longitude,
                lastPositionDate = room.lastPositionDate,
                diagnosisStatus =
                    if (room.diagnosisStatus != null)
                        ObjectInstanceDiagnosisStatus.valueOf(room.diagnosisStatus)
                    else null,
                odometry = room.odometry,
                cycles = room.cycles,
                range = room.range,
                remainingCapacity = room.remainingCapacity,
                stateOfCharge = room.stateOfCharge,
                objectModel =
                    if (room.model != null) {
                        // The model's own firmware, hardware and odometry are separate values from
                        // the instance fields of the same names above, and both levels are copied
                        // independently. segment and driveSystem at the end follow the same
                        // name-string-to-valueOf rule as status, so an unknown stored name throws
                        // here as well.
                        ObjectModel(
                            id = room.model.id,
                            protocol = room.model.protocol,
                            modelName = room.model.modelName,
                            modelYear = room.model.modelYear,
                            presets =
                                if (room.model.objectPresets != null) {
                                    // Presets are rebuilt one level at a time. config and modes
                                    // each become null when their stored part is null, so a stored
                                    // presets that has neither still gives a non-null Presets
                                    // whose config and modes are both null.
                                    Presets(
                                        config =
                                            if (room.model.objectPresets.config != null) {
                                                // editable and max are checked separately, so a
                                                // config can come back with one of them present and
                                                // the other null.
                                                PresetsConfig(
                                                    editable =
                                                        if (room.model.objectPresets.config.editable !=
                                                        null
                                                        ) {
                                                            // The entity properties peakPowerState,
                                                            // accelerationState and reactivenessState are passed
                                                            // to the PresetsEditable parameters peakPower,
                                                            // acceleration and reactiveness. The reverse mapping
                                                            // in modelToRoom maps them back, so check both
                                                            // directions when editing either class.
                                                            PresetsEditable(
                                                                peakPower =
                                                                    room.model.objectPresets.config
                                                                        .editable
                                                                        .peakPowerState,
                                                                acceleration =
                                                                    room.model.objectPresets.config
                                                                        .editable
                                                                        .accelerationState,
                                                                reactiveness =
                                                                    room.model.objectPresets.config
                                                                        .editable
                                                                        .reactivenessState,
                                                            )
                                                        } else null,
                                                    max =
                                                        if (room.model.objectPresets.config.max != null) {
                                                            // Unlike editable, the entity and domain classes use
                                                            // the same property names here (peakPower,
                                                            // acceleration, reactiveness), so the values pass
                                                            // straight across with no renaming.
                                                            PresetsMax(
                                                                peakPower =
                                                                    room.model.objectPresets.config
                                                                        .max.peakPower,
                                                                acceleration =
                                                                    room.model.objectPresets.config
                                                                        .max.acceleration,
                                                                reactiveness =
                                                                    room.model.objectPresets.config
                                                                        .max.reactiveness,
                                                            )
                                                        } else null
                                                )
                                            } else null,
                                        modes =
                                            if (room.model.objectPresets.modes != null) {
                                                // Each stored mode becomes one PresetsMode, in the
                                                // same order. A null modes list stays null, while an
                                                // empty list becomes an empty mutable list, so
                                                // callers can still tell a missing list from a list
                                                // of zero modes. toMutableList gives the domain a
                                                // list it can add to or remove from. The reverse
                                                // mapping in modelToRoom hands the entity the plain
                                                // List returned by map instead.
                                                room.model.objectPresets.modes.map { presetsModes: PresetsModeRoom ->
                                                    PresetsMode(
                                                        mode = presetsModes.mode,
                                                        name = presetsModes.name,
                                                        levels =
                                                            if (presetsModes.levels != null) {
                                                                // Levels follow the same rule one step deeper: null
                                                                // stays null, an empty list stays empty and order is
                                                                // kept. For example, a mode stored with three levels
                                                                // comes back with three PresetModesLevel objects in
                                                                // that order, each in its own mutable list per mode.
                                                                presetsModes.levels.map { presetModesLevels: PresetModesLevelRoom ->
                                                                    PresetModesLevel(
                                                                        level =
                                                                            presetModesLevels.level,
                                                                        peakPower =
                                                                            presetModesLevels.peakPower,
                                                                        acceleration =
                                                                            presetModesLevels.acceleration,
                                                                        reactiveness =
                                                                            presetModesLevels.reactiveness,
                                                                    )
                                                                }.toMutableList()
                                                            } else null
                                                    )
                                                }.toMutableList()
                                            } else null
                                    )
                                } else null,
                            firmware = room.model.firmware,
                            hardware = room.model.hardware,
                            diagnosable = room.model.diagnosable,
                            master = room.model.master,
                            odometry = room.model.odometry,
                            objectType =
                                if (room.model.objectType != null) {
                                    // The entity property name feeds the domain property
                                    // modelTypeName. modelToRoom maps modelTypeName back into
                                    // name, so renaming either side means changing both mappings.
                                    ObjectType(
                                        id = room.model.objectType.id,
                                        modelTypeName = room.model.objectType.name,
                                        alias = room.model.objectType.alias,
                                        resource = room.model.objectType.resource,
                                        activityMinSpeed = room.model.objectType.activityMinSpeed,
                                        activityMinDistance =
                                            room.model.objectType.activityMinDistance,
                                    )
                                } else null,
                            resource = room.model.resource,
                            thumbnail = room.model.thumbnail,
                            brand =
                                if (room.model.brand != null) {
                                    // Every brand field is copied one to one, except that the
                                    // entity property cardTextdColor feeds cardTextColor.
                                    // modelToRoom writes the value back under that same entity
                                    // name, so renaming the property touches both blocks.
                                    Brand(
                                        id = room.model.brand.id,
                                        alias = room.model.brand.alias,
                                        prefix = room.model.brand.prefix,
                                        brandName = room.model.brand.brandName,
                                        emailTechnical = room.model.brand.emailTechnical,
                                        emailCommercial = room.model.brand.emailCommercial,
                                        isDefault = room.model.brand.isDefault,
                                        dns = room.model.brand.dns,
                                        url = room.model.brand.url,
                                        brandColorPrimary = room.model.brand.brandColorPrimary,
                                        brandColorPrimaryDark =
                                            room.model.brand.brandColorPrimaryDark,
                                        cardBackgroundColor = room.model.brand.cardBackgroundColor,
                                        cardTextColor = room.model.brand.cardTextdColor,
                                        isCardInverseLogo = room.model.brand.isCardInverseLogo,
                                        brandFontFamily = room.model.brand.brandFontFamily,
                                        brandHeaderColor = room.model.brand.brandHeaderColor,
                                        brandHeaderBgColor = room.model.brand.brandHeaderBgColor,
                                        brandLogoUrl = room.model.brand.brandLogoUrl,
                                        brandLogoInverseUrl = room.model.brand.brandLogoInverseUrl,
                                        brandThemeName = room.model.brand.brandThemeName,
                                        brandThemeBackground = room.model.brand.brandThemeBackground,
                                        gradientTopColorLight =
                                            room.model.brand.gradientTopColorLight,
                                        gradientTopColorDark = room.model.brand.gradientTopColorDark
                                    )
                                } else null,
                            segment =
                                if (room.model.segment != null)
                                    ObjectInstanceSegmentEnum.valueOf(room.model.segment)
                                else null,
                            driveSystem =
                                if (room.model.driveSystem != null)
                                    ObjectInstanceDriveSystemEnum.valueOf(room.model.driveSystem)
                                else null,
                        )
                    } else null
            )
        }

        /**
         * Converts an instance together with its object tree. The single-row overload builds the
         * instance from room.objectInstance. apply then assigns objectTree, replacing whatever
         * value the ObjectInstance constructor gave it. Each tree element is converted in list
         * order into a new mutable list, so an empty objectTree gives an empty list, not null.
         */
        @JvmStatic
        fun roomToModel(room: ObjectInstanceCompleteRoom, ): ObjectInstance {
            // apply returns its receiver, so the result is the same ObjectInstance built by the
            // single-row overload, returned after its objectTree has been set.
            return roomToModel(room.objectInstance).apply {
                // The overload used for each element is chosen from the static element type of
                // room.objectTree. The named argument room matches the parameter name shared by
                // both single-item overloads, so it does not decide between them.
                objectTree = room.objectTree.map { roomToModel(room = it) }.toMutableList()
            }
        }

        /**
         * Converts a list of complete rows one by one, keeping input order, and each element gets
         * its own object tree through the overload above. An empty input gives an empty list, and
         * toList returns a fresh copy of the mapped list.
         */
        @JvmStatic
        fun roomToModel(roomList: List<ObjectInstanceCompleteRoom>, ): List<ObjectInstance> {
            return roomList.map { roomToModel(room = it) }.toList()
        }


        /**
         * Builds the entity row for one instance. userPublicId and parentSerial are not part of
         * ObjectInstance, so the caller supplies them, and parentSerial is null when omitted. Only
         * the instance and its nested model are written. objectInstance.objectTree is not read
         * here, so any children need calls of their own, and the only parent link this row records
         * is the parentSerial argument.
         */
        @JvmStatic
        fun modelToRoom(
            objectInstance: ObjectInstance,
            userPublicId: String,
            parentSerial: String? = null
        ): ObjectInstanceRoom {
            // Enum fields are written as the constant's name through ?.name. A null status or
            // diagnosisStatus is stored as null, and a non-null one as the exact name that
            // roomToModel later passes to valueOf. The pair round-trips as long as no constant is
            // renamed. The arguments are named, so their order here need not match roomToModel.
            return ObjectInstanceRoom(
                serial = objectInstance.serial,
                id = objectInstance.id,
                alias = objectInstance.alias,
                firmware = objectInstance.firmware,
                hardware = objectInstance.hardware,
                status = objectInstance.status?.name,
                manufactureDate = objectInstance.manufactureDate,
                activationDate = objectInstance.activationDate,
                diagnosed = objectInstance.diagnosed,
                diagnosedAt = objectInstance.diagnosedAt,
                macAddress = objectInstance.macAddress,
                activeErrorCount = objectInstance.activeErrorCount,
                coding = objectInstance.coding,
                latitude = objectInstance.latitude,
                longitude = objectInstance.longitude,
                lastPositionDate = objectInstance.lastPositionDate,
                diagnosisStatus = objectInstance.diagnosisStatus?.name,
                odometry = objectInstance.odometry,
                range = objectInstance.range,
                remainingCapacity = objectInstance.remainingCapacity,
                stateOfCharge = objectInstance.stateOfCharge,
                cycles = objectInstance.cycles,
                model =
                    if (objectInstance.objectModel != null) {
                        // This follows the same null rule as the reverse direction: a null
                        // objectModel stores a null model, and each nested part below is built
                        // only if it is present. brand uses ?.let, which gives null for a null
                        // brand, just like the if/else form used elsewhere. segment and
                        // driveSystem go out by name to match the valueOf calls in roomToModel.
                        ObjectModelRoom(
                            id = objectInstance.objectModel.id,
                            protocol = objectInstance.objectModel.protocol,
                            modelName = objectInstance.objectModel.modelName,
                            modelYear = objectInstance.objectModel.modelYear,
                            firmware = objectInstance.objectModel.firmware,
                            hardware = objectInstance.objectModel.hardware,
                            diagnosable = objectInstance.objectModel.diagnosable,
                            master = objectInstance.objectModel.master,
                            odometry = objectInstance.objectModel.odometry,
                            objectType =
                                if (objectInstance.objectModel.objectType != null) {
                                    // modelTypeName is written to the entity property name, the
                                    // inverse of the mapping in roomToModel. The other type fields
                                    // keep the same names on both sides.
                                    ObjectModelTypeRoom(
                                        id = objectInstance.objectModel.objectType.id,
                                        name = objectInstance.objectModel.objectType.modelTypeName,
                                        alias = objectInstance.objectModel.objectType.alias,
                                        resource = objectInstance.objectModel.objectType.resource,
                                        activityMinSpeed =
                                            objectInstance.objectModel.objectType.activityMinSpeed,
                                        activityMinDistance =
                                            objectInstance.objectModel.objectType.activityMinDistance,
                                    )
                                } else null,
                            resource = objectInstance.objectModel.resource,
                            thumbnail = objectInstance.objectModel.thumbnail,
                            brand =
                                objectInstance.objectModel.brand?.let { brand ->
                                    ObjectModelBrandRoom(
                                        id = brand.id,
                                        alias = brand.alias,
                                        prefix = brand.prefix,
                                        brandName = brand.brandName,
                                        emailTechnical =
                                            brand.emailTechnical,
                                        emailCommercial =
                                            brand.emailCommercial,
                                        isDefault = brand.isDefault,
                                        dns = brand.dns,
                                        url = brand.url,
                                        brandColorPrimary =
                                            brand.brandColorPrimary,
                                        brandColorPrimaryDark =
                                            brand
                                                .brandColorPrimaryDark,
                                        cardBackgroundColor =
                                            brand
                                                .cardBackgroundColor,
                                        cardTextdColor =
                                            brand.cardTextColor,
                                        isCardInverseLogo =
                                            brand.isCardInverseLogo,
                                        brandFontFamily =
                                            brand.brandFontFamily,
                                        brandHeaderColor =
                                            brand.brandHeaderColor,
                                        brandHeaderBgColor =
                                            brand.brandHeaderBgColor,
                                        brandLogoUrl = brand.brandLogoUrl,
                                        brandLogoInverseUrl =
                                            brand.brandLogoInverseUrl,
                                        brandThemeName =
                                            brand.brandThemeName,
                                        brandThemeBackground =
                                            brand
                                                .brandThemeBackground,
                                        gradientTopColorLight =
                                            brand
                                                .gradientTopColorLight,
                                        gradientTopColorDark =
                                            brand.gradientTopColorDark,
                                    )
                                },
                            segment = objectInstance.objectModel.segment?.name,
                            driveSystem = objectInstance.objectModel.driveSystem?.name,
                            objectPresets =
                                if (objectInstance.objectModel.presets != null) {
                                    // Presets are written back with the same shape check as in
                                    // roomToModel. A present presets whose config or modes is null
                                    // stores those parts as null, not as empty defaults, so the
                                    // shape survives a round trip.
                                    PresetsRoom(
                                        config =
                                            if (objectInstance.objectModel.presets.config != null) {
                                                // editable and max are written independently, so a
                                                // config holding only one of them round-trips with
                                                // the other still null.
                                                PresetsConfigRoom(
                                                    editable =
                                                        if (objectInstance.objectModel.presets.config
                                                                .editable != null
                                                        ) {
                                                            // This is the write side of the pairing described at
                                                            // the editable block in roomToModel. Both blocks
                                                            // must name the same three property pairs, or a
                                                            // value is written to one entity property and read
                                                            // back from another.
                                                            PresetsEditableRoom(
                                                                peakPowerState =
                                                                    objectInstance.objectModel.presets
                                                                        .config
                                                                        .editable
                                                                        .peakPower,
                                                                accelerationState =
                                                                    objectInstance.objectModel.presets
                                                                        .config
                                                                        .editable
                                                                        .acceleration,
                                                                reactivenessState =
                                                                    objectInstance.objectModel.presets
                                                                        .config
                                                                        .editable
                                                                        .reactiveness,
                                                            )
                                                        } else null,
                                                    max =
                                                        if (objectInstance.objectModel.presets.config
                                                                .max != null
                                                        ) {
                                                            // Written field for field into PresetsMaxRoom with
                                                            // no renaming, as the counterpart of the PresetsMax
                                                            // block in roomToModel.
                                                            PresetsMaxRoom(
                                                                peakPower =
                                                                    objectInstance.objectModel.presets
                                                                        .config
                                                                        .max
                                                                        .peakPower,
                                                                acceleration =
                                                                    objectInstance.objectModel.presets
                                                                        .config
                                                                        .max
                                                                        .acceleration,
                                                                reactiveness =
                                                                    objectInstance.objectModel.presets
                                                                        .config
                                                                        .max
                                                                        .reactiveness,
                                                            )
                                                        } else null
                                                )
                                            } else null,
                                        modes =
                                            if (objectInstance.objectModel.presets.modes != null) {
                                                // Modes keep their order, a null list stays null and
                                                // an empty list stays empty. The entity gets the
                                                // List that map returns, with no toMutableList copy
                                                // as in roomToModel.
                                                objectInstance.objectModel.presets.modes.map {
                                                    // Inside this lambda, it is a PresetsMode, and mode
                                                    // and name are copied unchanged.
                                                    PresetsModeRoom(
                                                        mode = it.mode,
                                                        name = it.name,
                                                        levels =
                                                            if (it.levels != null) {
                                                                // The inner map shadows it, so inside this block it
                                                                // is a PresetModesLevel, not the enclosing
                                                                // PresetsMode. Any code added here that needs the
                                                                // mode must give the outer lambda parameter an
                                                                // explicit name.
                                                                it.levels.map {
                                                                    // Each level keeps its level value and its three
                                                                    // settings, so a mode with two domain levels gives
                                                                    // two PresetModesLevelRoom entries in the same
                                                                    // order.
                                                                    PresetModesLevelRoom(
                                                                        level = it.level,
                                                                        peakPower = it.peakPower,
                                                                        acceleration = it.acceleration,
                                                                        reactiveness = it.reactiveness,
                                                                    )
                                                                }
                                                            } else null
                                                    )
                                                }
                                            } else null
                                    )
                                } else null
                        )
                    } else null,
                parentSerial = parentSerial,
                userPublicId = userPublicId,
            )
        }
    }
}
