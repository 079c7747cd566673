/*
 * Shows a device's album as a three-column grid and lets the user open, multi-select and delete
 * its entries. AlbumPresenter does the scanning and deleting and reports back through the
 * AlbumView callbacks, which switch the shared loading overlay and the empty placeholder. Which
 * items are selected is kept in the adapter, while select mode itself comes from
 * BaseSelectiveActivity, which asks for counts through getSelectCount and getDataCount. A
 * successful delete starts a fresh scan, and a viewer that returns RESULT_OK with a position
 * removes that one item locally.
 */
package com.bravofen.dunmi.album

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.activity.BaseSelectiveActivity
import com.bravofen.dunmi.albumviewer.AlbumImageActivity
import com.bravofen.dunmi.albumviewer.AlbumVideoActivity
import com.bravofen.dunmi.bean.AlbumDataBean

import kotlinx.android.synthetic.main.activity_album.*

/**
 * 设备相册
 */
class AlbumActivity : BaseSelectiveActivity(), AlbumAdapter.ItemClickListener, AlbumView,
  View.OnClickListener {

  companion object {
    /**
     * Both viewer launches use this code. onActivityResult handles results for it and passes any
     * other code to the superclass.
     */
    const val ACTIVITY_REQUEST_CODE = 0X00
  }

  // Created in onCreate with the device id and released in onDestroy.
  lateinit var presenter: AlbumPresenter
  private lateinit var adapter: AlbumAdapter
  // Comes from the "deviceId" extra. A missing extra becomes empty, and then finish is called.
  private var deviceId: String = ""

  // The counts given to the base class come straight from the adapter, so they follow its current
  // data and selection.
  override fun getSelectCount(): Int {
    return adapter.getSelectedCount()
  }

  override fun getDataCount(): Int {
    return adapter.itemCount
  }

  // The base class calls this when select mode changes, so the adapter can redraw its cells with
  // or without selection marks.
  override fun onSelectModeChange(isSelectMode: Boolean) {
    adapter.setSelectMode(isSelectMode)
  }

  override fun onClick(v: View) {
    when (v) {
      ivToolbarBack -> {
        onBackPressed()
      }
      tvDeleteBottom -> {
        showDeleteDialog()
      }
      ivToolbarSelect -> {
        if (mIsSelectMode) {
          //全选或全部反选
          if (isSelectAllBtnShowed) {
            // The flag names the action the button will do next. After selecting all, the
            // deselect-all icon shows, so the next tap unselects all.
            isSelectAllBtnShowed = false
            ivToolbarSelect.setImageResource(R.drawable.selector_edit_deselect_all_black)
            (rvAlbum.adapter as AlbumAdapter).selectAll()
          } else {
            isSelectAllBtnShowed = true
            ivToolbarSelect.setImageResource(R.drawable.selector_edit_select_all_black)
            (rvAlbum.adapter as AlbumAdapter).unSelectAll()
          }
          // The title is refreshed so it shows the new selected count.
          refreshSelectTitle()
        } else {
          //无可编辑项时点击编辑提示
          if (layoutListEmpty.visibility == View.VISIBLE) {
            Toast.makeText(
              ApplicationHolder.getApplicationContext(), getString(R.string.edit_not_data),
              Toast.LENGTH_SHORT
            ).show()
          } else {
            // Select mode starts only when the empty placeholder is hidden, that is, when there
            // are items to edit.
            setMultiSelectMode(true)
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_album)
    deviceId = intent.getStringExtra("deviceId") ?: ""
    if (TextUtils.isEmpty(deviceId)) {
      finish()
    }
    // The presenter must exist before scanAlbum. initListView creates the adapter before the scan
    // so the scan callbacks have something to fill.
    this.presenter = AlbumPresenter(this, deviceId)
    val selectiveTitle = getString(R.string.album)
    initSelectView(selectiveTitle)
    initListView()
    presenter.scanAlbum()
  }

  private fun initListView() {
    this.adapter = AlbumAdapter(this, this)
    rvAlbum.adapter = adapter
    rvAlbum.layoutManager = GridLayoutManager(this, 3)
    rvAlbum.addItemDecoration(AlbumAdapter.AlbumRVDecoration())
  }

  override fun onAblumItemClick(itemView: View, position: Int) {
    // A tap while the list lays out anew has no position (-1) and does nothing.
    if (position < 0) {
      return
    }
    // In select mode a tap toggles that item instead of opening it, and notifyItemChanged redraws
    // only that cell.
    if (mIsSelectMode) {
      adapter.selectToggle(position)
      refreshSelectTitle()
      adapter.notifyItemChanged(position)
    } else {
      val itemData = adapter.getData()[position]
      // Videos open with their name, path and list position, while images open with their path and
      // the device id.
      if (itemData.isVideo) {
        val intent = Intent(this, AlbumVideoActivity::class.java)
        intent.putExtra("title", itemData.name)
        intent.putExtra("path", itemData.path)
        intent.putExtra("position", position)
        startActivityForResult(intent, ACTIVITY_REQUEST_CODE)
      } else {
        //跳转图片页面
        val intent = Intent(this, AlbumImageActivity::class.java)
        intent.putExtra("path", itemData.path)
        intent.putExtra("deviceId", deviceId)
        startActivityForResult(intent, ACTIVITY_REQUEST_CODE)
      }
    }
  }

  override fun onAblumItemLongClick(itemView: View, position: Int) {
    //返回itemView在Adapter里的position
    val itemPosition = rvAlbum.getChildLayoutPosition(itemView)
    if (itemPosition < 0) {
      return
    }
    if (itemPosition < adapter.itemCount) {
      adapter.selectToggle(itemPosition)
      // Outside select mode the item is selected first, then select mode is turned on for the base
      // class and the adapter, so every cell redraws. For example, a long press on item 4 selects
      // it and the title shows the new count. Inside select mode only that cell redraws.
      if (!mIsSelectMode) {
        setMultiSelectMode(true)
        adapter.setSelectMode(true)
      } else {
        adapter.notifyItemChanged(itemPosition)
      }
      refreshSelectTitle()
    }
  }

  // This cast needs ivLoading's drawable to be an AnimationDrawable.
  override fun hideLoadingView() {
    (ivLoading.drawable as AnimationDrawable).stop()
    layoutLoading.visibility = View.GONE
  }

  override fun onDeleteStart() {
    // The scan's loading overlay is reused for deletes, with a different message.
    layoutLoading.visibility = View.VISIBLE
    (ivLoading.drawable as AnimationDrawable).start()
    tvLoadingMessage.text = "正在删除"
  }

  override fun onDeleteFail() {
    hideLoadingView()
    Toast.makeText(ApplicationHolder.getApplicationContext(), "删除失败", Toast.LENGTH_SHORT).show()
  }

  override fun onDeleteSuccess() {
    hideLoadingView()
    Toast.makeText(ApplicationHolder.getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show()
    // A rescan after the delete makes the grid match the device again.
    presenter.scanAlbum()
  }

  override fun onScanStart() {
    layoutLoading.visibility = View.VISIBLE
    (ivLoading.drawable as AnimationDrawable).start()
    tvLoadingMessage.setText(R.string.loading)
  }

  override fun onScanFail() {
    hideLoadingView()
    layoutListEmpty.visibility = View.VISIBLE
  }

  override fun onScanAlbumSuccess(albumList: List<AlbumDataBean>) {
    hideLoadingView()
    // An empty result empties the list and shows the placeholder; any other hides it.
    adapter.setData(albumList)
    if (albumList.isEmpty()) {
      layoutListEmpty.visibility = View.VISIBLE
    } else {
      layoutListEmpty.visibility = View.GONE
      rvAlbum.visibility = View.VISIBLE
      if (!adapter.getData().isEmpty()) {
        Log.i("mumu", "album index=0 " + adapter.getData()[0].path)
      }
    }
  }

  override fun onDestroy() {
    // The presenter is released before the base class tears down.
    presenter.release()
    super.onDestroy()
  }

  override fun onBackPressed() {
    // While selecting, back only leaves select mode and the activity stays open.
    if (mIsSelectMode) {
      setMultiSelectMode(false)
      return
    }
    super.onBackPressed()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when (requestCode) {
      ACTIVITY_REQUEST_CODE -> {
        // A returned position of 2, for example, removes item 2 and shifts the later cells up. If
        // it was the last item, the placeholder shows.
        if (resultCode == Activity.RESULT_OK && data != null) {
          val position = data.getIntExtra("position", -1)
          if (position != -1) {
            Log.i("mumu", "notifyItemRemoved}")
            adapter.getData().removeAt(position)
            adapter.notifyItemRemoved(position)
            if (adapter.getData().isEmpty()) {
              layoutListEmpty.visibility = View.VISIBLE
            }
          }
        }
      }
      else -> {
        super.onActivityResult(requestCode, resultCode, data)
      }
    }
  }

  private fun showDeleteDialog() {
    // The selection is read once, when the button is pressed, and the confirm action deletes that
    // same list.
    val selectedItemList = adapter.getSelectList()
    if (selectedItemList.isEmpty()) {
      Toast.makeText(ApplicationHolder.getApplicationContext(), R.string.bottom_action_tip, Toast.LENGTH_SHORT).show()
      return
    }
    val builder = AlertDialog.Builder(this)
    // Because the dialog can't be cancelled, only its two buttons close it.
    builder
      .setCancelable(false)
      .setTitle("提示")
      .setMessage(R.string.delete_alert)
      .setNegativeButton(R.string.cancel) { dialog, _ ->
        dialog.dismiss()
      }
      .setPositiveButton(R.string.confirm) { dialog, _ ->
        try {
          //关闭多选模式
          setMultiSelectMode(false)
          //具体的删除操作
          presenter.deleteRecords(selectedItemList)
          dialog.dismiss()
        } catch (e: Exception) {
          // Exceptions from leaving select mode or from starting the delete are printed and not
          // passed on.
          e.printStackTrace()
        }
      }
    val alert = builder.create()
    alert.show()
  }
}
