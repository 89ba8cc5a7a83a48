/*
 * Resolves a manifest meta-data key to a loaded Class in two steps: getPackageOfClass reads the
 * class name stored under the key, and getClass hands that name to Class.forName. Both steps
 * return null on failure instead of throwing, logging the cause through ExceptionLogger.
 */
package com.priverio.imageeffects.provider.libraries

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.core.ExceptionLogger

class LibraryProviderUtil {

    companion object {

        // Reads the class name registered under the given key in the application's manifest meta-data
        fun getPackageOfClass(context: Context, packagePath: String): String? {
            return try {
                val ai: ApplicationInfo =
                    context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                val value = ai.metaData
                // metaData is null when the manifest declares no meta-data at all, and a missing
                // key also gives null, both without logging.
                value?.getString(packagePath)
            } catch (e: PackageManager.NameNotFoundException) {
                ExceptionLogger.log("Extension $packagePath not found.")

                null
            }
        }

        fun getClass(context: Context, packagePath: String): Class<*>? {
            getPackageOfClass(context, packagePath)?.let {
                try {
                    return Class.forName(it)
                } catch (e: InstantiationException) {
                    ExceptionLogger.log(e)
                } catch (e: IllegalAccessException) {
                    ExceptionLogger.log(e)
                } catch (e: ClassNotFoundException) {
                    ExceptionLogger.log(e)
                }
            }
            // Reached when the key has no value or loading the class failed.
            return null
        }
    }
}
