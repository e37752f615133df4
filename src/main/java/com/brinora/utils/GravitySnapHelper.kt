package com.brinora.utils

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a linear list so the nearest item lines up with its start edge (Gravity.START / TOP) or
 * end edge (Gravity.END / BOTTOM) when a scroll ends, and tells snapListener the snapped
 * position. Unless snapLastItem, a list scrolled to its last item is left where it is, so the end
 * of the list can be reached.
 */
class GravitySnapHelper(
    gravity: Int,
    private val snapLastItem: Boolean,
    private val snapListener: SnapListener?
) : LinearSnapHelper() {

    interface SnapListener {
        fun onSnap(position: Int)
    }

    private val snapToStart = gravity == Gravity.START || gravity == Gravity.TOP
    private var recyclerView: RecyclerView? = null
    private var lastSnapped = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val layoutManager = recyclerView.layoutManager ?: return
            val view = findSnapView(layoutManager) ?: return
            val position = recyclerView.getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION && position != lastSnapped) {
                lastSnapped = position
                snapListener?.onSnap(position)
            }
        }
    }

    /**
     * A list may be bound again with a new helper, so any fling listener left by an earlier helper
     * is dropped first.
     */
    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        (recyclerView?.onFlingListener as? GravitySnapHelper)?.attachToRecyclerView(null)
        recyclerView?.onFlingListener = null
        recyclerView?.addOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distance(targetView, OrientationHelper.createHorizontalHelper(layoutManager))
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distance(targetView, OrientationHelper.createVerticalHelper(layoutManager))
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager) return super.findSnapView(layoutManager)
        val helper = if (layoutManager.canScrollHorizontally())
            OrientationHelper.createHorizontalHelper(layoutManager)
        else
            OrientationHelper.createVerticalHelper(layoutManager)
        val lastComplete = layoutManager.findLastCompletelyVisibleItemPosition()
        if (!snapLastItem && lastComplete == layoutManager.itemCount - 1 && lastComplete != RecyclerView.NO_POSITION) {
            return null
        }
        val position = if (snapToStart) layoutManager.findFirstVisibleItemPosition() else layoutManager.findLastVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) return null
        val view = layoutManager.findViewByPosition(position) ?: return null
        // Less than half of the edge item showing: snap to its neighbour instead.
        val shown = if (snapToStart) helper.getDecoratedEnd(view) - helper.startAfterPadding
                    else helper.endAfterPadding - helper.getDecoratedStart(view)
        if (shown * 2 >= helper.getDecoratedMeasurement(view)) return view
        val next = if (snapToStart) position + 1 else position - 1
        return layoutManager.findViewByPosition(next) ?: view
    }

    private fun distance(view: View, helper: OrientationHelper): Int =
        if (snapToStart) helper.getDecoratedStart(view) - helper.startAfterPadding
        else helper.getDecoratedEnd(view) - helper.endAfterPadding
}
