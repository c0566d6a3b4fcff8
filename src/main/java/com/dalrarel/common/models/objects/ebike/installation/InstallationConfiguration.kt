package com.dalrarel.common.models.objects.ebike.installation

import android.util.Log
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.utils.RxBus

/**
 * General data configuration model
 */
class InstallationConfiguration {
    private val TAG = "INSTALL_CONF"

    /**
     * Events
     */
    enum class Events {
        CHAP_UPDATE,
        VIN_NUMBER_UPDATE,
        CODING_UPDATE,
        STATUS_UPDATE,
        CALIBRATION_UPDATE
    }

    /**
     * Objects of data
     * CHAPData - @see CHAPData
     * CodingData - @see CodingData
     * VinNumberData - @see VinNumberData
     * StatusData - @see StatusData
     * CalibrationData - @see CalibrationData
     */
    var chapData = CHAPData()
    var codingData = CodingData()
    var vinNumberData = VinNumberData()
    var statusData = StatusData()
    var calibrationData = CalibrationData()

    /**
     * Reset CHAP, coding, vin number and calibration data
     */
    fun reset() {
        // Fresh instances replace the old ones, so a reference taken before reset keeps the old
        // values. No event is published here.
        chapData = CHAPData()
        codingData = CodingData()
        vinNumberData = VinNumberData()
        calibrationData = CalibrationData()
    }


    /**
     * CHAP methods to update value in object
     * e.g. On init challenge, on challenge success, on challenge error and on finish challenge
     */
    fun onInitChallenge(challengeMessage: String) {
        synchronized(this) {
            Log.d("BikeLockScenario", "onInitChallenge called")
            // A new challenge is accepted only while FREE. In any other state the call is dropped
            // without an event, so a challenge still being resolved is never overwritten. The lock
            // keeps the status check and the update together.
            when (chapData.status) {
                CHAPStatusEnum.FREE -> {
                    Log.d("BikeLockScenario", "CHAP status updated to RESOLVE_CHALLENGE")
                    chapData.status = CHAPStatusEnum.RESOLVE_CHALLENGE
                    chapData.challenge = challengeMessage
                    RxBus.publish(Events.CHAP_UPDATE)
                }
                else -> {
                }
            }
        }
    }

    fun onChallengeSuccess() {
        synchronized(this) {
            Log.d("BikeLockScenario", "onChallengeSuccess called")
            // Acts only on RESOLVE_CHALLENGE, so a late or repeated result is ignored once the
            // challenge has failed or finished.
            when (chapData.status) {
                CHAPStatusEnum.RESOLVE_CHALLENGE -> {
                    Log.d("BikeLockScenario", "CHAP status updated to SUCCESS")
                    chapData.status = CHAPStatusEnum.SUCCESS
                    chapData.challenge = null
                    RxBus.publish(Events.CHAP_UPDATE)
                }
                else -> {
                }
            }
        }
    }

    fun onChallengeError() {
        synchronized(this) {
            Log.d("BikeLockScenario", "onChallengeError called")
            // Same guard as onChallengeSuccess. The challenge text is cleared on both outcomes.
            when (chapData.status) {
                CHAPStatusEnum.RESOLVE_CHALLENGE -> {
                    Log.d("BikeLockScenario", "CHAP status updated to FAIL")
                    chapData.status = CHAPStatusEnum.FAIL
                    chapData.challenge = null
                    RxBus.publish(Events.CHAP_UPDATE)
                }
                else -> {
                }
            }
        }
    }

    fun onFinishChallenge() {
        synchronized(this) {
            // Forces FREE from any state, under the lock, so the next onInitChallenge is accepted.
            Log.d("BikeLockScenario", "onFinishChallenge called, CHAP status updated to FREE")
            chapData.status = CHAPStatusEnum.FREE
            chapData.challenge = null
            RxBus.publish(Events.CHAP_UPDATE)
        }
    }

    /**
     * Coding methods to update value in object
     * e.g. On init write coding, on write coding success, on write coding error and on finish write coding
     */
    fun onInitWriteCoding(device: DeviceTypeEnum, coding: String) {
        synchronized(this) {
            Log.d("BikeLockScenario", "onInitWriteCoding called")
            // A new write is accepted only while FREE. The device and coding are stored for
            // whoever handles CODING_UPDATE.
            when (codingData.status) {
                com.dalrarel.common.models.objects.ebike.installation.WriteCodingStatusEnum.FREE -> {
                    Log.d("BikeLockScenario", "CODING status updated to INIT")
                    codingData.status = com.dalrarel.common.models.objects.ebike.installation.WriteCodingStatusEnum.INIT
                    codingData.deviceType = device
                    codingData.codingToWrite = coding
                    RxBus.publish(Events.CODING_UPDATE)
                }
                else -> {
                }
            }
        }
    }

