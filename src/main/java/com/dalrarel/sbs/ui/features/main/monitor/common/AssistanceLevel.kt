/*
 * Pairs each assistance setting with a display label and a number; numbers repeat, so LEVEL_4 and
 * LEVEL_SMART both carry 4.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common

enum class AssistanceLevel(val stringText: String, val number: Int) {
    LEVEL_0("You", 0),
    LEVEL_1("Level 1", 1),
    LEVEL_2("Level 2", 2),
    LEVEL_3("Level 3", 3),
    LEVEL_4("Level 4", 4),
    LEVEL_SMART("Smart", 4),
    LEVEL_5("Level 5", 5),
    WALK_0("Walk", 87),
    WALK_1("Walk", 57),
}
