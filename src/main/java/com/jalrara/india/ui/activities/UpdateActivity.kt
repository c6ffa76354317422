/*
 * Shows an update screen and installs an APK kept at a.apk in the cache directory, while
 * DownloadClickListener and OpenUrlClickListener handle the two buttons. onCreate must run first
 * because it sets targetFile, which installApk reads. installApk runs when called directly, or
 * when a result for request code 1234 comes back as RESULT_OK.
 */
package com.jalrara.india.ui.activities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.ghdlive.app.databinding.ActivityUpdateBinding
import app.listeners.DownloadClickListener
import app.listeners.OpenUrlClickListener
import java.io.File

class UpdateActivity : AppCompatActivity() {
    /**
     * Lazy, so inflation happens on first access, which is the setContentView call in onCreate.
     */
    val binding: ActivityUpdateBinding by lazy {
        ActivityUpdateBinding.inflate(layoutInflater)
    }
    @JvmField
    var isDownloading = false
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var targetFile: File
    fun installApk() {

        // If the file is missing, the user only sees a toast and no install starts.
        if (this.targetFile.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            // File URIs can't be shared with other apps from API 24 on
            val data = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(
                    this, "com.ghdlive.app.provider", this.targetFile
                )
            } else {
                Uri.fromFile(this.targetFile)
            }

            // The package-archive MIME type routes the intent to the system installer.
            intent.setDataAndType(data, "application/vnd.android.package-archive")
            // NEW_TASK is needed because the intent is started from the application context, not
            // from this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the installer read the FileProvider content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            try {
                applicationContext.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // If no app can handle the intent, the error is only logged and the user sees
                // nothing.
                e.printStackTrace()
                Log.e("TAG", "Error in opening the file!")
            }
        } else {
            Toast.makeText(applicationContext, "Update file not found", Toast.LENGTH_LONG).show()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Any other request code or result, such as a cancel, is ignored.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            this.installApk()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.web.setOnClickListener(OpenUrlClickListener(this))
        // A fixed path, so installApk always checks the same cache file.
        this.targetFile = File(this.cacheDir, "a.apk")
        this.binding.progressbar.visibility = View.GONE
        this.binding.download.setOnClickListener(DownloadClickListener(this))
    }
}
