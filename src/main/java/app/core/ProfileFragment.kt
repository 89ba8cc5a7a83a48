/*
 * Builds the profile screen, creates its presenter with itself as the view, and wires the enroll
 * and update buttons so that each sends the fields' current values. While building the view it
 * asks the service for the user's stored phone and email and fills the fields with the answer.
 * Presenter messages appear in a dialog, and errors go through prepareErrorMessage with the
 * hosting activity.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/**
 * The P2P profile: the phone number and email the user is enrolled with, enrolment and updating
 * them through ProfilePresenter, with the service's message.
 */
class ProfileFragment : MBankNavFragment(), ProfileContract.ProfileView {
    private lateinit var presenter: ProfilePresenter
    private lateinit var phone: EditText
    private lateinit var email: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.zelle_profile, container, false)
        presenter = ProfilePresenter(this)
        phone = view.findViewById(R.id.zelle_phone)
        email = view.findViewById(R.id.zelle_email)
        view.findViewById<View>(R.id.zelle_enroll).setOnClickListener { presenter.enroll(request()) }
        view.findViewById<View>(R.id.zelle_update).setOnClickListener { presenter.updateUserInfo(request()) }
        // The fields stay empty until this answer arrives, and a failure shows an error instead of
        // filling them.
        ProfilePresenter.zelleService.userInfo(UserInfoRequest(), object : Callback<UserInfoResponse> {
            override fun onSuccess(result: UserInfoResponse?) {
                phone.setText(getFormattedPhone(result?.phone))
                email.setText(result?.email)
            }

            override fun onFailure(e: Exception?) = prepareErrorMessage(e, activity)
        })
        return view
    }

    /**
     * Rebuilt on each tap from the current text: the phone goes through getPhone, the email is
     * trimmed, and the third entity value is always null.
     */
    private fun request() =
        EnrollmentRequest(EnrollmentEntity(getPhone(phone.text.toString()), email.text.toString().trim(), null))

    override fun showMessage(message: String) {
        BaseDialogFragment.fromBuilder(AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(ZellePrimeLang.okButton(), null))
            .show(requireActivity().supportFragmentManager, "zelleprime.profile.message")
    }

    /**
     * Passes a null exception, so the message shown does not depend on any particular error.
     */
    override fun showGenericError() = prepareErrorMessage(null, activity)

    override fun showError(e: Exception) = prepareErrorMessage(e, activity)
}
