/*
 * Collection helpers that compare elements one by one in iteration order, take a list's median,
 * group time-stamped items into windows anchored on each group's first item, and cast to a typed
 * collection after a check.
 */
package com.dalrarel.common.domain.core.extension

import com.dalrarel.common.models.ITimeComparator

infix fun <T> Collection<T>.deepEqualTo(other: Collection<T>): Boolean {
    if (this !== other) {
        if (this.size != other.size) return false
        // Elements are paired by position, so order matters: [1,2] does not equal [2,1].
        if (this.asSequence().zip(other.asSequence())
                .map { (a, b) -> a == b }
                .contains(false)
        ) return false
        return true
    }
    return true
}

infix fun <T> Collection<T>.notDeepEqualTo(other: Collection<T>): Boolean {
    return !(this deepEqualTo other)
}

fun List<Double>.median(): Double {
    // The list is not sorted here, so callers must pass it sorted. For 4 items, it averages
    // indexes 1 and 2. An empty list throws.
    return if (this.size % 2 == 0)
        (this[this.size / 2] + this[this.size / 2 - 1]) / 2
    else
        this[this.size / 2]
}

// Groups consecutive items whose time lies within diffTimeInMillis of the first item of their group
fun <T : ITimeComparator> Collection<T>.timeSlidingWindow(diffTimeInMillis: Long): Collection<Collection<T>> =
    run {
        if (isEmpty()) return@run emptyList()

        var comparator = first()
        val array = mutableListOf<MutableList<T>>()

        array.add(mutableListOf())

        this.forEach {
            // With a 1000 ms window and times 0, 800, 1200, 2100, the groups are [0,800] and
            // [1200,2100], because 2100-1200=900 is within the window.
            if (it.timeInMillis - comparator.timeInMillis <= diffTimeInMillis) {
                array[array.lastIndex].add(it)
            } else {
                array.add(mutableListOf(it))
                comparator = it
            }
        }
        return@run array
    }

inline fun <reified T> Collection<*>.asCollectionOfType(): Collection<T>? {
    return if (all { it is T }) this as Collection<T>
    else null
}
