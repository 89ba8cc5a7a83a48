/*
 * Builds the challenge screen for one device validation step. The flow picks the CVV or PIN texts
 * and the allowed input length from Configuration. A text watcher enables Continue only while the
 * entry's length fits, and a click sends the entry as the process's first step input to the
 * authentication manager. The shared listener then either shows a final dialog that closes the
 * activity, or clears the input and shows the error.
 */
package app.core

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.lanmetec.cpas.authentication.model.AuthenticationProcess
import com.lanmetec.mbank.authentication.ui.di.Injection

/**
 * The device validation challenge (path authentication.device.validation.challenge): the account's
 * PIN or the card's CVV, as the process from DeviceValidationAccountsPresenter asks, sent to the
 * process's next step. Its input data is the process and its DeviceValidationFlow.
 */
class DeviceValidationChallengeFragment : BaseFragment2() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_device_validation_challenge, container, false)
        @Suppress("UNCHECKED_CAST")
        val challenge = inputData as Pair<AuthenticationProcess, DeviceValidationFlow>
        val (process, flow) = challenge
        val strings = AuthenticationStrings.INSTANCE
        val cvv = flow == DeviceValidationFlow.CVV
        val configuration = Configuration.get()
        // The range is inclusive. With a minimum of 3 and a maximum of 4, only entries of 3 or 4
        // characters enable Continue.
        val lengths = if (cvv) AuthExtensionsKt.getCvvCodeMinLength(configuration)..AuthExtensionsKt.getCvvCodeMaxLength(configuration)
        else AuthExtensionsKt.getPinCodeMinLength(configuration)..AuthExtensionsKt.getPinCodeMaxLength(configuration)
        view.findViewById<TextView>(R.id.challengeTitle).text =
            if (cvv) strings.getDEVICE_VALIDATION_CVV_ENTER_NUMBER() else strings.getDEVICE_VALIDATION_PIN_ENTER_NUMBER()
        view.findViewById<TextView>(R.id.challengeDescription).text =
            if (cvv) strings.getDEVICE_VALIDATION_CVV_DESCRIPTION() else strings.getDEVICE_VALIDATION_PIN_DESCRIPTION()
        val input = view.findViewById<EditText>(R.id.challengeInput)
        input.hint = if (cvv) strings.getDEVICE_VALIDATION_CVV_PLACEHOLDER() else strings.getDEVICE_VALIDATION_PIN_PLACEHOLDER()
        val submit = view.findViewById<Button>(R.id.challengeContinue)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                submit.isEnabled = s.length in lengths
            }
        })
        submit.setOnClickListener {
            // Disabled at once so a second tap cannot send another step while this one is pending.
            // It stays off until the text changes again.
            submit.isEnabled = false
            Injection.provideAuthenticationManager().nextAuthenticationStep(
                AuthenticationStepRequest(
                    flowId = process.next,
                    stepInputData = hashMapOf(process.stepInputs.first().name to input.text.toString())
                ), listener
            )
        }
        return view
    }

    private val listener = object : AuthenticationListener {
        override fun onAuthenticationComplete() {
            // The answer can arrive after the fragment has left its activity, and then nothing is
            // shown.
            val activity = activity ?: return
            AlertDialog.Builder(activity).setMessage(R.string.device_validation_done)
                .setPositiveButton(AuthenticationStrings.INSTANCE.getOK()) { _, _ -> activity.finish() }
                .setCancelable(false).show()
        }

        override fun onAuthenticationError(exception: Exception) {
            val activity = activity ?: return
            // Clearing the text runs afterTextChanged, which sets Continue from the now empty
            // length, so the user has to type a new code.
            view?.findViewById<EditText>(R.id.challengeInput)?.setText("")
            AlertDialog.Builder(activity).setTitle(AuthenticationStrings.INSTANCE.getERROR()).setMessage(exception.message)
                .setPositiveButton(AuthenticationStrings.INSTANCE.getOK(), null).show()
        }
    }
}
