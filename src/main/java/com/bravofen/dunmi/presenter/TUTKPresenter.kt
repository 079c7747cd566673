/*
 * Drives a device's TUTK connection for a view. It first asks the API whether the device reports
 * itself online, then asks TUTKCenter to connect for the stored user and starts a background
 * thread that polls TUTKCenter's status every 300 ms, turning each status into view callbacks and
 * toasts. The poll thread, checkDeviceConnectivity() and release() share releaseFlag, which ends
 * the loop, and the loop puts a value on releaseChannel as it exits so release() can wait for it.
 * A timed analytics event spans each RUNNING period. Status callbacks arrive only after
 * requestConnect(), and release() should be called when the view goes away.
 */
package com.bravofen.dunmi.presenter

import android.util.Log
import com.bravofen.dunmi.ApplicationHolder
import com.bravofen.dunmi.R
import com.bravofen.dunmi.contract.model.UserInfoDataSource
import com.bravofen.dunmi.contract.view.TUTKView
import com.bravofen.dunmi.modelimpl.UserInfoDataSourceImpl
import com.bravofen.dunmi.retrofit.APIExceptionNormalHandler
import com.bravofen.dunmi.retrofit.BravoFenAPI
import com.bravofen.dunmi.tutk.TUTKCenter
import com.bravofen.dunmi.tutk.TUTKStatus.*
import com.bravofen.dunmi.utils.FlurryEvent
import com.bravofen.dunmi.utils.FlurryUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

class TUTKPresenter(private val tutkView: TUTKView, private val deviceId: String) {

    private val userInfoDataSource: UserInfoDataSource = UserInfoDataSourceImpl()
    /**
     * Status seen on the previous poll, compared with the new one so onConnectSucceed fires once
     * per move into RUNNING and so a drop from RUNNING can end the loop.
     */
    private var currentStatus = NONE
    /**
     * Written from the caller's thread and read by the poll thread, so it is volatile; true ends
     * the loop at its next check.
     */
    @Volatile
    private var releaseFlag = false
    /**
     * Budget of failed polls, reset to 50 for each loop and not reset by success; because of the
     * post-decrement test, old values 50 down to 0 pass and the 52nd failed poll stops the loop.
     */
    private var maxFailCount = 50
    /**
     * Receives one value each time a poll loop exits; release() waits on it.
     */
    private val releaseChannel = LinkedBlockingQueue<Boolean>()
    private val compositeDisposable = CompositeDisposable()
    private var remoteMonitorTimeEvent: FlurryEvent? = null
    private var checkLoop: Thread? = null

    fun checkDeviceConnectivity() {
        TUTKCenter.setTutkView(tutkView)
        tutkView.onCheckDeviceConnectivityStarted()
        // Setting the flag here makes any poll loop still running exit at its next iteration.
        releaseFlag = true
        compositeDisposable.add(Flowable.just("")
                .map {
                    // Runs blocking on the io scheduler; RxJava 2 rejects a null mapped value, so
                    // a null body ends in the error branch, as do network errors thrown by
                    // execute().
                    BravoFenAPI.api.getDeviceBasicInfo(deviceId).execute().body()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            tutkView.onCheckDeviceConnectivitySuccess(response?.status == "1")
                        },
                        { throwable ->
                            APIExceptionNormalHandler(throwable).handle()
                            tutkView.onCheckDeviceConnectivityFailed()
                        }
                ))
    }

    fun requestConnect() {
        Log.i("mumu", "requestConnect")
        val userInfo = userInfoDataSource.getUserInfoFromRealm()
        // Without a stored user id, no connect request is sent and no poll loop starts.
        if (userInfo.userId.isEmpty()) {
            return
        }
        TUTKCenter.requestConnect(userInfo.userId)
        // The poll loop is what reports the outcome of the connect request to the view.
        startCheckLoop()
    }

    fun requestClose() {
        TUTKCenter.requestClose()
    }

    // Polls the TUTK status every 300 ms until released, the connection drops or too many failures occur
    private fun startCheckLoop() {
        // A loop from an earlier connect is stopped and waited for, and its exit signal dropped,
        // so that only one loop runs and release() waits for the new one.
        releaseFlag = true
        checkLoop?.join()
        releaseChannel.clear()
        releaseFlag = false
        maxFailCount = 50
        checkLoop = thread(name = "TUTKPresenterCheckLoop") {
            while (!releaseFlag) {
                try {
                    val newStatus = TUTKCenter.getTUTKStatus()
                    when (newStatus) {
                        CONNECTING -> {
                            tutkView.onConnecting()
                        }
                        RUNNING -> {
                            // onConnectSucceed fires only on the transition into RUNNING, and the
                            // timing event is created once and kept until a non-running status
                            // ends it.
                            if (newStatus != currentStatus) {
                                if (remoteMonitorTimeEvent == null) {
                                    remoteMonitorTimeEvent = FlurryUtils.createEvent().timeEvent("eventtime_remote_monitor")
                                }
                                tutkView.onConnectSucceed()
                            }
                        }
                        else -> {
                            // Any status other than CONNECTING or RUNNING counts as a failed poll:
                            // on every such poll the timing event ends, a toast may show, and the
                            // view is told it is disconnected.
                            if (remoteMonitorTimeEvent != null) {
                                remoteMonitorTimeEvent?.endTimeEvent()
                                remoteMonitorTimeEvent = null
                            }

                            when (newStatus) {
                                HANDSHAKE_FAIL -> {
                                    tutkView.showToast(R.string.device_connect_fail_handshake)
                                }
                                DEVICE_ERROR -> {
                                    tutkView.showToast(R.string.device_connect_fail_device_error)
                                }
                                CONTENTION_FAIL -> {
                                    tutkView.showToast(R.string.device_connect_fail_contention)
                                }
                                else -> {
                                }
                            }

                            tutkView.onDisconnected()

                            if (maxFailCount-- < 0) {
                                releaseFlag = true
                                Log.i("mumu", "超过限制")
                            }

                            // currentStatus still holds the previous poll here, so a drop straight
                            // from RUNNING ends the loop instead of retrying.
                            if (currentStatus == RUNNING) {
                                releaseFlag = true
                            }
                        }
                    }
                    currentStatus = newStatus
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Thread.sleep(300)
            }
            Log.i("mumu", "推出循环")
            // Signals release() that this loop has exited.
            releaseChannel.put(true)
        }
    }

    /**
     * Maps progress to a step label: 15 gives step1, 75 gives step4, and 85 or 100 give step5, as
     * does every value from 80 up; negative values fall into step1.
     */
    fun getProgressText(progress: Int): String {
        return when {
            progress < 20 -> ApplicationHolder.getApplicationContext().getString(R.string.connect_step1)
            progress < 40 -> ApplicationHolder.getApplicationContext().getString(R.string.connect_step2)
            progress < 70 -> ApplicationHolder.getApplicationContext().getString(R.string.connect_step3)
            progress < 80 -> ApplicationHolder.getApplicationContext().getString(R.string.connect_step4)
            progress == 100 -> ApplicationHolder.getApplicationContext().getString(R.string.connect_step5)
            else -> ApplicationHolder.getApplicationContext().getString(R.string.connect_step5)
        }
    }

    fun release() {
        // Stops the poll loop and cancels the connectivity check, then blocks the caller up to one
        // second for the loop's exit signal before detaching the view; if no loop was ever started
        // the wait lasts the full second.
        releaseFlag = true
        compositeDisposable.clear()
        userInfoDataSource.release()
        releaseChannel.poll(1, TimeUnit.SECONDS)
        TUTKCenter.removeTutkView()
    }
}
