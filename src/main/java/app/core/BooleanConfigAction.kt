/*
 * Binds a boolean DevProperty to a Switch in an inflated row. getView builds the row and writes
 * switch changes back to the property, while onRefresh, onResume and onStart re-read the property
 * into the switch. getView must run before any refresh, since switchView is lateinit.
 */
package app.core

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.view.ViewCompat

class BooleanConfigAction(val property: DevProperty) : ConfigAction {
    lateinit var view : View
    override fun getView(inflater: LayoutInflater, parent: LinearLayout): View {
        view = inflater.inflate(R.layout.config_boolean, parent, false)
        switchView = view.findViewById(R.id.bool_switch)
        val label : TextView = view.findViewById(R.id.bool_label)

        label.text = property.label
        // Replaces the layout id with a generated one, so several inflated rows in one parent
        // don't share R.id.bool_switch.
        switchView.id = ViewCompat.generateViewId()

        // The cast throws if the property holds a non-Boolean value.
        switchView.isChecked = property.value as Boolean
        switchView.setOnCheckedChangeListener { _, isChecked ->
            property.value = isChecked
        }

        return view
    }

    override fun onOpened() {}

    override fun onClosed() {}

    private lateinit var switchView: Switch

    override fun onRefresh() {
        refresh()
    }

    override fun onResume() {
        refresh()
    }

    override fun onStart() {
        refresh()
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    fun refresh() {
        // When the value differs, setting isChecked fires the listener, which writes the same
        // value back to the property.
        switchView.isChecked = property.value as Boolean
    }
}
