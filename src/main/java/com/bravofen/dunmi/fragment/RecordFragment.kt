/*
 * Shows a device's recorded videos in a two-column grid and drives a presenter that loads them.
 * onCreate reads the arguments set by newInstance. onCreateView builds the presenter with the
 * device id. onViewCreated sets up the list and asks for the first refresh. The presenter answers
 * through the view callbacks below, which toggle a loading overlay, fill or extend the adapter,
 * and finish pull-to-refresh or load-more. Play and title requests go to the host only if it
 * implements the listener, and public methods let the host change the day, toggle selection mode
 * and read the selection.
 */
package com.bravofen.dunmi.fragment

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.adapter.RecordAdapter
import com.bravofen.dunmi.bean.RecordInfo
import com.bravofen.dunmi.contract.model.RecordDataSource
import com.bravofen.dunmi.contract.view.RecordFragmentView
import com.bravofen.dunmi.presenter.RecordFragmentPresenter
import kotlinx.android.synthetic.main.fragment_record.*

class RecordFragment : BaseFragment(), RecordFragmentView {

    // Implemented by the host context: captured in onAttach and cleared in onDetach, so calls made
    // while detached are dropped.
    interface OnRecordFragmentInteractionListener {

        fun requestPlay(recordId: String, timeMillis: String)

        fun requestRefreshTitle()

    }

    private lateinit var presenter: RecordFragmentPresenter

    // Set only by onRefreshListFail when it shows the error text, so tapping the overlay retries
    // only after such a failure.
    private var recordLoadingLayoutClickable = false

    // Makes only the first successful non-empty refresh auto-play and select the first record;
    // later refreshes leave playback alone.
    private var isFirstVideoPlayed = false

    private var dayOffset = 0

    private var deviceId: String = ""

