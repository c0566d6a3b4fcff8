/*
 * Pairs a kilometre number with its pace in milliseconds; in KmPaces, smaller counts as better.
 */
package com.dalrarel.sbs.models.kine

data class KmPace (val kmNumber: Int, val millis: Long)
