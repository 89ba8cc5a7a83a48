/*
 * Base fragment for transfer screens: helpers blank the activity title for TalkBack, then restore
 * it from the action bar.
 */
package app.core

import androidx.appcompat.app.AppCompatActivity

open class TransferFragment : MBankNavFragment() {
    protected fun disableTitleForTalkBack(){
        activity!!.setTitle("")
    }

    protected fun restoreTitleForTalkBack(){
        if(activity!!.title.isEmpty()) {
            activity!!.title =
                (activity as AppCompatActivity).supportActionBar!!.title
        }
    }
}
