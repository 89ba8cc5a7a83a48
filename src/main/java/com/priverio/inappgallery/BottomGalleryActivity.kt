/*
 * Hosts an in-app gallery picker. It reads the selection options from the launching intent, makes
 * sure read-storage permission is granted, and then shows BottomGalleryFragment through the
 * support fragment manager. The fragment reports back through GalleryResultListener:
 * onImagesSelected keeps the latest paths, and selectionFinished turns them into the activity
 * result and finishes. Callers build the launching intent with newIntent because the extra keys
 * are private. If permission is denied, an explanatory dialog is shown, and its OK button closes
 * the activity without setting a result.
 */
package com.priverio.inappgallery

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.PermissionChecker

class BottomGalleryActivity : AppCompatActivity(), GalleryResultListener {

    var allowMultiple: Boolean = false
    /**
     * Stays 0 unless the launching intent carries the max-count extra, and it is passed to the
     * fragment as is.
     */
    var maxImageCount = 0
    /**
     * Latest selection reported by the fragment, null until onImagesSelected runs; each call
     * replaces the previous list rather than adding to it.
     */
    private var imagePaths: ArrayList<String>? = null

    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    private var STORAGE_PERMISSION_CODE = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gallery_activity)

        // Each extra is read only when present, so a missing extra leaves the field default above
        // in place.
        intent?.run {
            if(hasExtra(ARG_ACTIVITY_ALLOW_MULTIPLE)) {
                allowMultiple = getBooleanExtra(ARG_ACTIVITY_ALLOW_MULTIPLE, false)
            }
            if(hasExtra(ARG_ACTIVITY_MAX_IMAGE_COUNT)) {
                maxImageCount = getIntExtra(ARG_ACTIVITY_MAX_IMAGE_COUNT, Int.MAX_VALUE)
            }
        }

        // The fragment is created right away only if permission is already held; otherwise
        // creation waits for onRequestPermissionsResult.
        if (PermissionChecker.checkSelfPermission(applicationContext, Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), STORAGE_PERMISSION_CODE)
        }
        else
            createFragment()
    }

    /**
     * set result  [Activity.RESULT_OK] on
     * activity with intent data as file path
     */
    private fun sendResult() {
        val returnIntent = Intent()
        // Callers read the paths back under the public INTENT_ARGUMENT_PATH_LIST key.
        returnIntent.putStringArrayListExtra(INTENT_ARGUMENT_PATH_LIST, imagePaths)
        setResult(Activity.RESULT_OK, returnIntent)
    }

    override fun onImagesSelected(imagePaths: List<String>) {
        this.imagePaths = imagePaths as ArrayList<String>?
    }

    /**
     * on user selection finished
     * close the activity and send the
     * result to calling activity
     */
    override fun selectionFinished() {
        // A null list and an empty list both end as RESULT_CANCELED, so the caller only ever sees
        // RESULT_OK with at least one path.
        if (imagePaths != null)
            if (imagePaths!!.isNotEmpty()) sendResult()
            else setResult(Activity.RESULT_CANCELED)
        else
            setResult(Activity.RESULT_CANCELED)
        // finish runs after setResult, so the result chosen above is the one delivered to the
        // caller.
        finish()
    }

    /**
     * create fragment and
     * show fragment on screen
     */
    private fun createFragment() {
        BottomGalleryFragment.newInstance(allowMultiple, maxImageCount)
            .show(supportFragmentManager, "CUSTOM_GALLERY")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // The request can come back with an empty grantResults array, so the size check guards
            // the read of index 0.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                createFragment()
            else {
                // The Material alert theme overlay is used only on API 23 and above; older devices
                // get the default dialog theme.
                val builder: AlertDialog.Builder = // set theme to alertDialog
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        AlertDialog.Builder(this, android.R.style.ThemeOverlay_Material_Dialog_Alert)
                    else
                        AlertDialog.Builder(this)
                builder.setTitle(null)
                    .setMessage(resources.getString(R.string.storage_permission_reason))
                    .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show()
            }
        }
    }

    companion object {

        private const val ARG_ACTIVITY_ALLOW_MULTIPLE = "ARG_ACTIVITY_ALLOW_MULTIPLE"
        private const val ARG_ACTIVITY_MAX_IMAGE_COUNT = "ARG_ACTIVITY_MAX_IMAGE_COUNT"

        const val INTENT_ARGUMENT_PATH_LIST = "INTENT_ARGUMENT_PATH_LIST"

        /**
         * @param context - reference of [Context]
         * @return Intent
         * @param allowMultiple
         */
        fun newIntent(context: Context, allowMultiple: Boolean, maxImageCount: Int) =
            Intent(context, BottomGalleryActivity::class.java).apply {
                // Both extras are always written, so an intent built here never falls back to the
                // field defaults in onCreate.
                putExtra(ARG_ACTIVITY_ALLOW_MULTIPLE, allowMultiple)
                putExtra(ARG_ACTIVITY_MAX_IMAGE_COUNT, maxImageCount)
            }
    }
}
