/*
 * Builds arrays of explicit Intents for activities found in two ways: from class names stored in
 * this app's manifest meta-data, or from installed activities that answer an action and whose
 * package name starts with a given prefix. The meta-data path reads matching keys through
 * getPackageList and then loads each named class. The action path queries the PackageManager and
 * turns each match into an Intent through getIntentFromResolveInfo. Failures are logged and
 * skipped, so either method may return an empty array.
 */
package com.priverio.ui.receipt.capture

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.core.ExceptionLogger

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class QueryIntentHelper private constructor() {

    companion object {

        fun queryIntentsWithMetaData(context: Context, metaName: String): Array<Intent> {
            val intents = arrayListOf<Intent>()

            // Meta-data values are class names of activities to launch
            val classNames = getPackageList(context, metaName)
            // A class name that fails to load is logged and dropped, and the remaining names keep
            // their order in the result.
            classNames.forEach { className ->
                try {
                    val intent = Intent(context, Class.forName(className))
                    intents.add(intent)
                } catch (e: IllegalAccessException) {
                    ExceptionLogger.log(e)
                } catch (e: ClassNotFoundException) {
                    ExceptionLogger.log(e)
                }

            }

            return intents.toTypedArray()
        }

        fun queryIntentsWithActionAndDomain(context: Context, action: String, domain: String): Array<Intent> {
            val intent = Intent()
            intent.action = action
            val pm = context.packageManager

            val activities = pm.queryIntentActivities(intent, 0x00010000)

            val intents = arrayListOf<Intent>()
            activities.forEach {
                val packageName = it.activityInfo.packageName
                // This is a plain prefix match, so domain "com.example" accepts both
                // "com.example.scan" and "com.exampleother".
                if (packageName.startsWith(domain)) {
                    intents.add(getIntentFromResolveInfo(it))
                }
            }

            return intents.toTypedArray()
        }

        private fun getPackageList(context: Context, metaName: String): Array<String> {
            val packages = arrayListOf<String>()
            try {
                val packageManager = context.packageManager
                val applicationInfo = packageManager.getApplicationInfo(context.packageName,
                    PackageManager.GET_META_DATA)
                applicationInfo.metaData?.keySet()?.forEach {
                    // Keys match by substring, so metaName "scan" selects both "scan" and
                    // "ext.scan.pdf".
                    if (it.contains(metaName)) {
                        packages.add(applicationInfo.metaData.getString(it))
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // The error is only logged, and the method returns an empty array.
                ExceptionLogger.log("Extension $metaName not found.")
            }

            return packages.toTypedArray()
        }

        private fun getIntentFromResolveInfo(resolveInfo: ResolveInfo): Intent {
            val intent = Intent()
            // Targets one exact component by its package name and activity class name.
            intent.setClassName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name)
            return intent
        }
    }
}
