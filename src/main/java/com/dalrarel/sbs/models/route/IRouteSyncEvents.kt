/*
 * Declares a marker interface with no members; implementers share only the type.
 */
package com.dalrarel.sbs.models.route

interface IRouteSyncEvents
