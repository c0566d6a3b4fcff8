/*
 * Immutable value pairing a string id with an integer assist-level count.
 */
package com.dalrarel.common.domain.bikelock

data class BikeAssistLevels(val id:String, val assistLevels:Int) {

}
