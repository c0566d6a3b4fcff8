/*
 * Holds a setting value and its allowed maximum, which defaults to 100.
 */
package com.dalrarel.common.models.objects.ebike

data class X20Value(
    var value: Int,
    var maxValueAllowed: Int = 100
)
