/*
 * Pages a device's records for one local calendar day, chosen by dayOffset. It turns server
 * RecordBean lists into RecordInfo lists sorted newest first and delivers them to the view on the
 * main thread. refreshList resets currentPage to 1, and loadMoreRecords asks for whatever page
 * currentPage holds; each success advances it, so load-more moves on to the following page.
 * getNewRecords re-reads page 1 without touching currentPage and stores the newest timestamp
 * locally. updateRecord refreshes one row's status and thumb, and release clears every pending
 * subscription.
 */
package com.bravofen.dunmi.presenter

import android.text.TextUtils
import android.util.Log
import com.bravofen.dunmi.StaticData
import com.bravofen.dunmi.bean.RecordInfo
import com.bravofen.dunmi.contract.model.RecordDataSource
import com.bravofen.dunmi.contract.view.RecordFragmentView
import com.bravofen.dunmi.modelimpl.RecordDataSourceImpl
import com.bravofen.dunmi.proto.RecordBean
import com.bravofen.dunmi.proto.RecordListResponse
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler
import com.bravofen.dunmi.utils.LocalInfoManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

class RecordFragmentPresenter(private val recordView: RecordFragmentView, private val deviceId: String) {
    private val TAG = RecordFragmentPresenter::class.java.simpleName

    enum class ADD_TYPE {
        ADD2FRONT,ADD2BACK
    }

    private val recordDataSource: RecordDataSource
    /**
     * Days from today that are passed to getFormatDate: 0 is today and -1 is yesterday. Only
     * changeDayOffset changes it, and the new value applies from the next fetch onward.
     */
    private var dayOffset = 0
    private val compositeDisposable = CompositeDisposable()

    /**
     * Page number for the next loadMoreRecords. It starts at 1 and is incremented after each
     * successful refresh or load-more.
     */
    private var currentPage = 1

    init {
        recordDataSource = RecordDataSourceImpl()
    }

