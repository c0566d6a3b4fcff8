/*
 * Tracks one engine-map exchange with the motor. An onSending* call records which command went out
 * and clears the collected maps, addEngineMap gathers the map entries as they arrive, and an
 * acknowledgement then publishes an RxBus event. Success events fire only when the number of
 * gathered maps matches the count expected for the configured type, so the maps must be added
 * before ackOkEngineMap is called. getPercentageValue reads the same collected maps to find a
 * power percentage for an assist level and speed.
 */
package com.dalrarel.common.models.objects.ebike

import android.util.Log
import com.dalrarel.common.utils.RxBus

class EngineMapsConf() {

    companion object {
        const val EXPECTED_NUMBER_OF_MAPS_FOR_3MAP_TYPE = 3
        const val EXPECTED_NUMBER_OF_MAPS_FOR_4MAP_TYPE = 4
        const val EXPECTED_NUMBER_OF_MAPS_FOR_POINTS_MAP_TYPE = 4
        const val EXPECTED_NUMBER_OF_POINTS_FOR_POINTS_MAP = 5
        /**
         * Used both by the X35 lookup in getPercentageValue and by the read-only OTHERS check when
         * publishing.
         */
        const val EXPECTED_NUMBER_OF_SPEED_MAPS_NO_EDITABLE = 3
    }

    /**
     * Set only by the onSending* methods and cleared by reset; the hasJustSent* queries compare
     * against it.
     */
    private var lastCommandSent: LastCommandSent =
        LastCommandSent.NO_COMMAND
    var engineMapConfData: EngineMapConfData = EngineMapConfData()

    fun reset() {
        Log.i("MOTOR_MAPS", "EngineMapsConf :: reset()")
        engineMapConfData.dataMaps.clear()
        lastCommandSent = LastCommandSent.NO_COMMAND
    }

    fun hasJustSentWriteMapValueTypeCommand() : Boolean {
        return lastCommandSent == LastCommandSent.WRITE_MAP_VALUE_TYPE_COMMAND
    }

    fun hasJustSentReadCommand() : Boolean {
        return lastCommandSent == LastCommandSent.READ_COMMAND
    }

    fun hasJustSentWriteMapPointsTypeCommand() : Boolean {
        return lastCommandSent == LastCommandSent.WRITE_MAP_POINTS_TYPE_COMMAND
    }

    /**
     * Clears maps from any earlier exchange first, so stale entries cannot count toward the
     * expected map total.
     */
    fun onSendingReadCommand() {
        Log.i("MOTOR_MAPS", "onSendingReadCommand() incluying reset")
        reset()
        lastCommandSent = LastCommandSent.READ_COMMAND
    }

    fun onSendingWriteMapValueTypeCommand() {
        Log.i("MOTOR_MAPS", "onSendingWriteMapValueTypeCommand")
        reset()
        lastCommandSent = LastCommandSent.WRITE_MAP_VALUE_TYPE_COMMAND
    }

    fun onSendingWriteMapPointsTypeCommand() {
        Log.i("MOTOR_MAPS", "onSendingWriteMapPointsTypeCommand")
        reset()
        lastCommandSent = LastCommandSent.WRITE_MAP_POINTS_TYPE_COMMAND
    }

    fun ackOkEngineMap() {
        Log.i("UPDATEMAP", "UPDATE MAP")
        updateEngineMapEvent()
    }

    /**
     * Publishes the error response without clearing the gathered maps or the last command.
     */
    fun ackErrEngineMap() {
        Log.i("MOTOR_MAPS", "CMD_ENGINE_MAP_ER")
        RxBus.publish(SingleCommandResponse.CMD_ENGINE_MAP_ER)
    }

    /**
     * contains relies on equals, so an entry equal to one already stored is skipped rather than
     * added twice.
     */
    fun addEngineMap(data: IEngineMapData) {
        if (!engineMapConfData.dataMaps.contains(data))
            engineMapConfData.dataMaps.add(data)
    }

