/*
 * Wraps a single mutable ActivityState so it can be passed around as data.
 */
package com.dalrarel.sbs.models.activity

data class ActivityStateData(var state: ActivityState)
