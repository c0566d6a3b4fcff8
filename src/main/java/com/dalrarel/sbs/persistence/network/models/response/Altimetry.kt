/*
 * Holds an altimetry profile as the list of points under values.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class Altimetry(

	@Json(name="values")
	var values: List<AltimetryPoint>
)
