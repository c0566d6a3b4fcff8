/*
 * Contract for closing the session: one variant may throw IOException, the other reports through
 * callbacks.
 */
package com.dalrarel.common.domain.interactor.user.session

import java.io.IOException

interface ICloseSessionInteract {
    /**
     * Perform close session process
     * @throws IOException
     */
    @Throws(IOException::class)
    suspend fun execute()

    suspend fun execute(onSuccess: (() -> Unit), onError: ((Exception) -> Unit))
}
