/*
 * Shows the user's device list inside MainActivity and hands user actions to a DevicePresenter,
 * which calls back through the DeviceView methods to switch between the loading, list, empty and
 * failed states. The presenter is created in onCreateView, loads the list once the view exists,
 * and is released in onDestroyView. Pull-to-refresh, the retry button and a device-name-change
 * broadcast all send the presenter back to the server for the list. A receiver registered on the
 * host activity for the life of the view passes screenshot changes to the adapter, and each row's
 * menu popup offers rename, through a dialog, and removal, both handed to the presenter.
 */
package com.bravofen.dunmi.fragment

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.activity.AddDeviceActivity
import com.bravofen.dunmi.activity.DeviceDetailActivity
import com.bravofen.dunmi.activity.MainActivity
import com.bravofen.dunmi.activity.WebViewActivity
import com.bravofen.dunmi.adapter.DeviceListAdapter
import com.bravofen.dunmi.bean.DeviceInfo
import com.bravofen.dunmi.bean.DeviceList
import com.bravofen.dunmi.contract.view.DeviceView
import com.bravofen.dunmi.presenter.DevicePresenter
import com.bravofen.dunmi.tutk.TUTKContext
import com.bravofen.dunmi.utils.DpUtil
import com.bravofen.dunmi.utils.PopupWindowUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.util.DensityUtil
import kotlinx.android.synthetic.main.fragment_device.*

class DeviceFragment : BaseFragment(), DeviceView, View.OnClickListener {

    // Set in onAttach by casting the context, so a host other than MainActivity throws
    // ClassCastException; cleared in onDetach, after which the ?. calls below do nothing.
    private var activity: MainActivity? = null

    // Created in onCreateView with this fragment as its view.
    lateinit var presenter: DevicePresenter

