/*
 * Binds the three ICoding methods to native code; the companion init loads the CodingX35 library
 * when the class is first initialized, before any of them can run.
 */
package com.dalrarel.common.coding.x35

import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.coding.ICoding

class CodingX35Connector : ICoding {

    override external fun getCoding(coding: Int): CodingDomain

    override external fun getEmptyCoding(): CodingDomain

    override external fun mapToCoding(codingDomain: CodingDomain): CodingDomain

    companion object {
        init {
            System.loadLibrary("CodingX35")
        }
    }
}
