/*
 * Implements ICoding through JNI: all three methods are external. The companion init loads the
 * Coding102 native library when the class is first initialized, before any of them can run.
 */
package com.dalrarel.common.coding.v102

import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.coding.ICoding

class Coding102Connector : ICoding {
    companion object {
        init {
            System.loadLibrary("Coding102")
        }
    }

    override external fun getCoding(coding: Int) : CodingDomain
    override external fun getEmptyCoding() : CodingDomain
    override external fun mapToCoding(codingDomain: CodingDomain): CodingDomain
}
