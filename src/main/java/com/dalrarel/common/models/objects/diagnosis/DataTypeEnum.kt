/*
 * Maps integer codes to kinds of diagnosis data: codeOf returns UNKNOWN for any unmatched code,
 * and data() lists every entry except UNKNOWN (code -1).
 */
package com.dalrarel.common.models.objects.diagnosis

enum class DataTypeEnum(val code: Int) {
    UNKNOWN(-1),
    SERIAL(1),
    FIRMWARE(2),
    CODING(3),
    STATUS(4),
    VIN_NUMBER(5);


    companion object{
        fun codeOf(code: Int): DataTypeEnum {
            for (item in DataTypeEnum.values()) {
                if (item.code == code)
                    return item
            }
            return UNKNOWN
        }

        fun data(): List<DataTypeEnum> {
            return DataTypeEnum.values().filter{ it.code > 0 }
        }
    }
}