    fun refreshList(isShowToast: Boolean) {
        // Reset before the request so the refresh reads the first page; a successful onNext then
        // leaves it at 2 for the next load-more.
        currentPage = 1
        if(isShowToast) {
            recordView.onRefreshListStarted()
        }

        val getRecordsBack = recordDataSource.getRecords(deviceId, getFormatDate(dayOffset), currentPage,
                StaticData.recordAlarmType, StaticData.recordMediaType)
        val observableBack = getRecordsBack
                .map{ recordListResponse: RecordListResponse ->
                    generateRecordList(recordListResponse.recordList)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // On error currentPage is not incremented, so a retry requests the same page again.
        compositeDisposable.add(
                observableBack.subscribeBy(onError = {
                    APIExceptionNormalHandler(it).handle()
                    recordView.onRefreshListFail(isShowToast)
                }, onNext = {
                        sortRecordListWithTimestamp(it)
                        recordView.onRefreshListSuccess(it)
                        currentPage++
                })
        )
    }

    /**
     * Uses currentPage as it stands: 1 before any refresh, 2 after one successful refresh, 3 after
     * a following successful load-more.
     */
    fun loadMoreRecords() {
        val getLastRecordsBack = recordDataSource.getRecords(deviceId, getFormatDate(dayOffset), currentPage,
                StaticData.recordAlarmType, StaticData.recordMediaType)
        val observableLastBack = getLastRecordsBack
                .map{ recordListResponse: RecordListResponse ->
                    generateRecordList(recordListResponse.recordList)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(observableLastBack.subscribeBy(
                onError = {
                    APIExceptionNormalHandler(it).handle()
                    recordView.onLoadMoreRecordsFail()
                },
                onNext = {
                    sortRecordListWithTimestamp(it)
                    recordView.onLoadMoreRecordsSuccess(it)
                    currentPage++
                })
        )
    }

    fun updateRecord(recordId: String, position: Int) {
        compositeDisposable.add(
                recordDataSource.getRecordDetails(recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { recordDetailsResponse ->
                            val recordInfo = RecordInfo()
                            recordInfo.id = recordId
                            recordInfo.status = recordDetailsResponse.status
                            // The thumb is copied only when the status is "1"; otherwise it keeps
                            // whatever RecordInfo() sets by default.
                            if(TextUtils.equals(recordDetailsResponse.status, "1")) {
                                recordInfo.thumb = recordDetailsResponse.thumb
                            }
                            recordView.onGetOneRecordSuccess(recordInfo, position)
                        },
                        {
                            APIExceptionNormalHandler(it).handle()
                        }
                )
        )
    }

    /**
     * Requests page 1 directly and leaves currentPage alone, so the paging position set by refresh
     * and load-more is kept.
     */
    fun getNewRecords() {
        val getNewRecordsBack = recordDataSource.getRecords(deviceId, getFormatDate(dayOffset), 1,
                StaticData.recordAlarmType, StaticData.recordMediaType)
        val observableBack = getNewRecordsBack
                .map{ recordListResponse: RecordListResponse ->
                    generateRecordList(recordListResponse.recordList)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        compositeDisposable.add(
                observableBack.subscribeBy(
                    onError = {
                        APIExceptionNormalHandler(it).handle()
                    },
                    onNext = {
                        sortRecordListWithTimestamp(it)
                        if(it.size > 0) {
                            // After the sort, index 0 holds the largest timestamp, so this saves
                            // the newest record's time for this device.
                            LocalInfoManager.setLastRecordTimeMillis(deviceId, it[0].timestamp.toLong())
                        }
                        recordView.onGetNewRecordsSuccess(it)
                    }
                )
        )
    }

    //sort by timestamp, big number first
    private fun sortRecordListWithTimestamp(records: ArrayList<RecordInfo>) {
        // The sign of b minus a decides the order. For example, a=1000 and b=2000 gives 1000,
        // which is positive, so b sorts before a.
        records.sortWith(Comparator { a: RecordInfo, b: RecordInfo -> (b.timestamp.toLong() - a.timestamp.toLong()).toInt() })
    }

    /**
     * Keeps the server's order, since sorting happens later in each onNext. The thumb is the
     * bean's thumb only when the status is "1" and the thumb is non-empty; every other case gets
     * "".
     */
    private fun generateRecordList(list : List<RecordBean>) : ArrayList<RecordInfo>{
        return list.map{
                RecordInfo(it.getRecordId(), it.getTimestamp(), it.getType(),
                        when {
                            TextUtils.equals(it.getStatus(), "1") -> {
                                when {
                                    TextUtils.isEmpty(it.getThumb()) -> ""
                                    else -> it.getThumb()
                                }
                            }
                            else -> ""
                        },
                        it.getStatus(), it.mime)
            }.toCollection(ArrayList<RecordInfo>())
    }

    /**
     * Returns "start-end" in epoch millis for the local calendar day offset days from today. For
     * example, -1 spans yesterday 00:00:00.000 to 23:59:59.999.
     */
    private fun getFormatDate(offset: Int): String {
        val instance = Calendar.getInstance()
        // Adding to DAY_OF_YEAR carries across month and year boundaries, so an offset of -1 on
        // the first of a month lands on the last day of the previous month.
        instance.add(Calendar.DAY_OF_YEAR, offset)

        instance[Calendar.HOUR_OF_DAY] = 0
        instance[Calendar.MINUTE] = 0
        instance[Calendar.SECOND] = 0
        instance[Calendar.MILLISECOND] = 0
        // Epoch millis of local midnight at the start of the chosen day.
        val timeStart = instance.time.time.toString()

        // The same calendar day is moved to its last millisecond, so the end of the range is
        // 86,399,999 ms after the start on a 24-hour day.
        instance[Calendar.HOUR_OF_DAY] = 23
        instance[Calendar.MINUTE] = 59
        instance[Calendar.SECOND] = 59
        instance[Calendar.MILLISECOND] = 999
        val timeEnd = instance.time.time.toString()
        val retStr = "$timeStart-$timeEnd"
        Log.d("time", "getFormatDate() $retStr")
        return retStr
    }

    fun release()
    {
        Log.d(TAG, "release: ")
        // Disposes every pending request, so no view callback fires after release. clear, unlike
        // dispose, leaves the composite usable for later requests.
        compositeDisposable.clear()
    }

    fun changeDayOffset(dayOffset: Int) {
        // Triggers no fetch; the new day only takes effect when the caller next calls refreshList,
        // loadMoreRecords or getNewRecords.
        this.dayOffset = dayOffset
    }
}
