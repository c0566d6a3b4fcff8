/*
 * Models list entries as headers or items, each carrying a position and an element.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.support.model

const val SECTION_HEADER = 0
const val SECTION_ITEM = 1


interface Section<T> {
    fun type(): Int
    fun sectionPosition(): Int
    fun element(): T
}
