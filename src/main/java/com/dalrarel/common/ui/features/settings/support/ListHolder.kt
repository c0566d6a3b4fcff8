/*
 * Records changes to a list along with a queue of (kind, position) entries, so that a RecyclerView
 * adapter can later be told exactly which rows changed. Each mutating method changes the backing
 * list first and then adds its entry to the queue. applyChange replays the queue and then empties
 * it, so it belongs after a batch of mutations. A full replace in the queue takes priority over
 * every other entry and becomes one notifyDataSetChanged call.
 */
package com.dalrarel.common.ui.features.settings.support

import androidx.recyclerview.widget.RecyclerView

data class ListHolder<T>(val list: MutableList<T> = mutableListOf()) {
	private var updateType: UpdateType? = null
	private var itemsPendingChanges: MutableList<Pair<UpdateType, Int>> = mutableListOf()
	private var indexChanged: Int = INDEX_NONE

	fun isPendingChanges() = itemsPendingChanges.isNotEmpty()

	fun addItem(itemList: List<T>) {
		val start = list.size
		list.addAll(itemList)

		// Each new row gets its own entry: a list of 2 plus 3 new items queues INSERT at 2, 3 and
		// 4.
		for (i in start until list.size) itemsPendingChanges.add(Pair(UpdateType.INSERT, i))
		updateType = UpdateType.INSERT
	}

	fun addItem(position: Int, item: T) {
		list.add(position, item)

		itemsPendingChanges.add(Pair(UpdateType.INSERT, position))
		indexChanged = position
		updateType = UpdateType.INSERT
	}

	fun removeItemAt(position: Int) {
		list.removeAt(position)

		itemsPendingChanges.add(Pair(UpdateType.REMOVE, position))
		indexChanged = position
		updateType = UpdateType.REMOVE
	}

	fun setItem(position: Int, item: T) {
		list[position] = item

		itemsPendingChanges.add(Pair(UpdateType.CHANGE, position))
		indexChanged = position
		updateType = UpdateType.CHANGE
	}

	fun replaceAll(itemList: List<T>) {
		list.clear()
		list.addAll(itemList)

		// INDEX_NONE is passed because a whole-list refresh needs no position.
		itemsPendingChanges.add(Pair(UpdateType.REPLACE, INDEX_NONE))
		updateType = UpdateType.REPLACE
	}

	fun size(): Int {
		return list.size
	}

	/**
	 * Each constant maps its kind of change to the matching adapter notification.
	 */
	private enum class UpdateType {
		REPLACE {
			override fun notifyChange(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, indexChanged: Int) {
				adapter.notifyDataSetChanged()
			}
		},
		INSERT {
			override fun notifyChange(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, indexChanged: Int) {
				adapter.notifyItemInserted(indexChanged)
			}
		},
		REMOVE {
			override fun notifyChange(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, indexChanged: Int) {
				adapter.notifyItemRemoved(indexChanged)
			}
		},
		CHANGE {
			override fun notifyChange(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, indexChanged: Int) {
				adapter.notifyItemChanged(indexChanged)
			}
		};

		abstract fun notifyChange(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, indexChanged: Int)
	}

	/**
	 * This function updates an adapter with the data that has been changed
	 * so that the respective item is correctly updated.
	 */
	fun applyChange(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
		// If any REPLACE is queued, the individual inserts, removals and changes are dropped,
		// since notifyDataSetChanged already rebinds every row.
		val replaceChanges = itemsPendingChanges.firstOrNull{it.first == UpdateType.REPLACE}

		if (replaceChanges != null) {
			replaceChanges.first.notifyChange(adapter, replaceChanges.second)
		}
		else {
			itemsPendingChanges.forEach { it.first.notifyChange(adapter, it.second) }
		}

		// A new empty list starts the next batch.
		itemsPendingChanges = mutableListOf()
	}

	companion object {
		const val INDEX_NONE = -1
	}
}
