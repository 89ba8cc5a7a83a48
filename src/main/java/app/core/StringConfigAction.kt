/*
 * Binds a string DevProperty to an editable text field on a config screen. getView inflates the
 * layout, fills in the label and the current value, and writes each text change straight back into
 * property.value. refresh copies the property back into the field on pause, resume and refresh,
 * and needs getView to have run first because stringEditView is lateinit.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat

class StringConfigAction(val property: DevProperty) : ConfigAction {
    lateinit var view: View
    private lateinit var stringEditView: EditText

    override fun onPause() {
        refresh()
    }

    override fun onStop() {
    }

    override fun onStart() {
    }

    override fun onClosed() {
    }

    override fun getView(inflater: LayoutInflater, parent: LinearLayout): View {
        view = inflater.inflate(R.layout.config_string, parent, false)
        stringEditView = view.findViewById(R.id.str_edit_text)
        val label = view.findViewById<TextView>(R.id.str_label)
        label.text = property.label
        // A generated id means several inflated copies of this layout do not share one EditText
        // id.
        stringEditView.id = ViewCompat.generateViewId()
        // The cast throws if the property value is not a String.
        stringEditView.setText(property.value as String)
        stringEditView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is stored as the string "null".
                property.value = s.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        return view
    }

    fun refresh() {
        // setText triggers the watcher, which writes the same text back into property.value.
        stringEditView.setText(property.value as String)
    }

    override fun onRefresh() {
        refresh()
    }

    override fun onResume() {
        refresh()
    }

    override fun onOpened() {
    }
}
