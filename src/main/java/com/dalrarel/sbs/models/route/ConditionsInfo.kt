/*
 * Holds a condition's id and icon reference, both of which may be null.
 */
package com.dalrarel.sbs.models.route

data class ConditionsInfo(val id: Int?, val icon: String?)
