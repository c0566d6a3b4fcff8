/*
 * Stand-in for the legacy Mapbox Maps SDK 9.2.1's style layers (each is a peer of the SDK's native
 * renderer; see com.mapbox.mapboxsdk.Mapbox), with only the members this app calls: a layer keeps
 * its id, its source and the properties set on it (the served PropertyFactory makes them).
 */
package com.mapbox.mapboxsdk.style.layers

abstract class Layer internal constructor(val id: String) {

    val properties = mutableMapOf<String, Any?>()

    fun setProperties(vararg properties: PropertyValue<*>) {
        properties.forEach { this.properties[it.name] = it.value }
    }
}

class LineLayer(id: String, val sourceId: String) : Layer(id)
