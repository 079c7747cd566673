/*
 * Shows one image in a zoomable PhotoView for MediaViewerActivity. onCreateView reads the "path"
 * and "filename" arguments and has Glide load that path into the view, while setUserVisibleHint
 * records in three flags whether the page became visible before or after the fragment resumed.
 */
package com.bravofen.dunmi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bravofen.dunmi.GlideApp
import com.bravofen.dunmi.R
import com.bravofen.dunmi.activity.MediaViewerActivity
import com.github.chrisbanes.photoview.PhotoView

class ImageViewerFragment: BaseFragment() {
    private var isFragmentOnCreated :Boolean = false
    private var isFragmentVisible :Boolean = false
    private var isFragmentResume :Boolean = false
    var url :String = ""
    var filename = ""
    private var activity : MediaViewerActivity? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val root = inflater.inflate(R.layout.fragment_image_viewer, container, false)

        // A host of another activity type makes this cast throw; null comes back only when the
        // fragment is detached.
        activity = getActivity() as MediaViewerActivity?
        if (arguments != null){

            // Missing keys fall back to the given defaults.
            url = arguments!!.getString("path","")
           filename = arguments!!.getString("filename","")

        }

        // The fragment's view is not attached yet, so look the image view up in the inflated root
        GlideApp.with(this).load(url).into(root.findViewById<PhotoView>(R.id.photoView))

        return root
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // A visible hint after resume sets only isFragmentResume; one arriving earlier sets
        // isFragmentVisible instead.
        if (isVisibleToUser && isResumed) {
            isFragmentResume = true
            isFragmentVisible = false
            isFragmentOnCreated = true
        } else if (isVisibleToUser) {
            isFragmentResume = false
            isFragmentVisible = true
            isFragmentOnCreated = true
        } else if (!isVisibleToUser && isFragmentOnCreated) {
            isFragmentVisible = false
            isFragmentResume = false

        }
    }

}
