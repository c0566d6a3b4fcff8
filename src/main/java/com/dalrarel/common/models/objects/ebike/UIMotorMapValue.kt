package com.dalrarel.common.models.objects.ebike

data class UIMotorMapValue(
    val name: String? = null,
    var value: Int,
    val maxValue: Int = 100,
    val minValue: Int = 0,
    val editable: Boolean,
) {

    companion object {
        /**
         * The maximum comes from x20Value.maxValueAllowed and the minimum from minValue; value is
         * copied without checking either bound.
         */
        fun mapFromX20Value(
            x20Value: X20Value,
            name: String? = null,
            minValue: Int,
            editable: Boolean,
        ): UIMotorMapValue {
            return UIMotorMapValue(
                name = name,
                value = x20Value.value,
                maxValue = x20Value.maxValueAllowed,
                minValue = minValue,
                editable = editable,
            )
        }
    }
}