    /**
     * True if at least one gathered map is editable, and false when no maps are gathered.
     */
    fun isCustomMapSpeedEditable(): Boolean {
        var isEditable = false
        engineMapConfData.dataMaps.forEach {
            if (it.editable)
                isEditable = true
        }
        return isEditable
    }

    /**
     * assistLevel is 1-based. For editable OTHERS maps, the speed points of that level are scanned
     * in order and the first point at or above speedKmH wins: with points at 10, 20 and 30 and
     * speedKmH 15, the point at 20 gives the result. A speed above every point returns null. For
     * X35, the level's percentage is returned only when exactly three maps are held. A failed cast
     * or an out-of-range level is caught and returns null.
     */
    fun getPercentageValue(assistLevel: Int, speedKmH: Float): Int? {
        try {
            if(engineMapConfData.type == TypeMaps.OTHERS && !engineMapConfData.isOnlyRead) {
                val listPoint: List<EngineMapPoints> =
                    engineMapConfData.dataMaps.map { it as EngineMapPoints }
                var engineMapPoint: EngineMapPoints = listPoint[assistLevel - 1]
                engineMapPoint.speedPoints.forEach {
                    if (it.speedKmH >= speedKmH) {
                        return it.powerPercent
                    }
                }
            }
            if(engineMapConfData.type == TypeMaps.X35) {
                val engineMapValue: List<EngineMapValue> =
                    engineMapConfData.dataMaps.map { it as EngineMapValue }
                if(engineMapValue.size == EXPECTED_NUMBER_OF_SPEED_MAPS_NO_EDITABLE) {
                    return engineMapValue[assistLevel - 1].powerPercentage
                }
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    enum class EventsData {
        UPDATE_DATA,
        UPDATE_DATA_READONLY
    }

    enum class SingleCommandResponse {
        CMD_ENGINE_MAP_OK,
        CMD_ENGINE_MAP_ER
    }

    enum class WriteResult {
        OK, ERROR
    }

    enum class LastCommandSent {
        NO_COMMAND,
        WRITE_MAP_VALUE_TYPE_COMMAND,
        WRITE_MAP_POINTS_TYPE_COMMAND,
        READ_COMMAND
    }

    /**
     * With too few or too many maps nothing is published, so an acknowledgement that arrives
     * before all maps are gathered stays silent. Any other type publishes CMD_ENGINE_MAP_OK
     * without checking the count.
     */
    private fun updateEngineMapEvent() {
        when(engineMapConfData.type) {
            TypeMaps.X20, TypeMaps.X35 -> {
                if (engineMapConfData.dataMaps.size == EXPECTED_NUMBER_OF_MAPS_FOR_3MAP_TYPE ||
                    engineMapConfData.dataMaps.size == EXPECTED_NUMBER_OF_MAPS_FOR_4MAP_TYPE) {
                    Log.i("MOTOR_MAPS", "EngineMapsConf EngineMapValues " +
                            " size: " + engineMapConfData.dataMaps.size + " EventsData.UPDATE_DATA")
                    RxBus.publish(EventsData.UPDATE_DATA)
                }
            }
            TypeMaps.OTHERS -> {
                if (engineMapConfData.dataMaps.size == EXPECTED_NUMBER_OF_MAPS_FOR_POINTS_MAP_TYPE) {
                    Log.i("MOTOR_MAPS", "EngineMapsConf EngineMapPoints " +
                            " size: " + engineMapConfData.dataMaps.size + " EventsData.UPDATE_DATA")
                    RxBus.publish(EventsData.UPDATE_DATA)
                } else if (engineMapConfData.dataMaps.size == EXPECTED_NUMBER_OF_SPEED_MAPS_NO_EDITABLE &&
                    engineMapConfData.isOnlyRead) {
                    Log.i("MOTOR_MAPS", "EngineMapsConf EngineMapPoints READONLY")
                    RxBus.publish(EventsData.UPDATE_DATA_READONLY)
                }
            }
            else -> {
                Log.i("MOTOR_MAPS", "CMD_ENGINE_MAP_OK")
                RxBus.publish(SingleCommandResponse.CMD_ENGINE_MAP_OK)
            }
        }
    }
}
