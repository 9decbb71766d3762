/*
 * Opens a finished download in a matching viewer app. onReceive accepts only download-complete
 * broadcasts with a non-null context, and passes the download id to openDownloadedFile. That
 * method asks DownloadManager for the file's URI and MIME type, then starts a view intent if an
 * activity can handle it.
 */
package com.torberex.app.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

class DownloadReceiver : BroadcastReceiver() {

    private fun openDownloadedFile(context: Context, id: Long) {
        val downloadManager = (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val uri = downloadManager.getUriForDownloadedFile(id)
        val type = downloadManager.getMimeTypeForDownloadedFile(id)
        val openIntent = Intent(Intent.ACTION_VIEW)
        openIntent.addCategory(Intent.CATEGORY_DEFAULT)
        openIntent.setDataAndType(uri, type)
        // NEW_TASK is required because the activity is started from a receiver context rather than
        // an Activity. On API 24 and up, the viewer is also granted read access to the URI.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                } else {
                    0
                }
        openIntent.flags = flags

        // Launches only if at least one activity resolves, so startActivity is never called with
        // an intent that nothing handles.
        val activities = context.packageManager.queryIntentActivities(openIntent, 0)
        val resolved = activities.size > 0

        if (resolved) {
            context.startActivity(openIntent)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            if (context != null) {
                // If the extra is missing, the id is 0L and is passed on unchanged.
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L)
                openDownloadedFile(context, id)
            }
        }
    }
}
