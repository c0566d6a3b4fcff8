/*
 * Colours activity cluster markers by the number of items in each cluster and otherwise keeps the
 * library's DefaultClusterRenderer behaviour. It is tied to a ClusterManager of
 * ActivityClusterItem on one GoogleMap.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.map

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.dalrarel.common.ui.R

class ActivityClusterItemRender(
    private val context: Context,
    private val map: GoogleMap,
    private val clusterManager: ClusterManager<ActivityClusterItem>
) : DefaultClusterRenderer<ActivityClusterItem>(context, map, clusterManager) {

    /**
     * Colour bands by size: above 500 is coral, 100 to 500 is light orange, 11 to 99 is yellow and
     * 10 or fewer is light green. For example, 500 gives light orange, 501 gives coral and 10
     * gives green.
     */
    override fun getColor(clusterSize: Int): Int {
        return if (clusterSize > 500) {
            ContextCompat.getColor(context, R.color.colorAppRedCoral)
        } else if (clusterSize in 100..500) {
            ContextCompat.getColor(context, R.color.colorAppLightOrange)
        } else if (clusterSize in 11..99) {
            ContextCompat.getColor(context, R.color.colorAppYellow)
        } else {
            ContextCompat.getColor(context, R.color.colorAppLightGreen)
        }
    }

}
