/*
 * Wraps a ListHolder in LiveData. Each mutator edits the holder in place and then assigns the same
 * holder back, so observers are notified and can call applyChange on their adapter.
 */
package com.dalrarel.common.ui.features.settings.support

import androidx.lifecycle.LiveData

class ListLiveData<T> : LiveData<ListHolder<T>>() {
	init {
		value = ListHolder(mutableListOf())
	}

	/**
	 * The size of the list
	 */
	val size: Int
		get() {
			// -1 tells a missing holder apart from an empty list.
			return value?.size()?:-1
		}

	/**
	 * By default the position is the current size, so the item is appended at the end.
	 */
	fun addItem(position: Int = value?.size() ?: 0, item: T) {
		value?.addItem(position, item)
		value = value
	}

	fun addItem(itemList: List<T>) {
		value?.addItem(itemList)
		value = value
	}

	fun addOrSetItem(position: Int = value?.size() ?: 0, item: T) {
		if (!hasItem(position)) {
			addItem(position, item)
		}
		else {
			setItem(position,item)
		}
	}

	fun removeItemAt(position: Int) {
		value?.removeItemAt(position)
		value = value
	}

	fun setItem(position: Int, item: T) {
		value?.setItem(position, item)
		value = value
	}

	fun getItem(position: Int): T? {
		try {
			// A position out of range yields null instead of throwing.
			return value?.list?.get(position)
		}
		catch (e: IndexOutOfBoundsException) {
			return null
		}
	}

	fun hasItem(position: Int): Boolean {
		return try {
			// A slot that holds null counts as absent, so addOrSetItem inserts at that position
			// instead of replacing it.
			value?.list?.get(position) != null
		} catch (e: IndexOutOfBoundsException) {
			 false
		}
	}

	fun replaceAll(itemList: List<T>) {
		value?.replaceAll(itemList)
		value = value
	}

	val items: List<T>?
		get() = value?.list
}
