/*
 * Builds the account picker for transfers by limiting the parent's account list to the transfer
 * type. Tapping a row passes the chosen Account to the next screen, but only while the session
 * holds a token.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import java.util.ArrayList

/**
 * Build a list of transfer accounts to select from
 */
open class TransferAccountSelectionFragment : AccountSelectionFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new list is made on every view creation, so it holds the transfer type only once.
        accountTypes = ArrayList()
        (accountTypes as ArrayList<String?>).add(AccountType.transfer.toString())

        itemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val digitalSession = DigitalSession.get()
            // Without a session token, taps do nothing.
            if (digitalSession.token != null) {
                val selected = accountListView.listView.getItemAtPosition(position)
                // Assumes every item in the list view is an Account.
                val account = selected as Account
                NavigationHelper.replaceWithArg(activity as Context?, account)
            }
        }

        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The listener is attached only after super.onCreateView has returned, and accountListView
        // is used only from that point on.
        accountListView.setAccountListItemListener(itemClickListener)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
