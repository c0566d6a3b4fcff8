/*
 * Contract for building a CodingDomain from a raw Int, from nothing, or from another CodingDomain.
 */
package com.dalrarel.common.coding

interface ICoding {
    fun getCoding(coding: Int) : CodingDomain
    fun getEmptyCoding() : CodingDomain
    fun mapToCoding(codingDomain: CodingDomain): CodingDomain
}
