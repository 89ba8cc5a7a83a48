package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.fragment.app.DialogFragment

/**
 * @info : This is a Dialog style fragment for information purposes.
 * Will receive only a message, then create a fragment with a text and a button to close the fragment.
 *
 */
class InfoTextDialogFragment : DialogFragment() {

    /**
     * Callback notified when the close button of this dialog is pressed.
     */
    interface CloseBtnListener {
        /**
         * After the button to hide the dialog is pressed, we execute the specified
         * action coming in the argument.
         *
         *
         * This event not need any parameter comming.
         */
        fun afterCloseActionBtn()
    }


    private var infoTextMessage: String? = null
    /**
     * Unlike the message, this is not kept in arguments, so it is null after the fragment is
     * recreated until set again.
     */
    private var closeBtnListener: CloseBtnListener? = null

    /**
     * Set the callvback method to execute when the button press event occurs.
     */
    fun setCloseBtnListener(closeBtnListener: CloseBtnListener) {
        this.closeBtnListener = closeBtnListener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogStyle)
        // Throws if the fragment was built without newInstance, since the message is only ever
        // passed through arguments. Arguments survive recreation, so the text is restored.
        infoTextMessage = arguments!!.getString(MESSAGE_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.infoTextLayout, container, false)
        (view.findViewById(R.id.infoText) as TextView).text = infoTextMessage

        val closeBtn = view.findViewById(R.id.closeButton) as ImageButton
        closeBtn.setOnClickListener {
            // Runs before dismiss; nothing is called when no listener is set.
            closeBtnListener?.afterCloseActionBtn()
            dismiss()
        }
        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val MESSAGE_KEY = "message"

        /**
         * Use this factory method to create a new instance of this fragment, with the
         * message that we want to show.
         *
         * @param message
         * Message that we want to show.
         * @return A new instance of fragment InfoTextDialogFragment.
         */
        fun newInstance(message: String): InfoTextDialogFragment {
            val fragment = InfoTextDialogFragment()
            // Back press and touches outside no longer dismiss the dialog, so the close button is
            // the only way the user can close it.
            fragment.isCancelable = false

            val b = Bundle()
            b.putString(MESSAGE_KEY, message)
            fragment.arguments = b
            return fragment
        }
    }

}