    private var activityCallback: OnRecordFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            dayOffset = it.getInt(ARG_DAY_OFFSET)
            // Falls back to an empty id when the argument is absent.
            deviceId = it.getString(ARG_DEVICE_ID, "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        presenter = RecordFragmentPresenter(this, deviceId)
        // The presenter is created here, before onViewCreated calls refreshList, and released in
        // onDestroyView, so each new view gets its own presenter.
        return inflater.inflate(R.layout.fragment_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecordList()

        // Retries with refreshList(true), the same call as the first load, but only after a shown
        // failure.
        requireView().findViewById<RelativeLayout>(R.id.recordLoadingLayout).setOnClickListener {
            if (recordLoadingLayoutClickable) {
                //显示加载中
                presenter.refreshList(true)
            }
        }

        //加载视频列表
        presenter.refreshList(true)
    }

    private fun initRecordList() {
        rvRecord.layoutManager = GridLayoutManager(activity, 2)
        rvRecord.adapter = RecordAdapter(this)

        // Keeps up to 6 offscreen item views bound instead of sending them to the recycled pool.
        rvRecord.setItemViewCacheSize(6)

        // Pull-to-refresh calls refreshList(false). Load-more results come back through
        // onLoadMoreRecordsSuccess or onLoadMoreRecordsFail.
        refreshLayout.setOnRefreshListener { presenter.refreshList(false) }

        refreshLayout.setOnLoadMoreListener { presenter.loadMoreRecords() }

    }

    fun refreshRecordsByDayOffset(dayOffset: Int) {
        // The offset is handed to the presenter before the refresh, so the new list is for the new
        // day.
        presenter.changeDayOffset(dayOffset)
        presenter.refreshList(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener never receives play or title requests.
        if (context is OnRecordFragmentInteractionListener) {
            activityCallback = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        activityCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.release()
    }

    override fun onRecordClick(position: Int) {
        //播放视频
        val record = (rvRecord.adapter as RecordAdapter).data[position]
        // Position indexes the adapter's current data, so it must come from the same list that is
        // on screen.
        activityCallback?.requestPlay(record.id, record.timestamp)
    }

    override fun onMediaNotPrepared(recordId: String, position: Int) {
        // Asks the presenter for this record again; the result arrives in onGetOneRecordSuccess
        // with the same position.
        presenter.updateRecord(recordId, position)
    }

    fun refreshTitle() {
        activityCallback?.requestRefreshTitle()
    }

    override fun onRefreshListStarted() {
        tvRecordLoading.setText(R.string.get_record)
        tvRecordLoading.setTextColor(ContextCompat.getColor(
                ApplicationHolder.getApplicationContext(),
                R.color.custom_black))
        recordLoadingLayout.visibility = View.VISIBLE
        animRecordLoading.visibility = View.VISIBLE
        // Raises the overlay and its animation above the list so they are drawn on top.
        recordLoadingLayout.bringToFront()
        animRecordLoading.bringToFront()
        (animRecordLoading.drawable as AnimationDrawable).start()
    }

    override fun onRefreshListSuccess(records: ArrayList<RecordInfo>) {
        rvRecord.visibility = View.VISIBLE
        // Re-enables gestures and clears any earlier no-more-data state, since a fresh first page
        // starts paging over.
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.resetNoMoreData()
        refreshLayout.finishRefresh(true)

        (animRecordLoading.drawable as AnimationDrawable).stop()
        recordLoadingLayout.visibility = View.GONE

        noRecordHint.visibility = View.GONE
        // An empty result goes to showNoMoreRecords, which shows the hint and clears the adapter.
        if (records.size > 0) {
            (rvRecord.adapter as RecordAdapter).setData(records)
            if (!isFirstVideoPlayed) {
                activityCallback?.requestPlay(records[0].id, records[0].timestamp)
                (rvRecord.adapter as RecordAdapter).setCurrentSelectedId(records[0].id)
                (rvRecord.adapter as RecordAdapter).notifyItemChanged(0)
                isFirstVideoPlayed = true
            }
        } else {
            showNoMoreRecords()
        }
    }

    // With isShowToast false, only the list is hidden and the refresh is finished as failed; the
    // overlay is left as it was.
    override fun onRefreshListFail(isShowToast: Boolean) {
        rvRecord.visibility = View.GONE
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.finishRefresh(false)

        if (isShowToast) {
            recordLoadingLayout.visibility = View.VISIBLE
            tvRecordLoading.setText(R.string.get_record_fail)
            tvRecordLoading.setTextColor(ContextCompat.getColor(
                    ApplicationHolder.getApplicationContext(),
                    R.color.custom_red_connect_error))
            (animRecordLoading.drawable as AnimationDrawable).stop()
            animRecordLoading.visibility = View.GONE
            recordLoadingLayoutClickable = true
        }
    }

    override fun onLoadMoreRecordsSuccess(records: ArrayList<RecordInfo>) {
        if (records.size > 0) {
            // A full page may have more after it. With a page size of 20, a page of 20 keeps
            // load-more on, while a page of 12 ends it.
            if (records.size == RecordDataSource.PAGE_SIZE) {
                refreshLayout.finishLoadMore()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            (rvRecord.adapter as RecordAdapter).addData(records, RecordFragmentPresenter.ADD_TYPE.ADD2BACK)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onLoadMoreRecordsFail() {
        refreshLayout.finishLoadMore(false)
    }

    override fun onGetOneRecordSuccess(record: RecordInfo, position: Int) {
        (rvRecord.adapter as RecordAdapter).update(record, position)
    }

    // New records are put at the front, and the hint is hidden only when there is something to
    // show.
    override fun onGetNewRecordsSuccess(records: ArrayList<RecordInfo>) {
        //处理拿到的录像数据
        if (records.size > 0) {
            noRecordHint.visibility = View.GONE
            (rvRecord.adapter as RecordAdapter).addData(records, RecordFragmentPresenter.ADD_TYPE.ADD2FRONT)
        }
    }

    override fun showNoMoreRecords() {
        noRecordHint.visibility = View.VISIBLE
        (rvRecord.adapter as RecordAdapter).setData(arrayListOf())
    }

    fun selectAll() {
        (rvRecord.adapter as RecordAdapter).selectAll()
    }

    fun unSelectAll() {
        (rvRecord.adapter as RecordAdapter).unSelectAll()
    }

    fun getDataCount(): Int {
        return (rvRecord.adapter as RecordAdapter).itemCount
    }

    fun getSelectedCount(): Int {
        return (rvRecord.adapter as RecordAdapter).selectedCount
    }

    fun getSelectList(): ArrayList<RecordInfo> {
        return (rvRecord.adapter as RecordAdapter).selectList
    }

    fun isRecordsEmpty(): Boolean {
        // The hint counts as empty even before the adapter is checked.
        if (noRecordHint.visibility == View.VISIBLE) {
            return true
        }
        return (rvRecord.adapter as RecordAdapter).itemCount == 0
    }

    fun changeSelectMode(selectMode: Boolean) {
        (rvRecord.adapter as RecordAdapter).setSelectMode(selectMode)
        // While selecting, refresh and load-more are off, so the list cannot change under the
        // selection.
        refreshLayout.setEnableRefresh(!selectMode)
        refreshLayout.setEnableLoadMore(!selectMode)
    }

    companion object {
        private const val ARG_DAY_OFFSET = "dayOffset"
        private const val ARG_DEVICE_ID = "deviceId"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment RecordFragment.
         */
        @JvmStatic
        fun newInstance(deviceId: String): RecordFragment {
            return RecordFragment().apply {
                arguments = Bundle().apply {
                    // Inside apply, dayOffset is the new fragment's own field, still 0 here, so
                    // the stored offset is 0.
                    putInt(ARG_DAY_OFFSET, dayOffset)
                    putString(ARG_DEVICE_ID, deviceId)
                }
            }
        }
    }
}