    fun onWriteCodingSuccess() {
        synchronized(this) {
            Log.d("BikeLockScenario", "onWriteCodingSuccess called")
            // Success and error act only on INIT. They keep deviceType and codingToWrite until
            // onFinishWriteCoding clears them.
            when (codingData.status) {
                com.dalrarel.common.models.objects.ebike.installation.WriteCodingStatusEnum.INIT -> {
                    Log.d("BikeLockScenario", "CODING status updated to SUCCESS")
                    codingData.status = com.dalrarel.common.models.objects.ebike.installation.WriteCodingStatusEnum.SUCCESS
                    RxBus.publish(Events.CODING_UPDATE)
                }
                else -> {
                }
            }
        }
    }

    fun onWriteCodingError() {
        synchronized(this) {
            Log.d("BikeLockScenario", "onWriteCodingError called")
            when (codingData.status) {
                com.dalrarel.common.models.objects.ebike.installation.WriteCodingStatusEnum.INIT -> {
                    Log.d("BikeLockScenario", "CODING status updated to FAIL")
                    codingData.status = com.dalrarel.common.models.objects.ebike.installation.WriteCodingStatusEnum.FAIL
                    RxBus.publish(Events.CODING_UPDATE)
                }
                else -> {
                }
            }
        }
    }

    fun onFinishWriteCoding() {
        // Returns to FREE from any state so the next write can start. No CODING_UPDATE is
        // published here.
        Log.d("BikeLockScenario", "onFinishWriteCoding called, CODING status updated to FREE")
        codingData.status = com.dalrarel.common.models.objects.ebike.installation.WriteCodingStatusEnum.FREE
        codingData.deviceType = null
        codingData.codingToWrite = null
    }


    /**
     * Vin number methods to update value in object
     * e.g. On init write vin number, on write vin number success, on write vin number error and on finish write vin number
     */
    fun onInitWriteVinNumber(vinNumber: String) {
        // No state check here, unlike CHAP and coding. Calling init again replaces the pending VIN
        // and restarts at INIT from any status.
        vinNumberData.status = com.dalrarel.common.models.objects.ebike.installation.WriteVinNumberStatusEnum.INIT
        vinNumberData.vinNumberToWrite = vinNumber
        RxBus.publish(Events.VIN_NUMBER_UPDATE)
    }

    fun onWriteVinNumberSuccess() {
        vinNumberData.status = com.dalrarel.common.models.objects.ebike.installation.WriteVinNumberStatusEnum.SUCCESS
        RxBus.publish(Events.VIN_NUMBER_UPDATE)
    }

    fun onWriteVinNumberError() {
        Log.d(TAG, "onWriteVinNumberError CALLED")
        vinNumberData.status = com.dalrarel.common.models.objects.ebike.installation.WriteVinNumberStatusEnum.FAIL
        RxBus.publish(Events.VIN_NUMBER_UPDATE)
    }

    fun onFinishWriteVinNumber() {
        Log.d(TAG, "onFinishWriteVinNumber CALLED")
        // NOT_INIT is this flow's idle state. No event is published.
        vinNumberData.status = com.dalrarel.common.models.objects.ebike.installation.WriteVinNumberStatusEnum.NOT_INIT
        vinNumberData.vinNumberToWrite = null
    }


    /**
     * Status methods to update value in object
     * e.g. On init write status, on write status success, on write status error and on finish write status
     */
    fun onInitWriteStatus(state: Int) {
        Log.d(TAG, "onInitWriteStatus: $state CALLED")
        // No state check. A second call replaces the pending value from any status.
        statusData.status = com.dalrarel.common.models.objects.ebike.installation.WriteStatusEnum.INIT
        statusData.statusToWrite = state
        RxBus.publish(Events.STATUS_UPDATE)
    }

    fun onWriteStatusSuccess() {
        Log.d(TAG, "onWriteStatusSuccess CALLED")
        statusData.status = com.dalrarel.common.models.objects.ebike.installation.WriteStatusEnum.SUCCESS
        RxBus.publish(Events.STATUS_UPDATE)
    }

    fun onWriteStatusError() {
        Log.d(TAG, "onWriteStatusError CALLED")
        statusData.status = com.dalrarel.common.models.objects.ebike.installation.WriteStatusEnum.FAIL
        RxBus.publish(Events.STATUS_UPDATE)
    }

    fun onFinishWriteStatus() {
        Log.d(TAG, "onFinishWriteStatus CALLED")
        // Clears the pending value and publishes no STATUS_UPDATE.
        statusData.status = com.dalrarel.common.models.objects.ebike.installation.WriteStatusEnum.NOT_INIT
        statusData.statusToWrite = null
    }

    /**
     * Calibration methods to update value in object
     * e.g. On calibration success and on calibration error
     */
    fun onCalibrateSuccess() {
        // Calibration has no finish step. The result stays until reset() replaces calibrationData.
        calibrationData.status = CalibrationStatusEnum.SUCCESS
        RxBus.publish(Events.CALIBRATION_UPDATE)
    }

    fun onCalibrateError() {
        Log.d(TAG, "onCalibrateError CALLED")
        calibrationData.status = CalibrationStatusEnum.FAIL
        RxBus.publish(Events.CALIBRATION_UPDATE)
    }
}
