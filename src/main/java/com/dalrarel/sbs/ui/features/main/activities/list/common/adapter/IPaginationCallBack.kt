/*
 * Lets the adapter ask its owner whether to load more, and from which offset.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.common.adapter

interface IPaginationCallBack {
    fun isPaginationEnabled(): Boolean
    fun onLoadNextPage(offset: Int)
}
