/*
 * Marker interface that declares no members for implementers to provide.
 */
package com.dalrarel.sbs.managers.alerts

interface IAlertSchedulerEvent
