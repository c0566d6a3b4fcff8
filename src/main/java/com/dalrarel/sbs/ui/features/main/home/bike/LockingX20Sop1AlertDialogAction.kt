package com.dalrarel.sbs.ui.features.main.home.bike

/**
 * Action run by the locking alert dialog.
 */
typealias LockingX20Sop1AlertDialogAction = () -> Unit

/** Default action of the locking alert dialog; it does nothing. */
internal val lockingX20Sop1AlertDialogAction: LockingX20Sop1AlertDialogAction = {}
