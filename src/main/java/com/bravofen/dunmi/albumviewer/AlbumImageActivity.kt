/*
 * Shows a device's album images full screen in a swipeable pager and lets the user share or delete
 * the image on screen. It opens on the image whose path came in the intent. On creation the
 * activity hands the device id to the presenter, which calls back onGetAlbumFileSuccess on the
 * main thread; that fills the list the inner adapter reads, picks the start page and sets the
 * title. currentAlbumData holds the entry on screen and the page listener keeps it current; share
 * and delete act only on it. A successful delete returns the removed image's album position with
 * RESULT_OK.
 */
package com.bravofen.dunmi.albumviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.activity.BaseActivity
import com.bravofen.dunmi.bean.AlbumDataBean
import com.bravofen.dunmi.utils.AlbumFileManager
import com.bravofen.dunmi.utils.ToastUtil
import com.bravofen.dunmi.view.PhotoView

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

class AlbumImageActivity : BaseActivity(), AlbumImageView {
    private lateinit var presenter: AlbumImagePresenter
    /**
     * Backing list for the pager adapter and the page listener; it is only ever appended to, so
     * page positions map straight onto its indices.
     */
    private val albumList = ArrayList<AlbumDataBean>()
    internal lateinit var imagePager: ViewPager
    private var tvTitle: TextView? = null
    /**
     * Path of the image to open first, read from the intent's "path" extra; a null or unmatched
     * path falls back to the first image.
     */
    private var path: String? = null
    /**
     * Entry on screen, or null before the scan delivers or when it finds no image; with null,
     * share does nothing and delete reports the file as missing.
     */
    internal var currentAlbumData: AlbumDataBean? = null
    internal var deviceId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(R.layout.activity_album_image)
        presenter = AlbumImagePresenter(this)
        initView()
        path = intent.getStringExtra("path")
        Log.i("mumu", "path=${path}")
        deviceId = intent.getStringExtra("deviceId") ?: ""
        // Without a device id there is no album to scan, so the screen closes at once and the
        // presenter is never asked.
        if (TextUtils.isEmpty(deviceId)) {
            finish()
        } else {
            presenter.getAlbumImage(deviceId)
        }
    }

    private fun initView() {
        findViewById<View>(R.id.title_layout).setBackgroundResource(R.color.black)
        findViewById<ImageView>(R.id.back_btn).setImageResource(R.drawable.back_white)
        tvTitle = findViewById<TextView>(R.id.title_tv)?.apply {
            setTextColor(Color.WHITE)
        }
        imagePager = findViewById(R.id.imagePager)
        val picAdapter = PicAdapter(this)
        // The adapter starts with an empty list; pages appear only after onGetAlbumFileSuccess
        // fills albumList and notifies it.
        imagePager.adapter = picAdapter
        findViewById<View>(R.id.share_btn).setOnClickListener {
            currentAlbumData?.let {
                // The path is wrapped in a stream so that an exception thrown while building or
                // starting the share intent goes to the error handler, which toasts instead of
                // crashing; inside the first handler, it is that path.
                Flowable.just(it.path)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.type = "image/jpeg"
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                val shareUri =
                                    FileProvider.getUriForFile(
                                        this@AlbumImageActivity,
                                        "com.bravofen.dunmi.provider",
                                        File(it)
                                    )
                                Log.i("mumu", "share path=${shareUri.path}")
                                shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
                            } else {
                                val uri = Uri.fromFile(File(it))
                                Log.i("mumu", "share path=${it}")
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                            }

                            startActivity(Intent.createChooser(shareIntent, "分享到"))
                        },
                        {
                            it.printStackTrace()
                            ToastUtil.send("分享失败")
                        })
            }
        }
        findViewById<View>(R.id.back_btn).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.delete_btn).setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(R.string.delete_confirm)
                .setPositiveButton(R.string.delete) { di, _ ->
                    val intent = Intent()
                    currentAlbumData?.let {
                        // The caller's list holds the videos too, so the position handed back is
                        // the image's place in the whole album, found before the file goes.
                        val position = AlbumFileManager.getAllFile(deviceId).indexOfFirst { f -> f.path == it.path }
                        // A path absent from the full listing gives position -1, which is still
                        // returned if the delete succeeds.
                        if (AlbumFileManager.deleteAlbumFile(deviceId, it)) {
                            Toast.makeText(
                                ApplicationHolder.getApplicationContext(),
                                R.string.delete_success,
                                Toast.LENGTH_SHORT
                            ).show()
                            // RESULT_OK is set only when the file was actually deleted; every
                            // branch finishes the screen.
                            intent.putExtra("position", position)
                            setResult(Activity.RESULT_OK, intent)
                        } else {
                            Toast.makeText(
                                ApplicationHolder.getApplicationContext(),
                                R.string.delete_fail,
                                Toast.LENGTH_SHORT
                            ).show()
                            setResult(Activity.RESULT_CANCELED, intent)
                        }
                    } ?: run {
                        Toast.makeText(
                            ApplicationHolder.getApplicationContext(),
                            R.string.file_not_exist,
                            Toast.LENGTH_SHORT
                        ).show()
                        setResult(Activity.RESULT_CANCELED, intent)
                    }
                    di.dismiss()
                    finish()
                }
                .setNeutralButton(R.string.cancel) { di, _ ->
                    di.dismiss()

                }.create().show()
        }
        imagePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // albumList is indexed without a bounds check; the pager only reports positions
                // below getCount, which is albumList.size.
                currentAlbumData = albumList[position]
                currentAlbumData?.let {
                    tvTitle?.text = it.name
                }

            }

        })
    }

    override fun onGetAlbumFileSuccess(data: List<AlbumDataBean>) {
        // addAll appends rather than replaces, so the list matches the album only while one load
        // runs per screen, as onCreate arranges.
        albumList.addAll(data)
        // The pager must learn the new count before it moves pages; ViewPager throws
        // IllegalStateException when getCount changes without this notification.
        imagePager.adapter?.notifyDataSetChanged()
        var index = -1
        // Keep the first entry whose path matches the requested one
        albumList.forEachIndexed { i, albumDataBean ->
            if (index == -1 && TextUtils.equals(albumDataBean.path, path)) {
                index = i
                return@forEachIndexed
            }
        }
        // With no matching path, the pager opens on the first image; with no image, on none.
        if (index == -1) index = 0
        Log.i("mumu", "index=${index}")
        // getOrNull keeps an empty scan from throwing: index 0 then gives null, the title stays
        // unchanged, and share and delete see no entry.
        currentAlbumData = albumList.getOrNull(index)
        // The pager jumps to the page without animation, e.g. a path matching the third of five
        // images gives index 2. It reports onPageSelected only when the item changes, so staying
        // on page 0 would leave the listener silent; the entry and title are therefore set here as
        // well.
        imagePager.setCurrentItem(index, false)
        currentAlbumData?.let {
            tvTitle?.text = it.name
        }
    }


    override fun onGetAlbumFileFail() {
    }

    override fun onDestroy() {
        // Clearing the presenter's subscriptions first stops a scan that finishes later from
        // calling back into a destroyed activity.
        presenter.release()
        super.onDestroy()
    }

    /**
     * Reads albumList live rather than holding a copy; each page is a new PhotoView used as its
     * own key, and destroyItem removes it again.
     */
    private inner class PicAdapter(private val context: Context) : PagerAdapter() {
        override fun getCount(): Int {
            return albumList.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * Out of range, nothing is added and the container itself is returned as the page key, so
         * isViewFromObject matches no child.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            var albumData: AlbumDataBean? = null
            if (position >= 0 && position < albumList.size) {
                albumData = albumList[position]
            }
            albumData?.let {
                val photoView = PhotoView(context)
                photoView.apply {
                    enable()
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setFilePath(it.path)
                }
                container.addView(photoView)
                return photoView
            }
            return container
        }

        override fun finishUpdate(container: ViewGroup) {
            super.finishUpdate(container)
        }
    }

}
