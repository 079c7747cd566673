package com.bravofen.dunmi.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bravofen.dunmi.fragment.ImageViewerFragment
import com.bravofen.dunmi.fragment.VideoViewerFragment
import com.bravofen.dunmi.proto.RecordMedia

/**
 * Pager adapter that shows each RecordMedia item as an image or video page, passing its url and
 * the shared time string as arguments.
 */
class MediaViewerAdapter(fm: FragmentManager, private val time: String): FragmentStatePagerAdapter(fm) {
    private var mediaList: List<RecordMedia>? = null


    var currentFragment: Fragment? = null

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        // Tracks the page the pager is showing, replaced each time the primary item changes.
        currentFragment = obj as Fragment
    }

    override fun getItem(position: Int): Fragment {
        // The pager calls getItem only for positions below getCount, which stays 0 until
        // setMediaList runs.
        val media = mediaList!![position]
        val bundle = Bundle()
        bundle.putString("path", media.url)
        bundle.putString("time", time)
        // The part before "/" of the mime type picks the page, so "video/mp4" gives a
        // VideoViewerFragment; any other type, or none, gets a plain Fragment.
        val fragment = when (media.mime.split("/".toRegex()).dropLastWhile {
            it.isEmpty()
        }.toTypedArray().getOrNull(0)) {
            "image" -> {
                ImageViewerFragment()
            }
            "video" -> {
                VideoViewerFragment()
            }
            else -> {
                Fragment()
            }
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return if (mediaList == null) {
            0
        } else {
            mediaList?.size ?: 0
        }
    }

    fun setMediaList(mediaList: List<RecordMedia>) {
        this.mediaList = mediaList
        notifyDataSetChanged()
    }

}
