package com.dalrarel.common.ui.core.datasync

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dalrarel.common.ui.core.datasync.adapter.IDataSyncAdapter
import com.dalrarel.common.ui.core.datasync.model.DataSyncEvent
import com.dalrarel.common.ui.core.livedata.NetworkConnectionLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * DataSyncManager reacts on each change of the network connectivity, and calls
 * its sync-adapters, if there are any to be synced.
 */
object DataSyncManager {

    private val syncAdapters by lazy { mutableListOf<IDataSyncAdapter>() }

    private val syncMutex = Mutex()

    /**
     * LiveData that receives the events passed by the adapters to the success callback of "onSync".
     */
    val events by lazy { MutableLiveData<DataSyncEvent>() }

    /**
     * Adds a sync-adapter that performs a data sync.
     */
    fun addAdapter(adapter: IDataSyncAdapter) {
        syncAdapters.add(adapter)
    }

    /**
     * Adds a range of sync-adapters that perform a data sync.
     */
    fun addAdapter(adapterList: List<IDataSyncAdapter>) {
        adapterList.forEach { addAdapter(it) }
    }

    /**
     * Observes the network connectivity and, whenever it is connected and adapters were added,
     * syncs the adapters that need it one-by-one.
     */
    fun init(appContext: Context) {
        val connectionLiveData = NetworkConnectionLiveData(appContext)

        // This observer is never removed, so each init call adds another observer and another sync
        // per reconnect.
        connectionLiveData.observeForever { isConnected ->
            if (isConnected) {
                // Adapters added after init are still picked up on the next connection.
                if (syncAdapters.isNotEmpty()) {
                    syncData()
                }
            }
        }
    }

    /**
     * Perform a sync for each adapter that needs one.
     */
    private fun syncData(): Job = GlobalScope.launch {
        syncMutex.withLock {
        // isNeeded is checked for every adapter before any sync starts.
        val neededAdapters = syncAdapters.filter { it.isNeeded() }
        // Adapters sync one after another; onError keeps its no-op default.
        neededAdapters.forEach { adapter ->
            adapter.onSync(
                onSuccess = { lastEvent ->
                    events.postValue(lastEvent)
                }
            )
        }
        }
    }

}
