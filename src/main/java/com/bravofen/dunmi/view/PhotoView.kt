package com.bravofen.dunmi.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that shows a picture file and, once enable() has run, zooms it with a pinch
 * between its own size and four times that.
 */
class PhotoView(context: Context) : AppCompatImageView(context) {

    private var zoomEnabled = false

    private val scaleDetector = ScaleGestureDetector(context,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val scale = (scaleX * detector.scaleFactor).coerceIn(1f, 4f)
                    scaleX = scale
                    scaleY = scale
                    return true
                }
            })

    fun enable() {
        zoomEnabled = true
    }

    fun setFilePath(path: String) {
        setImageBitmap(BitmapFactory.decodeFile(path))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!zoomEnabled) {
            return super.onTouchEvent(event)
        }
        scaleDetector.onTouchEvent(event)
        return true
    }
}
