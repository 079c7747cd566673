/*
 * A full-screen dialog whose four buttons are handled by one onClick. Close dismisses the dialog.
 * Copy puts a fixed name on the clipboard. Save writes a bundled QR drawable as a JPEG under
 * DCIM/Camera/ExampleApp and registers it with the media store. The last button launches the
 * com.tencent.mm app if it can be started. Copy and save report success or failure by toast
 * instead of throwing.
 */
package com.bravofen.dunmi.view

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bravofen.dunmi.R
import com.bravofen.dunmi.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream

class FeedbackDialog(cx: Context) : Dialog(cx, R.style.DialogFeedback), View.OnClickListener{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_feedback)
        // Setting the window to MATCH_PARENT in both directions makes the dialog fill the screen.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setCancelable(true)

        findViewById<ImageView>(R.id.ivClose).setOnClickListener(this)
        findViewById<TextView>(R.id.tvCopy).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSaveImg).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGoWechat).setOnClickListener(this)

    }

    override fun onClick(v: View) {
        // Each branch matches the clicked view by identity against a fresh findViewById lookup.
        if(v == findViewById<ImageView>(R.id.ivClose)){
            dismiss()
        }else if(v == findViewById<TextView>(R.id.tvCopy)){
            // copy2Clipboard returns false instead of throwing, so both outcomes end in a toast.
            if(copy2Clipboard("示例公众号")){
                ToastUtil.send("已经复制到剪切板！")
            }else{
                ToastUtil.send("复制到剪切板失败！")
            }
        }else if(v == findViewById<TextView>(R.id.tvSaveImg)){
            try {
                var bitmap = BitmapFactory.decodeResource(context.resources,R.drawable.wechat_qrcode)

                // If this directory can't be created, the FileOutputStream constructor below
                // throws, and the catch shows the failure toast.
                val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "ExampleApp"

                val dirs = File(path)
                if (!dirs.exists()) {
                    dirs.mkdirs()
                }

                //存储
                val file = File(dirs, "gongzhonghao_" + System.currentTimeMillis() + ".jpg")
                Log.i("FeedbackDialog","path ="+file.absolutePath)
                // JPEG at quality 60 of 100; the stream is closed even when writing fails.
                FileOutputStream(file).use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos) //向缓冲区之中压缩图片
                    fos.flush()
                }

                // The title takes a new timestamp, so it can differ from the file name by a few
                // milliseconds.
                MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, "gongzhonghao_" + System.currentTimeMillis() + ".jpg", null)
                // Asks the media scanner to index the written file so that gallery apps list it.
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))

                ToastUtil.send("二维码已经保存在本地相册！路径${file.absolutePath}")
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure in decoding, creating the folder, writing or inserting ends here,
                // for example when storage permission is missing.
                ToastUtil.send("二维码保存失败！请检查权限后重试")
            }
        }else if(v == findViewById<TextView>(R.id.tvGoWechat)){
            // getLaunchIntentForPackage gives null when the package is not installed or has no
            // launchable activity, and then the click does nothing.
            val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (intent != null) {
                context.startActivity(intent)
            }
        }

    }

    /**
     * Puts copyStr on the primary clip under the label "Label". Any exception, such as a failed
     * cast of the service, gives false.
     */
    private fun copy2Clipboard(copyStr : String) : Boolean{
        return try {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager;
            cmb.setPrimaryClip(ClipData.newPlainText("Label", copyStr))
            true
        }catch (e : Exception){
            e.printStackTrace()
            false
        }

    }
}
