// Stand-in for PhotoView (com.github.chrisbanes.photoview.PhotoView), which is not served here: the
// app only shows images in it, so it is a plain ImageView without zoom gestures.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)