    // Assigned in initView; a presenter callback that reaches it before onViewCreated would throw
    // UninitializedPropertyAccessException.
    private lateinit var deviceListAdapter: DeviceListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        presenter = DevicePresenter(this)
        val rootView = inflater.inflate(R.layout.fragment_device, container, false)
        return rootView
    }

    // A screenshot change updates only the matching row, while a name change reloads the whole
    // list through the presenter.
    private val screenshotChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                when (it.getAction()) {
                    "com.bravofen.dunmi.utils.ScreenshotCacheManager.screenshotchange" -> {
                        val deviceId = it.getStringExtra("deviceId")
                        // A screenshot-change broadcast without a deviceId extra is ignored.
                        if (deviceId != null) updateDeviceScreenshot(deviceId)
                    }
                    "com.bravofen.dunmi.Constant.devicenamechange" -> {
                        presenter.refreshDeviceList()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onAttach runs before onViewCreated, so activity is normally set here; if it were null,
        // no receiver would be registered.
        activity?.let {
            val intentFilter = IntentFilter("com.bravofen.dunmi.utils.ScreenshotCacheManager.screenshotchange")
            intentFilter.addAction("com.bravofen.dunmi.Constant.devicenamechange")
            it.registerReceiver(screenshotChangeReceiver, intentFilter)
        }
        // initView must run before loadDeviceList so that the adapter and the refresh listener
        // exist when the presenter's callbacks arrive.
        initView()
        presenter.loadDeviceList()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as MainActivity
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.release()
        // The receiver is unregistered from the same activity it was registered on; the view is
        // destroyed before onDetach clears activity, so the reference is still set here.
        activity?.unregisterReceiver(screenshotChangeReceiver)
    }

    private fun initView() {
        tvAddDevice.setOnClickListener(this)
        ivSetupVideo.setOnClickListener(this)
        ivAddDevice.setOnClickListener(this)
        tvRetry.setOnClickListener(this)
        deviceListAdapter = DeviceListAdapter(this)
        rvDevice.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvDevice.adapter = deviceListAdapter
        // The refresh spinner is stopped by whichever of showDeviceList, showNoDevice or
        // showGetDeviceListFailed the presenter calls next.
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.refreshDeviceList()
            }
        })
    }
    override fun updateDeviceScreenshot(deviceId: String) {
        // The adapter is touched only on the UI thread; when the fragment has no activity, the
        // update is dropped.
        this.getActivity()?.runOnUiThread(object : Runnable {
            override fun run() {
                Log.i("DeviceFragment","deviceId="+deviceId)
                deviceListAdapter.updateScreenshot(deviceId)
            }
        })

    }

    // All three content areas are hidden while loading; the show method called next makes the
    // right one visible again.
    override fun showLoadDeviceToast() {
        errorConnectLayout.visibility = View.GONE
        noDeviceLayout.visibility = View.GONE
        refreshLayout.visibility = View.INVISIBLE
        activity?.showToast("正在加载设备列表...")
    }

    override fun hideLoadDeviceToast() {
        activity?.hideToast()
    }

    override fun showDeviceList(deviceList: DeviceList) {
        refreshLayout.finishRefresh()
        deviceListAdapter.updateData(deviceList.devices)
        refreshLayout.visibility = View.VISIBLE
        noDeviceLayout.visibility = View.INVISIBLE
        errorConnectLayout.visibility = View.INVISIBLE
        // A device counts as online when its status, converted with toInt, equals
        // DeviceListAdapter.ONLINE; for example, three devices with one online put 1 into the
        // subtitle template.
        var onLineCount = 0
        for (device in deviceList.devices) {
            if(device.status.toInt() == DeviceListAdapter.ONLINE){
                onLineCount++
            }
        }
        tvSubtitle.setText(getString(R.string.template_current_online_devices,onLineCount))
    }

    override fun showNoDevice() {
        refreshLayout.finishRefresh()
        refreshLayout.visibility = View.INVISIBLE
        noDeviceLayout.visibility = View.VISIBLE
        errorConnectLayout.visibility = View.INVISIBLE
        tvSubtitle.setText(R.string.please_add_your_device)
    }

    override fun showGetDeviceListFailed() {
        // Passing false ends the refresh as failed, unlike the plain finishRefresh calls in the
        // success and empty cases.
        refreshLayout.finishRefresh(false)
        refreshLayout.visibility = View.INVISIBLE
        noDeviceLayout.visibility = View.INVISIBLE
        errorConnectLayout.visibility = View.VISIBLE
        tvSubtitle.setText(R.string.please_add_your_device)
    }

    // The adapter's row and the backing DeviceInfo are both updated, so a later read of
    // deviceNickname sees the new name.
    override fun updateDeviceName(position: Int, name: String) {
        deviceListAdapter.updateDeviceName(position,name)
        deviceListAdapter.dataList.get(position).deviceNickname = name
    }

    override fun showDeviceDetailUI(deviceInfo: DeviceInfo) {
        // The chosen device is stored both in TUTKContext's shared fields and in the intent
        // extras. Because the host activity starts the intent with REQUEST_CODE_DELETE_DEVICE, the
        // result goes to MainActivity, not to this fragment.
        TUTKContext.currentDeviceInfo = deviceInfo
        TUTKContext.currentDeviceId = deviceInfo.deviceId
        val intent = Intent(context, DeviceDetailActivity::class.java)
        intent.putExtra("deviceId",deviceInfo.deviceId)
        intent.putExtra("deviceName", deviceInfo.deviceNickname)
        activity?.startActivityForResult(intent,MainActivity.REQUEST_CODE_DELETE_DEVICE)
    }

    override fun showPopupWindow(v: View, position: Int, deviceId: String, deviceName: String) {

        // The !! throws if a popup is requested while the fragment is detached.
        val popupContent = LayoutInflater.from(activity!!)
            .inflate(R.layout.popup_item_device, null)
        // The popup is 80 dp wide and wraps its height; with focusable set to true it takes input
        // focus and, with the background set below, closes when the user touches outside it.
        val popupWindow = PopupWindow(
            popupContent, DpUtil.dpToPx(80),
            WindowManager.LayoutParams.WRAP_CONTENT, true
        )
        popupWindow.animationStyle = android.R.style.Animation_Dialog
        popupWindow.setBackgroundDrawable(ApplicationHolder.getApplicationContext().getDrawable(R.drawable.device_more_background))

        popupContent.findViewById<TextView>(R.id.tv_rename).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When activity is null, the elvis return leaves onClick before the popup is
                // dismissed.
                activity?.let {
                    val dialog = AlertDialog.Builder(it).create()

                    val dialogView = LayoutInflater.from(ApplicationHolder.getApplicationContext())
                        .inflate(R.layout.dialog_rename, null)
                    val etRename = dialogView.findViewById<EditText>(R.id.etRename)
                    val tvRenameCancel = dialogView.findViewById<TextView>(R.id.tvRenameCancel)
                    val tvRenameConfirm = dialogView.findViewById<TextView>(R.id.tvRenameConfirm)
                    // The dialog window is configured after show(). setContentView replaces the
                    // dialog's default content with dialog_rename, and clearing
                    // FLAG_ALT_FOCUSABLE_IM lets the EditText open the soft keyboard inside the
                    // AlertDialog.
                    dialog.show()
                    val window = dialog.window
                    window?.let { it ->
                        val params: WindowManager.LayoutParams = it.attributes
                        params.width = DensityUtil.dp2px(300f)
                        params.height = DensityUtil.dp2px(300f)
                        it.setGravity(Gravity.CENTER)
                        it.attributes = params
                        it.setBackgroundDrawableResource(R.color.transparent)
                        it.setContentView(dialogView)
                        it.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                        etRename.setText(deviceName)
                        // The current name is filled in with the cursor at its end, so the user
                        // can edit it straight away.
                        etRename.setSelection(deviceName.length)
                    }
                    tvRenameCancel.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            dialog.cancel()
                        }
                    })
                    tvRenameConfirm.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // The text is passed on as typed, including an empty string; position
                            // is the row index the popup was opened for.
                            presenter.renameDevice(
                                position,
                                deviceId,
                                etRename.text.toString()
                            )
                            dialog.dismiss()
                        }
                    })
                } ?: return
                popupWindow.dismiss()
            }
        })
        popupContent.findViewById<TextView>(R.id.tv_remove).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.removeDevice(deviceId)
                popupWindow.dismiss()
            }
        })

        val location = PopupWindowUtil.calculatePopWindowPos(v, popupContent)
        location[0] = location[0] - DpUtil.dpToPx(50)
        // location[2] selects whether the popup is shown right away or after scrolling to the item
        when(location[2]) {
            0 -> {
                // In this branch the popup drops below the anchor, 6 dp down and aligned to its
                // end, and the computed coordinates are not used.
                popupWindow.showAsDropDown(v, -DpUtil.dpToPx(0), DpUtil.dpToPx(6), Gravity.TOP or Gravity.END)
            }
            1 -> {
                // The listener is added before the scroll starts so it catches the move to idle.
                // Once idle, it works out the position again, since the row has moved, shows the
                // popup at those screen coordinates, and removes itself so it fires only once.
                rvDevice.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val location = PopupWindowUtil.calculatePopWindowPos(v, popupContent)
                            location[0] = location[0] - DpUtil.dpToPx(50)
                            popupWindow.showAtLocation(v, Gravity.TOP or Gravity.START, location[0], location[1])
                            recyclerView.removeOnScrollListener(this)
                        }
                    }
                })
                rvDevice.smoothScrollToPosition(position)
            }
        }
    }

    // Both add buttons start AddDeviceActivity from the host activity with
    // REQUEST_CODE_ADD_DEVICE. Retry repeats the first load, and the setup-video button opens
    // WebViewActivity with title and url extras, started from the fragment itself.
    override fun onClick(v: View?) {
        if (v == tvAddDevice || v == ivAddDevice) {
            activity?.let {
                val intent = Intent(it, AddDeviceActivity::class.java)
                it.startActivityForResult(intent,MainActivity.REQUEST_CODE_ADD_DEVICE)
            }
        } else if (v == tvRetry) {
            presenter.loadDeviceList()
        } else if (v == ivSetupVideo) {
            val intent = Intent(activity,WebViewActivity::class.java)
            intent.putExtra("title","安装教程")
            intent.putExtra("url","https://media.example/x301/345.mp4")
            startActivity(intent)
        }
    }
}
