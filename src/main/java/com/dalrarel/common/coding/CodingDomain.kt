/*
 * Defines the feature settings a coding word exposes. Each setting is read through a boolean or
 * Int property and changed through a method that returns a CodingDomain. The initial assist level
 * is one of five options (Last, You, L1, L2 or L3), and each option has its own setter and
 * predicate.
 */
package com.dalrarel.common.coding

abstract class CodingDomain (
    open var code: Int
    ) {
    abstract override fun toString(): String
    abstract val codeHex: String
    abstract val isLightInstalled: Boolean
    abstract val isAutoDimmingON: Boolean
    /**
     * Callers must use the returned value: the Coding102Domain subclass builds a new instance with
     * copy and leaves the receiver as it was.
     */
    abstract fun changeAutoDimmingON(autoDimming: Boolean): CodingDomain
    abstract val isAutoSwitchON: Boolean
    abstract fun changeAutoSwitchON(autoSwitch: Boolean): CodingDomain
    abstract val assistLevels: Int
    abstract fun setAssistLevels(assistLevels: Int): CodingDomain
    abstract val initialAssistLevel: Int
    abstract fun setInitialAssistLevelToLast(): CodingDomain
    abstract fun setInitialAssistLevelToYou(): CodingDomain
    abstract fun setInitialAssistLevelToL1(): CodingDomain
    abstract fun setInitialAssistLevelToL2(): CodingDomain
    abstract fun setInitialAssistLevelToL3(): CodingDomain
    abstract fun isLastInitialAssistLevel(): Boolean
    abstract fun isYouInitialAssistLevel(): Boolean
    abstract fun isL1InitialAssistLevel(): Boolean
    abstract fun isL2InitialAssistLevel(): Boolean
    abstract fun isL3InitialAssistLevel(): Boolean
    abstract val isShiftersInstalled: Boolean
    abstract val isShiftersInRightPosition: Boolean
    abstract fun changeShiftersToLeftPosition(): CodingDomain
    abstract fun changeShiftersToRightPosition(): CodingDomain
}
