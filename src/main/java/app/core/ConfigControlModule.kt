/*
 * Adds a debug drawer panel with two buttons that reset configuration. The reset button walks the
 * injected config modules. It resets every property not marked as bootstrap and then clears that
 * module's overrides, so bootstrap properties keep their values. The bootstrap button clears the
 * feature flag overrides, defaults and cache. It then schedules an alarm that opens a bootstrap
 * activity and ends the process, so the app starts again from that activity.
 */
package app.core

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import io.palaima.debugdrawer.base.DebugModuleAdapter
import kotlin.system.exitProcess

class ConfigControlModule(private val configModuleList: List<ConfigModule>) : DebugModuleAdapter() {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {

        inflater.inflate(R.layout.debug_drawer_config_control_module, parent, false).apply {

            findViewById<Button>(R.id.debug_drawer_config_control_module_button_reset).setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {

                    configModuleList.forEach { configModule ->

                        configModule.properties.forEach { configProperty ->

                            if (!configProperty.isBootstrap()) {

                                configProperty.reset()
                            }
                        }

                        configModule.resetOverrides()
                    }

                    Toast.makeText(parent.context, "Non-bootstrap properties and overrides reset", Toast.LENGTH_SHORT).show()

                }

            })

            findViewById<Button>(R.id.button_bootstrap).setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View?) {

                    FeatureFlags.instance().apply {

                        clearOverrides()

                        clearDefaults()

                        clearCache()
                    }

                    val resetIntent = Intent(parent.context, com.lanmetec.mbank.app.ui.support.MBankBootstrapActivity::class.java)

                    // FLAG_CANCEL_CURRENT cancels any earlier pending intent with request code 1
                    // and this intent, so the alarm always carries this new intent.
                    val restartIntent = PendingIntent.getActivity(parent.context, 1, resetIntent, PendingIntent.FLAG_CANCEL_CURRENT)

                    // Schedule the bootstrap activity to start shortly after the process exits
                    (parent.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent)

                    // The alarm was set 100 ms ahead, so it fires after this exit and launches the
                    // bootstrap activity in a fresh process.
                    exitProcess(0)
                }

            })

            // Only the bootstrap button is disabled above Android P; the reset button stays usable
            // on every version.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P)

                findViewById<Button>(R.id.button_bootstrap).apply {

                    isEnabled = false
                }

            return this

        }
    }
}
