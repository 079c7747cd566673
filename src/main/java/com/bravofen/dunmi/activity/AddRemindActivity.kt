/*
 * Sets up the add-reminder screen. onCreate creates the presenter and then calls initView, which
 * routes clicks on four views to this activity's onClick. Only the remind-time row does anything:
 * it asks the presenter for a date picker. The presenter sends the chosen time back through
 * onDateSet, which marks that row as selected and shows the time.
 */
package com.bravofen.dunmi.activity

import android.os.Bundle
import android.view.View

import com.bravofen.dunmi.R
import com.bravofen.dunmi.contract.view.AddRemindView
import com.bravofen.dunmi.presenter.AddRemindPresenter

import kotlinx.android.synthetic.main.activity_add_remind.*

class AddRemindActivity : BaseActivity(), View.OnClickListener, AddRemindView {

    private lateinit var presenter: AddRemindPresenter

    override fun onClick(v: View) {
        // when(v) compares view objects, not ids, so each branch matches only that exact synthetic
        // view instance.
        when (v) {
            // The save and input-type clicks fall into an empty branch, as does the period row.
            tvToolbarRightBtn, ivInputType -> {

            }
            layoutRemindTime -> {
                presenter.showDatePickerDialog(this)
            }
            layoutRemindPeriod -> {

            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_remind)

        presenter = AddRemindPresenter(this)

        initView()
    }

    private fun initView() {

        tvTitle.text = getString(R.string.add_remind)

        tvToolbarRightBtn.text = getString(R.string.save)
        tvToolbarRightBtn.visibility = View.VISIBLE
        tvToolbarRightBtn.setOnClickListener(this)

        ivInputType.setOnClickListener(this)

        layoutRemindTime.setOnClickListener(this)

        layoutRemindPeriod.setOnClickListener(this)
    }

    override fun onDateSet(timeStr: String) {
        val image = getDrawable(R.drawable.icon_remind_time_selected)
        // setCompoundDrawables draws using the drawable's current bounds, so the bounds are set
        // first to its minimum size.
        image?.setBounds(0, 0, image.minimumWidth, image.minimumHeight)
        tvRemindTimeTitle.setCompoundDrawables(image, null, null, null)
        layoutRemindTime.setBackgroundResource(R.drawable.sp_remind_btn_bar_selected)
        tvRemindTime.text = timeStr
    }
}
