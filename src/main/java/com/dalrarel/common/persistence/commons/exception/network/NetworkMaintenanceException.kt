package com.dalrarel.common.persistence.commons.exception.network

/**
 * Eccezione lanciata dall'APIService se il back end è in manutenzione
 * Non viene passata nessuna variabile
 */
class NetworkMaintenanceException : NetworkException()
