/*
 * Holds the X35 coding positions as a data class and presents them through CodingDomain. The
 * Boolean readers convert the Int flag positions with toBoolean, and each change method builds a
 * new instance with copy, so the instance it is called on keeps its values. The initial assist
 * level is a number in defaultAssist, and no number there stands for the "last" option. code holds
 * the combined value, and codeHex renders it as eight hex digits.
 */
package com.dalrarel.common.coding.x35

import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.extension.toBoolean
import com.dalrarel.common.extension.toInt

/**
 * Parameter order follows the position numbers in the trailing comments. padding and padding2 fill
 * positions 5 and 20 and are used only in toString.
 */
data class CodingX35Domain(
  private val lightInstalled: Int, // pos 0
  private val buttonRight: Int, // pos 1
  private val autoDimmingON: Int, // pos 2
  private val autoSwitchON: Int, // pos 3
  private val customModeON: Int, // pos 4
  private val padding: Int, // pos 5
  private val customModeLevel: Int, // pos 6
  override val assistLevels: Int, // pos 7
  private val shutDownSpeed: Int, // pos 8
  private val resetShutDownButtons: Int, //pos 9
  private val resetShutDownAppON: Int, //pos 10
  private val shutdownTimeOut: Int, //pos 11
  private val withOutButtons: Int, //pos 12
  private val extTrackerDisabled: Int, //pos 13
  private val nonInstalledBMS: Int, //pos 14
  private val componentProtection: Int, //pos 15
  private val mapsOFF: Int, //pos 16
  private val pairOFF: Int, // pos 17
  private val defaultAssist: Int, // pos 18
  private val eShifterEnable: Int, //pos 19
  private val padding2: Int, // pos 20
  override var code: Int, // total, hex from it 8 char
) : CodingDomain(code) {

  override fun toString() =
    "GET_CODING ${this::class.java.simpleName}(" +
      "\n    lightInstalled: $lightInstalled," +
      "\n    buttonRight: $buttonRight," +
      "\n    autoDimmingON: $autoDimmingON," +
      "\n    autoSwitchON: $autoSwitchON," +
      "\n    customModeON: $customModeON," +
      "\n    padding: $padding," +
      "\n    customModeLevel: $customModeLevel," +
      "\n    assistLevels: $assistLevels," +
      "\n    shutDownSpeed: $shutDownSpeed," +
      "\n    resetShutDownButtons: $resetShutDownButtons," +
      "\n    resetShutDownAppON: $resetShutDownAppON," +
      "\n    shutdownTimeOut: $shutdownTimeOut," +
      "\n    withOutButtons: $withOutButtons," +
      "\n    extTrackerDisabled: $extTrackerDisabled," +
      "\n    nonInstalledBMS: $nonInstalledBMS," +
      "\n    componentProtection: $componentProtection," +
      "\n    mapsOFF: $mapsOFF," +
      "\n    pairOFF: $pairOFF," +
      "\n    defaultAssist: $defaultAssist," +
      "\n    eShifterEnable: $eShifterEnable," +
      "\n    padding2: $padding2," +
      "\n    code: $code" +
      "\n    codeHex: $codeHex" +
      "\n)"

  /**
   * No defaultAssist value maps to a "last" level, so this always returns false, and
   * setInitialAssistLevelToLast returns this unchanged.
   */
  override fun isLastInitialAssistLevel(): Boolean =
    false

  override val isShiftersInRightPosition: Boolean
    get() = buttonRight.toBoolean()

  /**
   * buttonRight holds the shifter side: 0 is left and 1 is right, which isShiftersInRightPosition
   * reads back.
   */
  override fun changeShiftersToLeftPosition() = copy(buttonRight = 0)

  override fun changeShiftersToRightPosition() = copy(buttonRight = 1)

  override val isLightInstalled: Boolean
    get() = lightInstalled.toBoolean()

  override val isAutoDimmingON: Boolean
    get() = autoDimmingON.toBoolean()

  override fun changeAutoDimmingON(autoDimming: Boolean) = copy(autoDimmingON = autoDimming.toInt())

  override val isAutoSwitchON: Boolean
    get() = autoSwitchON.toBoolean()

  override fun changeAutoSwitchON(autoSwitch: Boolean) = copy(autoSwitchON = autoSwitch.toInt())

  override fun setAssistLevels(assistLevels: Int) = copy(assistLevels = assistLevels)

  override val initialAssistLevel: Int
    get() = defaultAssist

  override fun setInitialAssistLevelToLast(): CodingDomain = this

  /**
   * defaultAssist codes are 0 for L1, 1 for You, 2 for L2 and 3 for L3. The
   * is...InitialAssistLevel checks below use the same numbers, so both groups must change
   * together.
   */
  override fun setInitialAssistLevelToYou(): CodingDomain = copy(defaultAssist = 1)

  override fun setInitialAssistLevelToL1(): CodingDomain = copy(defaultAssist = 0)

  override fun setInitialAssistLevelToL2(): CodingDomain = copy(defaultAssist = 2)

  override fun setInitialAssistLevelToL3(): CodingDomain = copy(defaultAssist = 3)

  override fun isYouInitialAssistLevel(): Boolean =
    defaultAssist == 1

  override fun isL1InitialAssistLevel(): Boolean =
    defaultAssist == 0

  override fun isL2InitialAssistLevel(): Boolean =
    defaultAssist == 2

  override fun isL3InitialAssistLevel(): Boolean =
    defaultAssist == 3

  /**
   * Shifter presence comes from eShifterEnable at position 19, and buttonRight only holds the
   * side.
   */
  override val isShiftersInstalled: Boolean
    get() = eShifterEnable.toBoolean()

  /**
   * For example, code 419 gives "1a3", which is uppercased to "1A3" and left-padded with zeros to
   * "000001A3". A value that already has eight digits is returned as is.
   */
  override val codeHex: String
    get() = code.toString(16).uppercase().run {
      var result = this
      while (result.length < 8) {
        result = "0$result"
      }
      result
    }
}
