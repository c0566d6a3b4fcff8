/*
 * Wraps one element and its position as a Section that always reports the SECTION_ITEM type.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.common.adapter.support.model

class SectionItem<T>(
    private val position: Int,
    private val element: T
) : Section<T> {

    override fun type() = SECTION_ITEM
    override fun sectionPosition() = position
    override fun element() = element
}
