/*
 * Checks record rules below the screens: the time range asked for a chosen day, the cache path
 * built from a clip URL, how a download ends, and the per-device record counters. The tests drive
 * real presenters and utilities against the stub server through AppDriver. Some tests read the
 * server's request log to see exactly what was sent. tearDown calls AppDriver.closeAll after every
 * test.
 */
package com.bravofen.dunmi

import com.bravofen.dunmi.bean.RecordInfo
import com.bravofen.dunmi.contract.view.DownloadView
import com.bravofen.dunmi.contract.view.RecordFragmentView
import com.bravofen.dunmi.presenter.RecordFragmentPresenter
import com.bravofen.dunmi.utils.FilePathGenerator
import com.bravofen.dunmi.utils.LocalInfoManager
import com.bravofen.dunmi.utils.MP4DownloadTask
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class RecordRulesTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.closeAll()

    /** A view that keeps what the presenter hands it. */
    private class Records : RecordFragmentView {
        // Stays null until onRefreshListSuccess runs, so waiting for non-null means the refresh
        // delivered its records; every other callback is ignored.
        var list: ArrayList<RecordInfo>? = null
        override fun onRefreshListStarted() {}
        override fun onRefreshListSuccess(records: ArrayList<RecordInfo>) { list = records }
        override fun onRefreshListFail(isShowToast: Boolean) {}
        override fun onMediaNotPrepared(recordId: String, position: Int) {}
        override fun onLoadMoreRecordsSuccess(records: ArrayList<RecordInfo>) {}
        override fun onLoadMoreRecordsFail() {}
        override fun showNoMoreRecords() {}
        override fun onGetNewRecordsSuccess(records: ArrayList<RecordInfo>) {}
        override fun onRecordClick(position: Int) {}
        override fun onGetOneRecordSuccess(record: RecordInfo, position: Int) {}
    }

    @Test
    fun aDayIsAskedForFromItsMidnightToItsLastSecond() {
        app.login()
        app.bind("x301-0002", "Back Yard")
        val view = Records()
        val presenter = RecordFragmentPresenter(view, "x301-0002")
        // An offset of -2 picks the day before yesterday; refreshList(false) then asks the server
        // for that whole day.
        presenter.changeDayOffset(-2)
        presenter.refreshList(false)
        assertTrue(app.waitFor { view.list != null })
        // The last logged records request for this device is used, so earlier requests in the same
        // run don't affect the check.
        val path = AppDriver.server.logFile().readLines().last { it.startsWith("GET /v1/app/monitor/records/x301-0002/") }
        // Splitting "GET /v1/app/monitor/records/x301-0002/A-B" on "/" puts "A-B" at index 6, and
        // splitting that on "-" gives the start and end as Longs.
        val (start, end) = path.split("/")[6].split("-").map { it.toLong() }
        val day = LocalDate.now().minusDays(2).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The milliseconds of the moment of the call are left in both ends.
        assertEquals(day, start - start % 1000)
        // The end must be 23:59:59 of that day in the system zone; subtracting end % 1000 drops
        // the carried milliseconds, so 1234567890123 compares as 1234567890000.
        assertEquals(LocalDate.now().minusDays(2).atTime(LocalTime.of(23, 59, 59)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), end - end % 1000)
        // The stub server has exactly one record for this device on that day.
        assertEquals(1, view.list!!.size)
    }

    @Test
    fun aRecordsUrlNamesItsCacheFile() {
        // FilePathGenerator works from the URL's path segments; "clips" and "c1" become the folder
        // and the file name under video/ in the external cache.
        val parts = "http://localhost/media/clips/c1".split("/")
        val cached = File(RuntimeEnvironment.getApplication().externalCacheDir, "video/clips/c1.mp4")
        cached.delete()
        // The save path is the cache file plus ".temp", and it is the same whether or not the
        // finished file exists yet.
        assertEquals(cached.absolutePath + ".temp", FilePathGenerator.getMP4FileSavePath(parts))
        // The lookup gives an empty string while the file is absent and the absolute path once it
        // exists.
        assertEquals("", FilePathGenerator.findMP4FileExternalStorage(parts))
        cached.parentFile!!.mkdirs()
        cached.writeText("x")
        assertEquals(cached.absolutePath, FilePathGenerator.findMP4FileExternalStorage(parts))
        cached.delete()
    }

    /** What a download reports: the finished file, or null when cancelled ([cancel]: at once). */
    private fun download(url: String, temp: File, cancel: Boolean = false): String? {
        // The empty string means no answer yet; onDownloadComplete sets the path and
        // onDownloadCancel sets null, so waitFor ends on whichever callback comes first.
        var result: String? = ""
        MP4DownloadTask(url, temp.absolutePath, object : DownloadView {
            override fun onDownloadComplete(filePath: String) { result = filePath }
            override fun onDownloadCancel() { result = null }
        }).apply { start(); if (cancel) cancel() }
        assertTrue(app.waitFor { result != "" })
        return result
    }

    @Test
    fun aDownloadWritesTheWholeFileThenDropsTheTemporaryNameUnlessCancelled() {
        val temp = File(RuntimeEnvironment.getApplication().cacheDir, "video/records/r1-07.mp4.temp")
        val done = download(AppDriver.server.baseUrl() + "media/records/r1-07.mp4", temp)
        // Completion reports the temporary path with its ".temp" suffix removed.
        assertEquals(temp.absolutePath.removeSuffix(".temp"), done)
        // The stub serves its sample clip for this record URL, and the downloaded bytes must match
        // it exactly.
        assertEquals(File("stubs/server/media/sample.mp4").readBytes().toList(), File(done!!).readBytes().toList())
        assertFalse(temp.exists())
        // A URL with no file on the stub server ends in onDownloadCancel, which makes the helper
        // return null just like a cancelled download.
        assertEquals(null, download(AppDriver.server.baseUrl() + "media/none/nothing.mp4", File(temp.parent, "nothing.mp4.temp")))
        assertEquals(null, download(AppDriver.server.baseUrl() + "media/records/r1-07.mp4", File(temp.parent, "cancelled.mp4.temp"), cancel = true))
    }

    @Test
    fun newRecordsAddUpAndTheNextCountStartsAfterTheNewest() {
        // Counts for one device add up, so 3 and then 2 give 5.
        LocalInfoManager.addRecordCount("d", 3)
        LocalInfoManager.addRecordCount("d", 2)
        assertEquals(5, LocalInfoManager.getRecordCount("d"))
        // The stored time reads back 1000 ms later, 5000 giving 6000, so the next count starts
        // after the newest record.
        LocalInfoManager.setLastRecordTimeMillis("d", 5000)
        assertEquals(6000, LocalInfoManager.getLastRecordTimeMillis("d"))
        // Clearing with 0 sets the count back to 0.
        LocalInfoManager.clearRecordCount("d", 0)
        assertEquals(0, LocalInfoManager.getRecordCount("d"))
    }
}
