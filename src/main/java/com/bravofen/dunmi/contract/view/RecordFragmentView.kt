/*
 * Callbacks for a record list: refresh start, success or failure (with a flag for showing a
 * toast), loading more records, an end of data notice, newly fetched records, item clicks, and one
 * record loaded again for a list position.
 */
package com.bravofen.dunmi.contract.view

import com.bravofen.dunmi.bean.RecordInfo

interface RecordFragmentView {

    /**
     * 刷新列表开始
     */
    fun onRefreshListStarted()

    /**
     * 刷新列表成功
     * @param records 返回的所有新的记录数据
     */
    fun onRefreshListSuccess(records: ArrayList<RecordInfo>)

    /**
     * 刷新列表失败
     * @param isShowToast 是否显示提示
     */
    fun onRefreshListFail(isShowToast: Boolean)

    /**
     * Reports that the media of the record with this id, shown at this list position, is not
     * ready.
     */
    fun onMediaNotPrepared(recordId: String, position: Int)

    /**
     * 加载更多记录成功
     */
    fun onLoadMoreRecordsSuccess(records: ArrayList<RecordInfo>)

    /**
     * 加载更多记录失败
     */
    fun onLoadMoreRecordsFail()

    /**
     * 没有更多数据
     */
    fun showNoMoreRecords()

    /**
     * 获取到新的数据
     */
    fun onGetNewRecordsSuccess(records: ArrayList<RecordInfo>)

    /**
     * 点击某条记录
     */
    fun onRecordClick(position: Int)

    /**
     * 获取到某条指定记录的内容
     */
    fun onGetOneRecordSuccess(record: RecordInfo, position: Int)
}
