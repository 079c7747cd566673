/*
 * Shows a list of reminders in a RecyclerView and switches a delete mode on and off. Delete mode
 * swaps the toolbar buttons and tells the adapter to change its rows. A RemindPresenter is created
 * first and handed to the adapter. The activity is itself the RemindView given to that presenter,
 * so enterDeleteMode and exitDeleteMode can be triggered by the secondary button or by the
 * presenter. isDeleteMode is the only state these methods share, and onBackPressed reads it to
 * decide whether back leaves delete mode or closes the screen.
 */
package com.bravofen.dunmi.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravofen.dunmi.R
import com.bravofen.dunmi.adapter.RemindAdapter
import com.bravofen.dunmi.bean.Reminder
import com.bravofen.dunmi.contract.view.RemindView
import com.bravofen.dunmi.presenter.RemindPresenter

class RemindActivity : BaseActivity(), View.OnClickListener, RemindView {

    private lateinit var adapter: RemindAdapter

    private lateinit var presenter: RemindPresenter

    private var isDeleteMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remind)

        // The presenter must exist before initView runs, because initView passes it to the
        // adapter's constructor.
        presenter = RemindPresenter(this)

        initView()
    }

    private fun initView() {
        val btBack = findViewById<ImageView>(R.id.btBack)
        btBack.setOnClickListener(this)
        val btnPrimary = findViewById<ImageView>(R.id.ivBtnPrimary)
        btnPrimary.setOnClickListener(this)
        val ivBtnSecondary = findViewById<ImageView>(R.id.ivBtnSecondary)
        ivBtnSecondary.setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).text = getString(R.string.remind)


        adapter = RemindAdapter(presenter)
        findViewById<RecyclerView>(R.id.rvReminder).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvReminder).adapter = adapter

        // The adapter gets its only data from these twelve reminders built here in code; from the
        // second item onward the second argument alternates between 0 and 1.
        val list = ArrayList<Reminder>()
        list.add(Reminder("1", 0))
        list.add(Reminder("1", 0))
        list.add(Reminder("1", 1))
        list.add(Reminder("1", 0))
        list.add(Reminder("1", 1))
        list.add(Reminder("1", 0))
        list.add(Reminder("1", 1))
        list.add(Reminder("1", 0))
        list.add(Reminder("1", 1))
        list.add(Reminder("1", 0))
        list.add(Reminder("1", 1))
        list.add(Reminder("1", 0))
        adapter.setData(list)
    }

    /**
     * Hides the add and delete buttons and shows tvRightBtn in their place; exitDeleteMode
     * reverses exactly these three visibility changes and the adapter flag.
     */
    override fun enterDeleteMode() {
        isDeleteMode = true
        findViewById<ImageView>(R.id.ivBtnPrimary).visibility = View.GONE
        findViewById<ImageView>(R.id.ivBtnSecondary).visibility = View.GONE
        findViewById<TextView>(R.id.tvRightBtn).visibility = View.VISIBLE

        adapter.setDeleteMode(true)

        val firstVisable = (findViewById<RecyclerView>(R.id.rvReminder).layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition()
        val lastVisble = (findViewById<RecyclerView>(R.id.rvReminder).layoutManager as LinearLayoutManager)
            .findLastVisibleItemPosition()

    }

    override fun exitDeleteMode() {
        isDeleteMode = false

        findViewById<ImageView>(R.id.ivBtnPrimary).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivBtnSecondary).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvRightBtn).visibility = View.GONE

        adapter.setDeleteMode(false)
    }

    /**
     * Buttons are matched by identity against fresh findViewById lookups, so a click from any
     * other view falls through and does nothing.
     */
    override fun onClick(v: View?) {
        if (v === findViewById<ImageView>(R.id.btBack)) {
            finish()
        } else if(v === findViewById<ImageView>(R.id.ivBtnPrimary)){
            startActivity(Intent(this, AddRemindActivity::class.java))
        } else if(v === findViewById<ImageView>(R.id.ivBtnSecondary)){
            enterDeleteMode()
        }
    }

    /**
     * While in delete mode, back only leaves delete mode; a second press then goes to the default
     * handling.
     */
    override fun onBackPressed() {
        if(isDeleteMode){
            exitDeleteMode()
        } else {
            super.onBackPressed()
        }
    }
}
