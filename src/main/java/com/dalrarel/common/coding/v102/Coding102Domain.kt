/*
 * Holds one v102 coding word as separate Int fields. The CodingDomain queries read single fields,
 * and the change methods return a copy with new field values. The initial assist level sits in
 * assistLevelREC as 0 to 4, meaning Last, You, L1, L2 and L3. Flags go to Boolean through the
 * toBoolean extension and back through toInt. As a data class, its equals and hashCode cover every
 * constructor field, code included.
 */
package com.dalrarel.common.coding.v102

import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.extension.toBoolean
import com.dalrarel.common.extension.toInt

/**
 * Each property holds one field of the packed coding word, and code holds the raw word itself.
 * copy only replaces the named fields, so after any change method, code and codeHex still show
 * the word this instance was built with.
 */
data class Coding102Domain(
        private val lightInstalled: Int,
        private val buttonRight: Int,
        private val autoDimmingON: Int,
        private val autoSwitchON: Int,
        private val customModeON: Int,
        private val customModeLevel: Int,
        override val assistLevels: Int,
        private val shutDownSpeed: Int,
        private val resetShutDownButtons: Int,
        private val resetShutDownAppON: Int,
        private val debugMsgON: Int,
        private val navigationPhoneON: Int,
        private val shutdownTimeOut: Int,
        private val componentProtection: Int,
        private val shiftersInstalled: Int,
        private val pairOFF: Int,
        private val fotaUpdateON: Int,
        private val machineLearningCoreON: Int,
        private val sensorType: Int,
        private val assistLevelREC: Int,
        private val trackerSrv: Int,
        private val reserved: Int,
        override var code: Int
) : CodingDomain(code) {

    /**
     * Returns the raw assistLevelREC number, not one of the five options. A value outside 0 to 4
     * is returned as it is, while every isXInitialAssistLevel predicate answers false for it.
     */
    override val initialAssistLevel: Int get() {
        return this.assistLevelREC
    }

    /**
     * Renders code as uppercase hexadecimal, left-padded with zeros to eight digits; for example,
     * code 6699 gives 1A2B and then 00001A2B.
     */
    override val codeHex: String get() {
        var result = this.code.toString(16).uppercase()

        // Adds one zero per pass; a non-negative Int has at most eight hex digits, so such a value
        // comes out exactly eight characters long.
        while (result.length < 8) {
            result = "0$result"
        }

        return result
    }

    override val isLightInstalled: Boolean get() {
        return this.lightInstalled.toBoolean()
    }

    override val isAutoDimmingON: Boolean get() {
        return this.autoDimmingON.toBoolean()
    }

    /**
     * The return type narrows to Coding102Domain, so callers holding this class keep the concrete
     * type; the setInitialAssistLevel methods below only promise CodingDomain.
     */
    override fun changeAutoDimmingON(autoDimming: Boolean): Coding102Domain {
        return this.copy(autoDimmingON = autoDimming.toInt())
    }

    override val isAutoSwitchON: Boolean get() {
        return this.autoSwitchON.toBoolean()
    }

    // Changing auto switch also clears auto dimming
    override fun changeAutoSwitchON(autoSwitch: Boolean): Coding102Domain {
        return this.copy(autoDimmingON = 0, autoSwitchON = autoSwitch.toInt())
    }

    /**
     * Stores the count as given with no range check, so any Int, zero or negative included, ends
     * up in the copy.
     */
    override fun setAssistLevels(assistLevels: Int): Coding102Domain {
        return this.copy(assistLevels = assistLevels)
    }

    /**
     * Writes 0, the value isLastInitialAssistLevel tests for; the next four setters write 1 to 4
     * in the same order as their predicates.
     */
    override fun setInitialAssistLevelToLast():CodingDomain {
        return this.copy(assistLevelREC = 0)
    }

    override fun setInitialAssistLevelToYou():CodingDomain {
        return this.copy(assistLevelREC = 1)
    }

    override fun setInitialAssistLevelToL1():CodingDomain {
        return this.copy(assistLevelREC = 2)
    }

    override fun setInitialAssistLevelToL2():CodingDomain {
        return this.copy(assistLevelREC = 3)
    }

    override fun setInitialAssistLevelToL3():CodingDomain {
        return this.copy(assistLevelREC = 4)
    }

    /**
     * Each predicate compares assistLevelREC with one fixed number, so exactly one of the five is
     * true when the value is between 0 and 4.
     */
    override fun isLastInitialAssistLevel(): Boolean {
        return this.assistLevelREC == 0
    }

    override fun isYouInitialAssistLevel(): Boolean {
        return this.assistLevelREC == 1
    }

    override fun isL1InitialAssistLevel(): Boolean {
        return this.assistLevelREC == 2
    }

    override fun isL2InitialAssistLevel(): Boolean {
        return this.assistLevelREC == 3
    }

    override fun isL3InitialAssistLevel(): Boolean {
        return this.assistLevelREC == 4
    }

    /**
     * Read from its own field, apart from buttonRight; the position methods below neither read nor
     * change it, so a side can be set while no shifters are installed.
     */
    override val isShiftersInstalled: Boolean get() {
        return this.shiftersInstalled.toBoolean()
    }

    override val isShiftersInRightPosition: Boolean get() {
        return this.buttonRight.toBoolean()
    }

    /**
     * Left and right are the buttonRight values 0 and 1, which isShiftersInRightPosition reads
     * back.
     */
    override fun changeShiftersToLeftPosition(): Coding102Domain {
        return this.copy(buttonRight = 0)
    }

    override fun changeShiftersToRightPosition(): Coding102Domain {
        return this.copy(buttonRight = 1)
    }

    /**
     * Replaces the generated data class toString with a GET_CODING prefix, then the fields with
     * their raw Int values, then code in decimal and as codeHex, one per line.
     */
    override fun toString(): String {
        return "GET_CODING Coding102Domain(\n" +
                "    lightInstalled: " + this.lightInstalled + ",\n" +
                "    buttonRight: " + this.buttonRight + ",\n" +
                "    autoDimmingON: " + this.autoDimmingON + ",\n" +
                "    autoSwitchON: " + this.autoSwitchON + ",\n" +
                "    customModeON: " + this.customModeON + ",\n" +
                "    customModeLevel: " + this.customModeLevel + ",\n" +
                "    assistLevels: " + this.assistLevels + ",\n" +
                "    shutDownSpeed: " + this.shutDownSpeed + ",\n" +
                "    resetShutDownButtons: " + this.resetShutDownButtons + ",\n" +
                "    resetShutDownAppON: " + this.resetShutDownAppON + ",\n" +
                "    debugMsgON: " + this.debugMsgON + ",\n" +
                "    navigationPhoneON: " + this.navigationPhoneON + ",\n" +
                "    shutdownTimeOut: " + this.shutdownTimeOut + ",\n" +
                "    componentProtection: " + this.componentProtection + ",\n" +
                "    shiftersInstalled: " + this.shiftersInstalled + ",\n" +
                "    fotaUpdateON: " + this.fotaUpdateON + ",\n" +
                "    machineLearningCoreON: " + this.machineLearningCoreON + ",\n" +
                "    sensorType: " + this.sensorType + ",\n" +
                "    assistLevelREC: " + this.assistLevelREC + ",\n" +
                "    trackerSrv: " + this.trackerSrv + ",\n" +
                "    reserved: " + this.reserved + ",\n" +
                "    code: " + this.code + "\n" +
                "    codeHex: " + this.codeHex + "\n" +
                ")"
    }
}
