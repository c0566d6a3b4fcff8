/*
 * Contract for receiving ebike connection-state updates, implemented by both scan interactors.
 */
package com.dalrarel.common.domain.interactor.ebike

import com.dalrarel.common.models.objects.ConnectionData

interface IConnectInteract {
    fun onUpdateEbikeConnection(connectionData: ConnectionData)
}
