/*
 * Adapts an activity's coordinates, ids and title to the map clustering library's ClusterItem
 * interface, so a ClusterManager can group activity markers.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class ActivityClusterItem(
    val lat: Double,
    val lng: Double,
    val id: Int,
    val idUser: Int,
    private val title: String?,
    private val snippet: String?
) : ClusterItem {

    /**
     * The LatLng is built once when the item is constructed, and getPosition returns that same
     * instance each time.
     */
    private val position: LatLng = LatLng(lat, lng)

    override fun getPosition(): LatLng {
        return position
    }

    override fun getTitle(): String? {
        return title
    }

    override fun getSnippet(): String? {
        return snippet
    }

    /**
     * Returning null sets no z-index for the item.
     */
    override fun getZIndex(): Float? = null
}
