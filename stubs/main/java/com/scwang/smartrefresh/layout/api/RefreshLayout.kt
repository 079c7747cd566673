// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (com.scwang.smartrefresh.layout.api),
// which is not served here: the members the app calls on its refresh layouts.
package com.scwang.smartrefresh.layout.api

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

interface RefreshLayout {
    fun setOnRefreshListener(listener: OnRefreshListener?)
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?)
    fun setEnableRefresh(enabled: Boolean)
    fun setEnableLoadMore(enabled: Boolean)
    fun finishRefresh()
    fun finishRefresh(success: Boolean)
    fun finishLoadMore()
    fun finishLoadMore(success: Boolean)
    fun finishLoadMoreWithNoMoreData()
    fun resetNoMoreData()
}
