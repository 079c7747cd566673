/*
 * Drives the record screen end to end: paging, refreshing and switching days, playing and
 * controlling a downloaded clip, saving and sharing it, refetching an unfinished record, the
 * detail tile's badge and the media viewer. Each test logs in and binds a device through
 * AppDriver. Most tests reach the records by tapping the first tile on the device detail screen.
 * The records property reads the adapter behind rvRecord. recordCalls counts logged records
 * requests, so a test can tell whether a gesture reached the server. Fixed screen qualifiers keep
 * the list's size the same on every run.
 */
package com.bravofen.dunmi

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.pili.pldroid.player.widget.PLVideoTextureView
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.bravofen.dunmi.utils.FileUtil
import com.bravofen.dunmi.utils.LocalInfoManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bravofen.dunmi.activity.DeviceDetailActivity
import com.bravofen.dunmi.album.AlbumActivity
import com.bravofen.dunmi.activity.MainActivity
import com.bravofen.dunmi.activity.MediaViewerActivity
import com.bravofen.dunmi.adapter.MediaViewerAdapter
import com.bravofen.dunmi.adapter.RecordAdapter
import com.bravofen.dunmi.fragment.ImageViewerFragment
import com.bravofen.dunmi.fragment.VideoViewerFragment
import com.bravofen.dunmi.record.RecordActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RecordTest {
    private val app = AppDriver()

    @After
    fun tearDown() = app.closeAll()

    /**
     * The property is read fresh from the live adapter on every access, so it reflects pages as
     * they arrive.
     */
    private val records get() = (app.view<RecyclerView>(R.id.rvRecord).adapter as RecordAdapter).data

    /** Logs in, binds Front Door and opens its records from the detail screen. */
    private fun openRecords(): RecordActivity {
        app.login()
        app.bind("x301-0001", "Front Door")
        app.openDevice("Front Door")
        // The first function tile on the detail screen opens the records.
        app.view<RecyclerView>(R.id.rvDeviceFunction).getChildAt(0).performClick()
        // The wait needs both RecordActivity on top and its first page loaded.
        assertTrue(app.waitFor { app.current is RecordActivity && records.isNotEmpty() })
        return app.current as RecordActivity
    }

    /**
     * True when millis falls on today plus offset in the system zone; with offset -1, a timestamp
     * from yesterday afternoon passes.
     */
    private fun day(offset: Long, millis: Long) = java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now().plusDays(offset)

    /**
     * The count covers every records request in the server log, across all devices and days.
     */
    private fun recordCalls() = AppDriver.server.logFile().readLines().count { it.startsWith("GET /v1/app/monitor/records/") }

    @Test
    fun aDaysRecordsPageToTheEndAndAnotherDayShowsItsOwn() {
        openRecords()
        // The first page holds 10 records, all from today, newest first.
        assertEquals(10, records.size)
        assertTrue(records.all { day(0, it.timestamp.toLong()) })
        assertEquals(records.map { it.timestamp.toLong() }.sortedDescending(), records.map { it.timestamp.toLong() })
        val list = app.view<View>(R.id.refreshLayout)
        // Dragging up at the end loads the next page; today has 14 records on the stub, so the
        // second page adds 4.
        app.drag(list, -1500f)
        assertTrue(app.waitFor { records.size == 14 })
        val pages = recordCalls()
        // A further drag at the end makes no request and keeps 14 records, because the list
        // already holds them all.
        app.drag(list, -1500f)
        app.settle(1000)
        assertEquals(14, records.size)
        assertEquals(pages, recordCalls())
        // Scrolling to the top first turns the downward drag into a refresh, which reloads only
        // the first 10.
        app.view<RecyclerView>(R.id.rvRecord).scrollToPosition(0)
        app.settle(200)
        app.drag(list, 1500f)
        assertTrue(app.waitFor { recordCalls() > pages && records.size == 10 })
        // The second date chip is yesterday, which has 3 records.
        app.view<RecyclerView>(R.id.rvDate).getChildAt(1)!!.performClick()
        assertTrue(app.waitFor { records.size == 3 && records.all { day(-1, it.timestamp.toLong()) } })
    }

    private val player get() = app.view<PLVideoTextureView>(R.id.videoView)

    @Test
    fun aRecordDownloadsAndPlaysPausesSeeksMutesReplaysAndGoesFullscreen() {
        openRecords()
        val first = records[0]
        // The first record plays on its own once its file has been downloaded into
        // video/records/<id>.mp4 in the external cache.
        assertTrue(app.waitFor { player.isPlaying && app.view<View>(R.id.ivPause).isShown })
        assertTrue(File(app.current.externalCacheDir, "video/records/${first.id}.mp4").length() > 0)
        // The stub clip lasts 10 seconds.
        assertEquals("00:10", app.view<TextView>(R.id.tvDuration).text.toString())
        app.click(R.id.ivPause)
        assertTrue(app.waitFor { !player.isPlaying && app.view<View>(R.id.ivPlay).isShown })
        app.click(R.id.ivPlay)
        assertTrue(app.waitFor { player.isPlaying })
        val bar = app.view<SeekBar>(R.id.progressBar)
        // Setting progress alone doesn't seek; the seek runs in onStopTrackingTouch, which the
        // test calls through the shadow. Progress is in milliseconds, so 8000 is 8 s.
        bar.progress = 8000
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        assertTrue(app.waitFor { player.currentPosition >= 8000 })
        // the watermark is the record's time plus the position played
        val watermark = { SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).parse(app.view<TextView>(R.id.tvTimeWatermark).text.toString())!!.time }
        // Division by 1000 and multiplication back drop the milliseconds, since the watermark
        // shows whole seconds, and 7000 leaves slack below the 8 s seek. For a timestamp of
        // 1700000000456, the watermark must reach 1700000007000.
        assertTrue(app.waitFor { watermark() >= first.timestamp.toLong() / 1000 * 1000 + 7000 })
        app.click(R.id.ivMute)
        assertEquals(R.drawable.selector_record_mute, shadowOf(app.view<ImageView>(R.id.ivMute).drawable).createdFromResId)
        // After the rest of the 10 s clip plays out, replay is shown and playback has stopped.
        assertTrue(app.waitFor { app.view<View>(R.id.ivReplay).isShown && !player.isPlaying })
        app.click(R.id.ivReplay)
        // Replay restarts from the beginning, so the position is back below the seek point.
        assertTrue(app.waitFor { player.isPlaying && player.currentPosition < 8000 })
        app.click(R.id.ivFullScreen)
        // Fullscreen hides the toolbar; back then leaves fullscreen without closing
        // RecordActivity.
        assertTrue(app.waitFor { !app.view<View>(R.id.toolbar).isShown })
        app.current.onBackPressed()
        assertTrue(app.waitFor { app.view<View>(R.id.toolbar).isShown && app.current is RecordActivity })
        // another screen over it, then back: the record loads again and plays
        app.launch(AlbumActivity::class.java) { putExtra("deviceId", "x301-0001") }
        // Finishing the album screen brings RecordActivity back, and the record loads and plays
        // again.
        app.current.finish()
        assertTrue(app.waitFor { app.current is RecordActivity && player.isPlaying })
    }

    @Test
    fun thePlayingRecordSavesToTheAlbumAndShares() {
        openRecords()
        assertTrue(app.waitFor { player.isPlaying })
        val count = LocalInfoManager.getAlbumCount("x301-0001")
        app.click(R.id.ivSave)
        assertTrue(app.waitFor { app.toast() == "保存成功" })
        assertEquals(count + 1, LocalInfoManager.getAlbumCount("x301-0001"))
        // The album folder must hold exactly one mp4, and its length must equal the cached clip's.
        val saved = File(FileUtil.getAlbumDir("x301-0001")!!).listFiles()!!.single { it.name.endsWith(".mp4") }
        assertEquals(File(app.current.externalCacheDir, "video/records/${records[0].id}.mp4").length(), saved.length())

        app.click(R.id.ivToolbarShare)
        // Sharing starts a chooser whose EXTRA_INTENT carries the actual share intent.
        val chooser = shadowOf(app.current).peekNextStartedActivity()
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/mp4", share.type)
        // The stream URI goes through the app's content provider authority, not a plain file path.
        assertEquals("com.bravofen.dunmi.provider", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)
        // another record is chosen: until its file is here, there is nothing to save
        app.view<RecyclerView>(R.id.rvRecord).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.root).performClick()
        app.click(R.id.ivSave)
        assertEquals("视频未准备好", app.toast())
    }

    @Test
    fun aRecordNotReadyYetIsFetchedAgainWhenTapped() {
        openRecords()
        // On the stub, r1-12 is the record with status "0".
        val position = records.indexOfFirst { it.id == "r1-12" }
        assertEquals("0", records[position].status)
        val list = app.view<RecyclerView>(R.id.rvRecord)
        // Scrolling first makes sure a view holder exists; findViewHolderForAdapterPosition gives
        // null for positions not laid out.
        list.scrollToPosition(position)
        app.settle(200)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.root).performClick()
        // The tap asks the server for that one record again, and it comes back with status "1" and
        // a thumbnail.
        assertTrue(app.waitFor { records[position].status == "1" && records[position].thumb.isNotEmpty() })
    }

    @Test
    fun theDetailTileCountsTheRecordsSinceTheLastVisit() {
        app.login()
        app.bind("x301-0002", "Back Yard")
        app.openDevice("Back Yard")
        val tiles = app.view<RecyclerView>(R.id.rvDeviceFunction)
        val badge = { tiles.getChildAt(0).findViewById<TextView>(R.id.tvMessageCount) }
        // The badge on the records tile shows 3 new records for Back Yard.
        assertTrue(app.waitFor { badge().isShown && badge().text.toString() == "3" })
        tiles.getChildAt(0).performClick()
        assertTrue(app.waitFor { app.current is RecordActivity })
        app.current.finish()
        assertTrue(app.waitFor { app.current is DeviceDetailActivity })
        app.current.finish()
        assertTrue(app.waitFor { app.current is MainActivity })
        // After the records were visited, the badge is hidden on return; settle gives the count
        // request time to answer before the check.
        app.openDevice("Back Yard")
        app.settle(1000)
        assertTrue(!badge().isShown)
    }

    @Test
    fun theMediaViewerShowsARecordsVideoAndPictureAndSavesTheVideo() {
        app.login()
        app.bind("x301-0001", "Front Door")
        app.launch(MediaViewerActivity::class.java) {
            putExtra("deviceId", "x301-0001")
            putExtra("recordId", "r1-05")
        }
        val pager = app.view<ViewPager>(R.id.viewPager)
        // The viewer has two pages for this record, the video and the picture.
        assertTrue(app.waitFor { pager.adapter?.count == 2 })
        // The cast gives null while the current fragment isn't the video page.
        val video = { (pager.adapter as MediaViewerAdapter).currentFragment as? VideoViewerFragment }
        assertTrue(app.waitFor { video() != null && app.view<View>(R.id.ivShare).isShown })
        val player = video()!!.requireView().findViewById<PLVideoTextureView>(R.id.videoView)
        assertTrue(app.waitFor { player.isPlaying })
        // The download button saves the video into the device's album.
        video()!!.requireView().findViewById<View>(R.id.ivDownload).performClick()
        assertTrue(app.waitFor { app.toast() == "保存成功" })
        assertTrue(File(FileUtil.getAlbumDir("x301-0001")!!).listFiles()!!.any { it.name.endsWith(".mp4") })
        // Page 1 is the picture.
        pager.currentItem = 1
        assertTrue(app.waitFor { (pager.adapter as MediaViewerAdapter).currentFragment is ImageViewerFragment })
    }
}
