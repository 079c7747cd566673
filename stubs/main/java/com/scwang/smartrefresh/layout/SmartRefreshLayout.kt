// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is
// not served here. A layout whose children fill it, the first one being the content. Pulling the
// content down from its top calls the refresh listener; scrolling a RecyclerView in it to its end,
// or pulling the content up from its end, calls the load-more listener. Each runs once until its
// finish call. It draws no header or footer: the content only follows the finger while pulled.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.util.DensityUtil
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs), RefreshLayout {

    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var enableRefresh = true
    private var enableLoadMore = true
    private var refreshing = false
    private var loading = false
    private var noMoreData = false

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /** Finger travel that starts a refresh (down) or a load-more (up). */
    private val triggerDistance = DensityUtil.dp2px(80f)
    private var downY = 0f
    /** 1 while the content is pulled down, -1 while pulled up, BY_CHILDREN when the children have the gesture. */
    private var pull = 0

    private fun pulling() = pull == 1 || pull == -1

    private val endListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) startLoadMore()
        }
    }
    private var watchedList: RecyclerView? = null

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        refreshListener = listener
    }

    override fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
    }

    override fun setEnableRefresh(enabled: Boolean) {
        enableRefresh = enabled
    }

    override fun setEnableLoadMore(enabled: Boolean) {
        enableLoadMore = enabled
    }

    override fun finishRefresh() = finishRefresh(true)

    /** [success] would only change a header's text, and there is no header. */
    override fun finishRefresh(success: Boolean) {
        refreshing = false
    }

    override fun finishLoadMore() = finishLoadMore(true)

    override fun finishLoadMore(success: Boolean) {
        loading = false
    }

    override fun finishLoadMoreWithNoMoreData() {
        loading = false
        noMoreData = true
    }

    override fun resetNoMoreData() {
        noMoreData = false
    }

    private fun startRefresh() {
        val listener = refreshListener ?: return
        if (!enableRefresh || refreshing || loading) return
        refreshing = true
        listener.onRefresh(this)
    }

    private fun canLoadMore() =
        loadMoreListener != null && enableLoadMore && !noMoreData && !loading && !refreshing

    private fun startLoadMore() {
        if (!canLoadMore()) return
        loading = true
        loadMoreListener?.onLoadMore(this)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (watchedList == null) {
            watchedList = findList(child)?.also { it.addOnScrollListener(endListener) }
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        val list = watchedList ?: return
        if (findList(child) === list) {
            list.removeOnScrollListener(endListener)
            watchedList = null
        }
    }

    private fun findList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        setMeasuredDimension(width, height)
        val childWidth = MeasureSpec.makeMeasureSpec(max(0, width - paddingLeft - paddingRight), MeasureSpec.EXACTLY)
        val childHeight = MeasureSpec.makeMeasureSpec(max(0, height - paddingTop - paddingBottom), MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(childWidth, childHeight)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(paddingLeft, paddingTop, paddingLeft + child.measuredWidth, paddingTop + child.measuredHeight)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val content: View? = if (childCount > 0) getChildAt(0) else null
        val dy = event.y - downY
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                pull = 0
            }
            MotionEvent.ACTION_MOVE -> {
                // Who owns the gesture is decided once, when the finger has moved far enough.
                if (pull == 0 && content != null && abs(dy) > touchSlop) {
                    pull = when {
                        refreshing || loading -> BY_CHILDREN
                        dy > 0 && enableRefresh && refreshListener != null && !content.canScrollVertically(-1) -> 1
                        dy < 0 && canLoadMore() && !content.canScrollVertically(1) -> -1
                        else -> BY_CHILDREN
                    }
                    if (pulling()) {
                        // The pull takes the gesture over from the children.
                        val cancel = MotionEvent.obtain(event)
                        cancel.action = MotionEvent.ACTION_CANCEL
                        super.dispatchTouchEvent(cancel)
                        cancel.recycle()
                    }
                }
                if (pulling()) {
                    content?.translationY = (if (pull > 0) max(0f, dy) else min(0f, dy)) / 2
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (pulling()) {
                val direction = pull
                pull = 0
                content?.translationY = 0f
                if (event.actionMasked == MotionEvent.ACTION_UP && dy * direction >= triggerDistance) {
                    if (direction > 0) startRefresh() else startLoadMore()
                }
                return true
            }
        }
        // Taking the down event even when no child does keeps the rest of the gesture coming here.
        return super.dispatchTouchEvent(event) || event.actionMasked == MotionEvent.ACTION_DOWN
    }

    private companion object {
        const val BY_CHILDREN = 2
    }
}
