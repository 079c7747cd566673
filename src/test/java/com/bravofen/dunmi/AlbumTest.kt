/*
 * Robolectric tests of a device's album. AppDriver drives the screens while each test writes real
 * picture and video files into one device's album folder. Tests then check the list, selection,
 * viewers and deletion against both the adapter's data and the folder itself. setUp empties the
 * folder before each test, and tearDown closes all activities and restores the time zone. fill()
 * must run before album(), because album() waits for exactly five rows.
 */
package com.bravofen.dunmi

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bravofen.dunmi.activity.DeviceDetailActivity
import com.bravofen.dunmi.album.AlbumActivity
import com.bravofen.dunmi.album.AlbumAdapter
import com.bravofen.dunmi.albumviewer.AlbumImageActivity
import com.bravofen.dunmi.albumviewer.AlbumVideoActivity
import com.bravofen.dunmi.utils.AlbumFileManager
import com.bravofen.dunmi.utils.FileUtil
import com.bravofen.dunmi.utils.LocalInfoManager
import com.pili.pldroid.player.widget.PLVideoTextureView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.util.TimeZone

/**
 * The qualifiers fix a 360×640 dp xhdpi screen, so the grid positions compared in the tile test
 * come out the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AlbumTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver and activity
     * stack.
     */
    private val app = AppDriver()
    /**
     * Built with the same helper fill() uses to name files, so the files written here land in the
     * folder this test clears and reads.
     */
    private val dir = File(FileUtil.getAlbumDir(DEVICE)!!)
    /**
     * Kept so tearDown can undo the zone the first test sets.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // The folder outlives the test instance, so files of an earlier test are removed here.
        dir.deleteRecursively()
        dir.mkdirs()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        // Empties the driver's stack so the next test starts with no activity.
        app.closeAll()
        TimeZone.setDefault(zone)
    }

    /** Three pictures and two videos, named and dated as the snapshot and record jobs save them; newest first: P V P P V. */
    private fun fill(): List<File> = listOf(false, true, false, false, true).mapIndexed { i, video ->
        val time = 1_600_000_500_000L - i * 60_000L
        // Times step back a minute per index: index 0 is 1,600,000,500,000 ms and index 4 is
        // 1,600,000,260,000, so creation order is newest-first order.
        File(FileUtil.createAlbumFilePath(DEVICE, time, video)).apply {
            // Videos are copies of the stub server's ten-second sample; pictures are 16×9 JPEGs.
            if (video) File("stubs/server/media/sample.mp4").copyTo(this)
            else FileOutputStream(this).use { Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // Keeps the file date equal to the time in the name.
            setLastModified(time)
        }
    }

    /**
     * Only the rows the RecyclerView has laid out, unlike shown(), which reads the adapter's whole
     * list.
     */
    private fun rows(): List<View> {
        val list = app.view<RecyclerView>(R.id.rvAlbum)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The file names the album's list holds. */
    private fun shown(): List<String> = (app.view<RecyclerView>(R.id.rvAlbum).adapter as AlbumAdapter).getData().map { File(it.path).name }

    @Test
    fun theAlbumTileListsPicturesAndVideosNewestFirst() {
        // a zone half an hour off UTC, which a duration must not take
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        // fill() runs before login, so the album already has five files when the tile opens it.
        val files = fill()
        app.login()
        app.bind(DEVICE, "Front Door")
        // Raises the device's album count to one, which the tile's badge shows below.
        LocalInfoManager.addAlbumCount(DEVICE)
        app.openDevice("Front Door")
        // Child 1 of the function grid is the album tile here.
        val tile = app.view<RecyclerView>(R.id.rvDeviceFunction).getChildAt(1)
        assertEquals("1", tile.findViewById<TextView>(R.id.tvMessageCount).text.toString())
        tile.performClick()
        assertTrue(app.waitFor { app.current is AlbumActivity && rows().size == 5 })
        assertEquals(files.map { it.name }, shown())
        // Video icons follow fill's P V P P V pattern.
        assertEquals(listOf(false, true, false, false, true), rows().map { it.findViewById<View>(R.id.ivAlbumTypeVideo).isShown })
        // the sample video's movie header says 10 s
        assertEquals(listOf("00:10", "00:10"), rows().filter { it.findViewById<View>(R.id.tvVideoDuration).isShown }.map { it.findViewById<TextView>(R.id.tvVideoDuration).text.toString() })
        // three to a line
        assertTrue(app.waitFor { rows().map { it.top }.let { t -> t[0] == t[2] && t[2] < t[3] && t[3] == t[4] } })
        // Returning from the album clears the badge, as the last check shows.
        app.current.onBackPressed()
        assertTrue(app.waitFor { app.current is DeviceDetailActivity })
        assertTrue(!app.view<RecyclerView>(R.id.rvDeviceFunction).getChildAt(1).findViewById<View>(R.id.tvMessageCount).isShown)
    }

    /** Opens the album of [DEVICE] as its detail screen's tile does and waits for the list. */
    private fun album() {
        // Opens the album straight from the device id extra, with no login or binding.
        app.launch(AlbumActivity::class.java) { putExtra("deviceId", DEVICE) }
        assertTrue(app.waitFor { rows().size == 5 })
    }

    /** Deletes after the confirmation, which the album asks with the platform's dialog and the viewers with AppCompat's. */
    private fun confirm() {
        val dialog = ShadowDialog.getLatestDialog()
        ((dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE) ?: (dialog as androidx.appcompat.app.AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)).performClick()
        // Runs the looper and the stack so the delete, and any viewer that finishes, take effect
        // before the caller checks.
        app.follow()
    }

    /** The album folder's files, newest first (their names are their times). */
    private fun onDisk() = dir.list()!!.sortedDescending()

    @Test
    fun selectModeDeletesTheChosenFilesAfterTheConfirmation() {
        val files = fill()
        album()
        // A long press enters select mode with row 0 chosen.
        rows()[0].performLongClick()
        assertTrue(app.waitFor { rows()[3].findViewById<View>(R.id.ivCheckBtn).isShown })
        // In select mode a tap adds row 3, so two files are chosen.
        rows()[3].performClick()
        assertEquals(app.current.getString(R.string.select_title_2, 2), app.view<TextView>(R.id.tvToolbarTitle).text.toString())
        app.click(R.id.tvDeleteBottom)
        confirm()
        assertTrue(app.waitFor { rows().size == 3 })
        // Files 0 and 3 are gone; the rest keep their order.
        assertEquals(listOf(files[1], files[2], files[4]).map { it.name }, shown())
        // The list and the folder must agree in both names and order.
        assertEquals(shown(), onDisk())
        app.click(R.id.ivToolbarSelect)
        // After these two taps the title counts all three remaining files as chosen.
        app.click(R.id.ivToolbarSelect)
        assertEquals(app.current.getString(R.string.select_title_2, 3), app.view<TextView>(R.id.tvToolbarTitle).text.toString())
        app.click(R.id.tvDeleteBottom)
        confirm()
        // An emptied list switches to the empty layout.
        assertTrue(app.waitFor { app.view<View>(R.id.layoutListEmpty).isShown })
        assertEquals(emptyList<String>(), onDisk())
        assertEquals(emptyList<String>(), shown())
    }

    @Test
    fun aFileThatCannotBeDeletedFailsTheDelete() {
        val files = fill()
        album()
        rows()[0].performLongClick()
        // The chosen file vanishes from disk after selection, so deleting its path fails and the
        // album shows its failure toast.
        files[0].delete()
        app.click(R.id.tvDeleteBottom)
        confirm()
        assertTrue(app.waitFor { ShadowToast.getTextOfLatestToast() == "删除失败" })
    }

    @Test
    fun aPictureSwipesSharesAndIsDeleted() {
        val files = fill()
        album()
        // a tap while the list lays out anew has no row and opens nothing
        (app.view<RecyclerView>(R.id.rvAlbum).adapter as AlbumAdapter).notifyDataSetChanged()
        rows()[2].performClick()
        // Lets any started activity come up, so the next check proves the tap opened nothing.
        app.follow()
        assertTrue(app.current is AlbumActivity)
        // Once layout has settled, the same row (files[2]) opens the picture viewer.
        rows()[2].performClick()
        assertTrue(app.waitFor { app.current is AlbumImageActivity && app.view<TextView>(R.id.title_tv).text == files[2].name })
        // The pager holds only pictures (files 0, 2 and 3), so page 2 is files[3].
        app.view<ViewPager>(R.id.imagePager).currentItem = 2
        assertEquals(files[3].name, app.view<TextView>(R.id.title_tv).text.toString())
        app.click(R.id.share_btn)
        // Sharing goes through a chooser; its wrapped intent carries the JPEG type and a Uri under
        // the app's provider authority.
        assertTrue(app.waitFor { shadowOf(app.current).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER })
        val share = shadowOf(app.current).peekNextStartedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/jpeg", share.type)
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.bravofen.dunmi.provider", uri.authority)
        assertTrue(uri.path!!.endsWith("/" + files[3].name))
        app.click(R.id.delete_btn)
        confirm()
        assertTrue(app.waitFor { app.current is AlbumActivity })
        // Only files[3] is gone, and the viewer has returned to the album.
        assertEquals(files.minus(files[3]).map { it.name }, shown())
        assertEquals(shown(), onDisk())
    }

    @Test
    fun aVideoPlaysPausesSeeksMutesGoesFullscreenSharesAndIsDeleted() {
        val files = fill()
        album()
        // Row 4 is files[4], the older video.
        rows()[4].performClick()
        assertTrue(app.waitFor { app.current is AlbumVideoActivity && app.view<TextView>(R.id.tvDuration).text == "00:10" })
        val video = app.view<PLVideoTextureView>(R.id.videoView)
        assertTrue(app.waitFor { video.isPlaying && app.view<SeekBar>(R.id.seekBar).progress > 0 })
        app.click(R.id.cbPlay)
        assertTrue(app.waitFor { !video.isPlaying })
        val seekBar = app.view<SeekBar>(R.id.seekBar)
        // Setting progress in code reports fromUser false, so the listener is then called by hand,
        // as a user drag would call it.
        seekBar.progress = 5000
        shadowOf(seekBar).onSeekBarChangeListener.run { onProgressChanged(seekBar, 5000, true); onStopTrackingTouch(seekBar) }
        // Progress is in milliseconds: 5000 shows as 00:05.
        assertTrue(app.waitFor { video.currentPosition == 5000L && app.view<TextView>(R.id.tvProgress).text == "00:05" })
        app.click(R.id.cbPlay)
        assertTrue(app.waitFor { video.isPlaying && video.currentPosition > 5000 })
        app.click(R.id.ivMute)
        // Mute swaps the button's drawable to the mute selector.
        assertEquals(R.drawable.selector_album_video_mute, shadowOf(app.view<ImageView>(R.id.ivMute).drawable).createdFromResId)
        app.click(R.id.ivFullScreen)
        // Full screen hides the toolbar, and back leaves full screen before leaving the screen.
        assertTrue(app.waitFor { !app.view<View>(R.id.toolbar).isShown })
        app.current.onBackPressed()
        assertTrue(app.waitFor { app.view<View>(R.id.toolbar).isShown })
        app.click(R.id.local_share)
        val share = shadowOf(app.current).peekNextStartedActivity().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/mp4", share.type)
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!.endsWith("/" + files[4].name))
        app.click(R.id.local_delete)
        confirm()
        assertTrue(app.waitFor { app.current is AlbumActivity })
        // dropLast(1) removes files[4], the deleted video.
        assertEquals(files.dropLast(1).map { it.name }, shown())
        assertEquals(shown(), onDisk())
    }

    @Test
    fun anEmptyAlbumShowsItsEmptyStateAndHasNothingToSelect() {
        // No fill(): setUp left the folder empty.
        app.launch(AlbumActivity::class.java) { putExtra("deviceId", DEVICE) }
        assertTrue(app.waitFor { app.view<View>(R.id.layoutListEmpty).isShown })
        // With nothing listed, select shows a toast instead of entering select mode.
        app.click(R.id.ivToolbarSelect)
        assertEquals(app.current.getString(R.string.edit_not_data), ShadowToast.getTextOfLatestToast())
        assertFalse(app.view<View>(R.id.layoutBottomDelete).isShown)
        // the picture viewer of an album emptied meanwhile shows no picture
        app.launch(AlbumImageActivity::class.java) { putExtra("deviceId", DEVICE); putExtra("path", File(dir, "1.jpg").path) }
        // Gives the viewer time to load a path that does not exist; the check is only that it
        // stays on top.
        app.settle()
        assertTrue(app.current is AlbumImageActivity)
    }

    @Test
    fun picturesAndVideosAreTheDevicesJpgPngAndMp4FilesNewestFirst() {
        val files = fill()
        // 100,000 ms newer than fill's newest file, so it should come first.
        val png = File(dir, "1600000600000.png").apply { writeBytes(files[0].readBytes()); setLastModified(1_600_000_600_000L) }
        // Not a jpg, png or mp4 file, so it must be left out.
        File(dir, "notes.txt").writeText("not a picture")
        // A picture in another device's folder must not show up in this device's album.
        File(FileUtil.createAlbumFilePath("x301-0002", 1_600_000_700_000L, false)).writeBytes(files[0].readBytes())
        val album = AlbumFileManager.getAllFile(DEVICE)
        assertEquals((listOf(png) + files).map { it.path }, album.map { it.path })
        // Only the mp4 files count as videos; the png counts as a picture.
        assertEquals(listOf(false, false, true, false, false, true), album.map { it.isVideo })
        // getImageFile gives the same pictures in the same order, without the videos.
        assertEquals(album.filter { !it.isVideo }.map { it.path }, AlbumFileManager.getImageFile(DEVICE).map { it.path })
    }

    companion object {
        /**
         * Must name a device in the stub server's data, since bind looks up its QR text by this
         * id.
         */
        const val DEVICE = "x301-0001"
    }
}
