/*
 * Drives the device detail screen for one deviceId. It saves a rendered frame as an album JPEG,
 * shows a cached device screenshot, ticks a clock watermark and counts records since the last one
 * seen. Results update LocalInfoManager values keyed by deviceId and then reach the
 * DeviceDetailView on the main thread. Loads and the timer are held in disposables that release
 * stops. The newest record time saved by requestRecordCount sets where the next call's time range
 * starts.
 */
package com.bravofen.dunmi.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.StaticData
import com.bravofen.dunmi.bean.RecordInfo
import com.bravofen.dunmi.contract.model.RecordDataSource
import com.bravofen.dunmi.contract.view.DeviceDetailView
import com.bravofen.dunmi.media.render.RenderManager
import com.bravofen.dunmi.modelimpl.RecordDataSourceImpl
import com.bravofen.dunmi.proto.RecordBean
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler
import com.bravofen.dunmi.utils.FileUtil
import com.bravofen.dunmi.utils.LocalInfoManager
import com.bravofen.dunmi.utils.ScreenshotCacheManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class DeviceDetailPresenter(private val deviceDetailView: DeviceDetailView,
                            private val deviceId: String) {

    private val recordDataSource: RecordDataSource = RecordDataSourceImpl()

    /**
     * The timer is held apart from compositeDisposable, so stopTimeWatermark can stop it on its
     * own while loads continue.
     */
    private var timeWatermarkTask: Disposable? = null

    private val compositeDisposable = CompositeDisposable()

    fun snapshot() {
        RenderManager.snapshot {
            // Writing the JPEG and scaling the preview run on a new thread, not inside the
            // RenderManager callback; the view is called back on the main thread.
            thread {
                try {
                    val snapshotPath = FileUtil.createAlbumFilePath(deviceId, System.currentTimeMillis(), false)
                    // An empty path means no album file could be created, so nothing is written
                    // and the view is told the snapshot failed.
                    if (!TextUtils.isEmpty(snapshotPath)) {
                        FileOutputStream(snapshotPath).use { fos ->
                            it.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            fos.flush()
                        }
                        // This keeps the aspect ratio at 300 pixels wide using integer division: a
                        // 1920x1080 frame gives 300 * 1080 / 1920 = 168. A zero width throws here,
                        // and the catch below reports the failure.
                        val previewHeight = 300 * it.height / it.width
                        val preview = Bitmap.createScaledBitmap(it, 300, previewHeight, false)
                        // The file is registered only after the JPEG stream is flushed and closed,
                        // so the media entry points at a complete file.
                        notifyAlbumNewFile(snapshotPath)
                        // Counted first, as the view reads the count on the main thread.
                        LocalInfoManager.addAlbumCount(deviceId)
                        AndroidSchedulers.mainThread().scheduleDirect { deviceDetailView.onSnapshotSuccess(preview, snapshotPath) }
                    } else {
                        AndroidSchedulers.mainThread().scheduleDirect { deviceDetailView.onSnapshotFail() }
                    }
                } catch (e: Exception) {
                    // Any failure in writing, scaling or registering ends in onSnapshotFail,
                    // posted to the main thread.
                    e.printStackTrace()
                    AndroidSchedulers.mainThread().scheduleDirect { deviceDetailView.onSnapshotFail() }
                }
            }
        }
    }

    private fun notifyAlbumNewFile(path: String) {
        val values = ContentValues(4)
        // The date taken is the time of the insert, not the time the frame was rendered.
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis())
        values.put(MediaStore.Images.ImageColumns.DATA, path)
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        if (Build.MODEL != "HM 1SC") { // no media store insert on this model
            ApplicationHolder.getApplicationContext()
                .contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        }
    }

    /**
     * 加载缓存的设备截图
     */
    fun requestScreenshot() {
        val path = ScreenshotCacheManager.getScreenshotPath(deviceId)
        // With no cached file, nothing is loaded and the view is not called.
        if (File(path).exists()) {
            compositeDisposable.add(Flowable.just(deviceId)
                .subscribeOn(Schedulers.io())
                .map {
                    // The file is decoded off the main thread. If decodeFile returns null, the
                    // stream ends in the error consumer, which only prints it.
                    BitmapFactory.decodeFile(path)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        deviceDetailView.updateSurfaceHolder(it)
                    },
                    Consumer { it.printStackTrace() }
                ))
        }
    }

    /**
     * 显示时间水印
     */
    fun showTimeWatermark() {
        // Disposing the earlier timer first means repeated calls never leave two tickers updating
        // the watermark.
        timeWatermarkTask?.dispose()
        // The first tick comes after 2 seconds, then one each second. The emitted count is unused,
        // and each tick formats the current time instead.
        timeWatermarkTask = Flowable.interval(2, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    val timestamp = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()).format(Date())
                    deviceDetailView.updateWatermark(timestamp)
                },
                Consumer { it.printStackTrace() }
            )
    }

    fun requestRecordCount() {
        // In sorting, we need to put the latest record in the front of the list, and the oldest in the rear
        compositeDisposable.add(recordDataSource.getRecords(deviceId, getFormatDate(),1,
                StaticData.recordAlarmType, StaticData.recordMediaType)
            .map { generateRecordList(it.recordList) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    APIExceptionNormalHandler(it).handle()
                },
                onNext = {
                    sortRecordListWithTimestamp(it)
                    LocalInfoManager.addRecordCount(deviceId, it.size)
                    Log.i("mumu", "count=" + it.size)
                    if (it.size > 0) {
                        // After the descending sort, index 0 is the newest record. Saving its time
                        // makes the next getFormatDate range start there instead of at midnight.
                        // An empty list leaves the stored time unchanged.
                        LocalInfoManager.setLastRecordTimeMillis(deviceId, it[0].timestamp.toLong())
                    }
                    deviceDetailView.onRecordCountGet()
                }
            ))
    }

    private fun sortRecordListWithTimestamp(records: ArrayList<RecordInfo>) {
        // Comparing o2 to o1 on the numeric value puts the newest first: timestamps 100, 300, 200
        // end as 300, 200, 100. Comparing as Long avoids string order, where "99" would come after
        // "100".
        records.sortWith(Comparator { o1, o2 -> o2.timestamp.toLong().compareTo(o1.timestamp.toLong()) })
    }

    private fun generateRecordList(recordList: List<RecordBean>) : ArrayList<RecordInfo> {
        val records = ArrayList<RecordInfo>(recordList.size)
        recordList.forEach {
            val recordId = it.recordId
            val timestamp = it.timestamp
            val type = it.type
            // the thumbnail is only used when the status is 1
            val thumb =
                if (it.status == "1" && !TextUtils.isEmpty(it.thumb)) it.thumb
                else ""
            val status = it.status
            val mime = it.mime
            val recordInfo = RecordInfo(recordId, timestamp, type, thumb, status, mime)
            records.add(recordInfo)
        }
        // A new list is returned, separate from the one filled above.
        return ArrayList(records)
    }

    /**
     * Time range in millis: "start-end"
     *
     * start is the last record time, or 0:0:0 today if there is none; end is 23:59:59 today
     */
    private fun getFormatDate(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val lastRecordTimeMillis = LocalInfoManager.getLastRecordTimeMillis(deviceId)
        val start: String
        if (lastRecordTimeMillis == 0L) {
            // When the stored last record time is 0, the range starts at local midnight today.
            start = calendar.time.time.toString()
        } else {
            start = lastRecordTimeMillis.toString()
        }
        // The same Calendar is moved to the last millisecond of the same day, so end is today's
        // 23:59:59.999 whatever start is.
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val end = calendar.time.time
        // Both ends are epoch millis joined by a hyphen, so a start of 1000 and an end of 86399999
        // give "1000-86399999".
        return "$start-$end"
    }

    fun clearRecordCount() {
        LocalInfoManager.clearRecordCount(deviceId, 0)
    }

    fun clearAlbumCount() {
        // This resets the count that snapshot raises through addAlbumCount.
        LocalInfoManager.setAlbumCount(deviceId, 0)
    }

    fun release() {
        // The watermark timer and the screenshot and record loads are stopped here. The snapshot
        // thread is not cancelled.
        stopTimeWatermark()
        // clear is used instead of dispose, so the presenter can start new loads after release.
        compositeDisposable.clear()
    }

    fun stopTimeWatermark() {
        timeWatermarkTask?.dispose()
    }
}
