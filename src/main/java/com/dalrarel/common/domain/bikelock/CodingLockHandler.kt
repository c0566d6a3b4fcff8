/*
 * Locks or unlocks a bike's assistance by rewriting its coding with a chosen number of assist
 * levels and then setting the active assist level. lockBikeAssistance picks the target count.
 * setBikeAssistLevels then reads the current coding, maps the changed coding, writes it to the
 * joystick device and adjusts the level, wrapping the first three steps in doWithRetryResult(3).
 * On lock, the bike's previous level count is kept in shared preferences by serial, so that a
 * later unlock can restore it. Each interactor call runs on the IO dispatcher, and a null, false
 * or thrown result becomes a failed Result.
 */
package com.dalrarel.common.domain.bikelock

import android.content.Context
import android.util.Log

import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.domain.interactor.autoassist.AdjustAssistLevelInteract
import com.dalrarel.common.domain.interactor.coding.GetCodingInteract
import com.dalrarel.common.domain.interactor.coding.GetCodingInteract.Companion.CodingUseFor.PRESETTINGS
import com.dalrarel.common.domain.interactor.coding.MapCodingInteract
import com.dalrarel.common.domain.interactor.devices.coding.WriteCodingInteract
import com.dalrarel.common.domain.interactor.devices.secure.StartSecureSessionInteract
import com.dalrarel.common.domain.interactor.diagnosis.DiagnosisDeviceInteract
import com.dalrarel.common.domain.utils.doWithRetryResult
import com.dalrarel.common.models.app.helpers.ISharedPreferencesHelper
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum
import com.dalrarel.common.persistence.sharedpreferences.SharedPreferencesHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Callers obtain instances only through getInstance, which wires up the interactors and the
 * preferences helper.
 */
