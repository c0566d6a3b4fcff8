/*
 * The contract through which HR connection state updates are delivered to an interactor, such as
 * HrFindAndConnectWithMacInteract.
 */
package com.dalrarel.sbs.ui.interactor.hr

import com.dalrarel.common.models.objects.ConnectionData

interface IHrConnectInteract {
    fun onUpdateHrConnection(connectionData: ConnectionData)
}
