/*
 * Shows a settings screen: it inflates the layout, wires five tappable views to one click handler,
 * loads a round avatar image and asks its presenter for the user's info. showUserInfo, the
 * SettingsView callback, fills in the name and phone fields. The presenter is created in
 * onCreateView, used from onViewCreated and the click handler, and released in onDestroyView, so
 * it lives only as long as the view. In the click handler, three taps open other activities, one
 * shows a feedback dialog and one passes logout to the presenter.
 */
package com.bravofen.dunmi.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bravofen.dunmi.GlideApp
import com.bravofen.dunmi.R
import com.bravofen.dunmi.activity.AboutActivity
import com.bravofen.dunmi.activity.PushSettingActivity
import com.bravofen.dunmi.activity.WebViewActivity
import com.bravofen.dunmi.contract.view.SettingsView
import com.bravofen.dunmi.presenter.SettingsPresenter
import com.bravofen.dunmi.proto.UserInfoResponse
import com.bravofen.dunmi.utils.FlurryUtils
import com.bravofen.dunmi.view.FeedbackDialog

/**
 * The fragment is its own click listener, so every row registers this and onClick tells the rows
 * apart by which view was tapped.
 */
class SettingsFragment : BaseFragment(), SettingsView, View.OnClickListener {

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: SettingsPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onViewCreated, which calls the presenter. Each view gets its own
        // presenter, and onDestroyView releases it with the view.
        presenter = SettingsPresenter(this)
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    /**
     * Must run only once the view exists, because requireView throws otherwise; onViewCreated
     * calls it first.
     */
    private fun initView() {
        requireView().findViewById<RelativeLayout>(R.id.layoutPushSetting).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.layoutCommonQuestions).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.layoutFeedback).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.layoutAbout).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvLogout).setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The avatar always comes from a bundled sample drawable, not from the user info.
        GlideApp.with(this)
            .load(R.drawable.avatar_sample)
            .circleCrop()
            .into(requireView().findViewById<ImageView>(R.id.imageView))
        // The request is made last, after the listeners and image are set up.
        presenter.getUserInfoFromAPI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each new onCreateView builds a fresh presenter, so releasing this one here is all the
        // cleanup needed for it.
        presenter.release()
    }

    /**
     * requireView throws if this runs after the view has been destroyed.
     */
    override fun showUserInfo(userInfo: UserInfoResponse) {
        requireView().findViewById<TextView>(R.id.tvUsername).text = userInfo.nickname
        requireView().findViewById<TextView>(R.id.tvPhone).text = userInfo.mobile
    }

    override fun onClick(v: View?) {
        // Each branch finds its view again and compares it with v; View does not override equals,
        // so this is a match by identity. A null v or any other view matches no branch, and the
        // tap does nothing.
        when (v) {
            requireView().findViewById<RelativeLayout>(R.id.layoutPushSetting) -> {
                FlurryUtils.createEvent().event("gui_setting_push_click")
                startActivity(Intent(activity, PushSettingActivity::class.java))
            }
            // Unlike the push, about and logout rows, this row logs no Flurry event.
            requireView().findViewById<RelativeLayout>(R.id.layoutCommonQuestions) -> {
                val intent = Intent(activity, WebViewActivity::class.java)
                intent.putExtra("title", "常见问题")
                intent.putExtra("url", "https://static.vendor.example/x301/qa.html")
                startActivity(intent)
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutFeedback) -> {
                // context is null while the fragment is detached, and then no dialog is shown.
                context?.let {
                    FeedbackDialog(it).show()
                }
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutAbout) -> {
                FlurryUtils.createEvent().event("gui_setting_about_click")
                startActivity(Intent(activity, AboutActivity::class.java))
            }
            requireView().findViewById<TextView>(R.id.tvLogout) -> {
                FlurryUtils.createEvent().event("gui_setting_logout_click")
                presenter.logout()
            }
        }
    }

}