class CodingLockHandler private constructor(
    private val getCodingInteract: GetCodingInteract,
    private val writeCodingInteract: WriteCodingInteract,
    private val mapCodingInteract: MapCodingInteract,
    private val adjustAssistLevelInteract: AdjustAssistLevelInteract,
    private val sharedPreferencesHelper: ISharedPreferencesHelper
) : BikeLockHandler {

    /**
     * Lock always targets 0 levels. Unlock uses the cached count only if it is at least 3, so a
     * cached 5 gives 5, while a cached 2, a cached 0 or no entry gives 3.
     */
    override suspend fun lockBikeAssistance(serial: String, lock: Boolean): Result<Boolean> {

        val assistLevels = if (lock) {

            0

        } else {

            // Restore the cached levels of this bike, but never fewer than 3
            val cachedAssistLevels = findCachedAssistLevelsBySerial(serial)

            if (cachedAssistLevels != null && cachedAssistLevels >= 3) cachedAssistLevels else 3

        }

        return setBikeAssistLevels(lock, serial, assistLevels)

    }

    /**
     * The whole sequence runs inside runCatching, so a failure rethrown by any getOrThrow ends the
     * sequence and comes back as a failed Result; true is returned only after every step has run.
     */
    private suspend fun setBikeAssistLevels(lock: Boolean, serial: String,  assistLevels: Int): Result<Boolean> {

        return runCatching {

            val currentBikeCoding = doWithRetryResult(3) {

                getBikeCoding()

            }.getOrThrow()

            Log.d("BikeLockScenario", "----bikeLock -> currentBikeCoding: $currentBikeCoding")

            // The current count is cached before the new coding is written, so the stored value is
            // the count in effect before the lock. Locking twice stores 0, which unlock then
            // raises to 3.
            if (lock) {

                cacheCurrentAssistLevels(serial, currentBikeCoding.assistLevels)

            }

            val mappedCoding = doWithRetryResult(3) {

                // The level count is changed on the coding that was just read, and the mapped
                // result is what gets written. writeCoding sends only its codeHex.
                mapCoding(currentBikeCoding.setAssistLevels(assistLevels))

            }.getOrThrow()

            Log.d("BikeLockScenario", "----bikeLock -> mappedCoding: $mappedCoding")

            val writtenCoding = doWithRetryResult(3) {

                writeCoding(mappedCoding)

            }.getOrThrow()

            Log.d("BikeLockScenario", "----bikeLock -> writtenCoding: $writtenCoding")

            // Turns the level count into the active level to select: 0 gives 0, 4 gives 4, and any
            // other count gives 1. For example, an unlock to 3 or 5 levels selects level 1.
            val assistLevel = when (assistLevels) {

                0 -> 0

                4 -> 4

                else -> 1

            }

            adjustAssistLevel(assistLevel)

            true

        }

    }

    /**
     * A null coding from the interactor becomes a failure with an empty Exception. Thrown
     * exceptions are caught and returned as failures as well, so the retry wrapper receives a
     * Result rather than an exception.
     */
    private suspend fun getBikeCoding(): Result<CodingDomain> {

        return withContext(Dispatchers.IO) {

            return@withContext try {

                val codingDomain = getCodingInteract.execute()

                if (codingDomain == null) {

                    Result.failure(Exception())

                } else {

                    Result.success(codingDomain)

                }

            } catch (exception: Exception) {

                Result.failure(exception)

            }

        }

    }

    private suspend fun mapCoding(
        coding: CodingDomain
    ): Result<CodingDomain> {

        return withContext(Dispatchers.IO) {

            return@withContext try {

                val codingDomain = mapCodingInteract.execute(MapCodingInteract.Params(coding))

                if (codingDomain == null) {

                    Result.failure(Exception())

                } else {

                    Result.success(codingDomain)

                }

            } catch (exception: Exception) {

                Result.failure(exception)

            }

        }

    }

    /**
     * The coding is always written to the JOYSTICK device type. When execute returns false the
     * call fails; on success the input coding is returned unchanged.
     */
    private suspend fun writeCoding(coding: CodingDomain): Result<CodingDomain> {

        return withContext(Dispatchers.IO) {

            return@withContext try {

                val params = WriteCodingInteract.Params(
                    deviceType = DeviceTypeEnum.JOYSTICK,
                    coding = coding.codeHex
                )

                val writeResult = writeCodingInteract.execute(params)

                if (writeResult) Result.success(coding) else Result.failure(Exception())

            } catch (exception: Exception) {

                Result.failure(exception)

            }

        }

    }

    /**
     * Converts the interactor's Result into Result<Boolean>. Any error is replaced by an exception
     * with a fixed message.
     */
    private suspend fun adjustAssistLevel(level: Int): Result<Boolean> {

        return withContext(Dispatchers.IO) {

            val result = adjustAssistLevelInteract.execute(AdjustAssistLevelInteract.Params(level))

            if (result.isSuccess) {

                Result.success(true)

            } else {

                Result.failure(Exception("Error @BikeCodingLockManager -> adjustAssistLevel"))

            }

        }

    }

    private fun cacheCurrentAssistLevels(
        serial: String,
        currentAssistLevels: Int
    ) {

        // The filter removes every existing entry for this serial before the new one is appended,
        // so each serial ends up with exactly one entry.
        val assistLevels = getAllCachedAssistLevels()

        val newList = assistLevels.filter { level ->

            level.id != serial

        } + BikeAssistLevels(id = serial, assistLevels = currentAssistLevels)

        sharedPreferencesHelper.saveList("bike_coding_latest_assist_levels", newList)

    }

    private fun findCachedAssistLevelsBySerial(serial: String): Int? {

        // Returns null when this serial has never been cached.
        return getAllCachedAssistLevels().find { assistLevel ->

            assistLevel.id == serial

        }?.assistLevels

    }

    private fun getAllCachedAssistLevels(): List<BikeAssistLevels> {

        // An absent key yields an empty list, so a first lock starts a new list.
        return sharedPreferencesHelper.getList(
            key = "bike_coding_latest_assist_levels",
            defaultValue = listOf(),
            classType = BikeAssistLevels::class.java
        )

    }

    companion object {

        /**
         * Coding is read with the PRESETTINGS use. The context is needed only to build the shared
         * preferences helper.
         */
        fun getInstance(context: Context): CodingLockHandler {

            return CodingLockHandler(
                GetCodingInteract.getInstance(
                    diagnosisInteract = DiagnosisDeviceInteract.getInstance(),
                    codingUseFor = PRESETTINGS
                ),
                WriteCodingInteract.getInstance(
                    startSecureSessionInteract = StartSecureSessionInteract.getInstance()
                ),
                MapCodingInteract.getInstance(),
                AdjustAssistLevelInteract.getInstance(),
                sharedPreferencesHelper = SharedPreferencesHelper.getInstance(context)
            )


        }

    }

}
