/*
 * Builds a tappable list from the options in the input ZellePrimePickData and navigates onward
 * with the chosen value. For type "phone" it sets a phone title and formats each label, while the
 * raw option stays as the row value. A tap acts only when the session has a token; it then
 * disables the list, marks the row, and passes on new pick data with the same type and the raw
 * option. A value that was picked earlier is shown as selected through a case-insensitive match.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class ZellePrimePickListFragment : MBankNavFragment() {

    private lateinit var zellePickData: ZellePrimePickData

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?
    ): View? {

        val view: View = inflater.inflate(
            R.layout.zelle_pick_list, group, false
        )

        initElements(view)

        return view
    }

    private fun initElements(view: View) {

        val pickListView: ListView = view.findViewById(R.id.pickListView)

        // The cast throws ClassCastException if the input is not a ZellePrimePickData.
        zellePickData = getInputData() as ZellePrimePickData

        if (zellePickData.type == "phone") {

            (getActivity() as AppCompatActivity).supportActionBar!!.setTitle(ZellePrimeLang.phoneTitle())
        } else {
            (getActivity() as AppCompatActivity).supportActionBar!!.setTitle(ZellePrimeLang.defaultTitle())
        }

        val emptyText: TextView = view.findViewById(R.id.emptyText)

        // The empty-state text stays hidden even when there are no options.
        emptyText.visibility = View.GONE

        val options = zellePickData.options

        val optionEntries: MutableList<AccountDetail> = ArrayList()

        // Null options give an empty list.
        if (options != null) {

            for (option in options) {

                val optionEntry = AccountDetail()
                optionEntry.value = option
                optionEntry.label = optionEntry.value
                if (zellePickData.type == "phone") {
                    // Only the label is formatted; value keeps the raw option, which the
                    // preselection match and the navigation result both use.
                    optionEntry.label = PhoneFormatter.format(option)
                }
                optionEntries.add(optionEntry)
            }
        }

        val adapter = PickListAdapter(optionEntries, getActivity()!!)
        pickListView.adapter = adapter

        pickListView.onItemClickListener =
            AdapterView.OnItemClickListener { parent: AdapterView<*>?, clickedView: View?, position: Int, id: Long ->

                val digitalSession = DigitalSession.get()

                // Without a token the tap does nothing and the list stays enabled.
                if (digitalSession.token != null) {

                    pickListView.isEnabled = false

                    adapter.select(position)

                    if (options != null) {

                        // Position indexes options directly because one entry was built per
                        // option, in the same order.
                        val selectedValue = options[position]

                        val zellePicked = ZellePrimePickData(zellePickData.type, selectedValue = selectedValue)

                        Navigator.navigateTo(getActivity(), zellePicked)
                    }
                }
            }

        if (zellePickData.selectedValue != null) {

            var index = 0
            for (data in optionEntries) {

                // The first case-insensitive match wins: for options ["a","B"] and selectedValue
                // "b", row 1 is selected.
                if (data.value.equals(zellePickData.selectedValue, true)) {
                    adapter.select(index)
                    break
                }
                index++
            }
        }
    }
}
