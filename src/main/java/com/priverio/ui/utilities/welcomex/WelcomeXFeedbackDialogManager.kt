package com.priverio.ui.utilities.welcomex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.priverio.ui.R
import com.priverio.ui.folders.controller.FolderDetailActivity
import com.priverio.ui.folders.controller.SBAddOrEditFolderActivity
import com.priverio.ui.receipt.capture.ReceiptCaptureActivityBuilder

/**
 * Set of utilities to handle the display of [WelcomeXDialogType]
 */
object WelcomeXFeedbackDialogManager {

	/**
	 * Indicate if the provided [WelcomeXDialogType] has already been shown previously
	 * (a disabled type counts as shown)
	 */
	fun hasDialogBeenShown(type: WelcomeXDialogType, context: Context): Boolean {
		val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
		val beenShown = sharedPreferences.getBoolean(type.sharedPrefKey, false)
		// A disabled type reports true so callers skip it without any stored flag.
		return beenShown || !type.enabled
	}

	/**
	 * Store so it can be reliably queried that [WelcomeXDialogType] has already been shown previously
	 */
	fun setDialogShown(type: WelcomeXDialogType, context: Context) {
		val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
		// The flag is written only once. apply() saves in the background, but a later read through
		// the same preferences already sees true.
		if (!sharedPreferences.getBoolean(type.sharedPrefKey, false)) {
			val editor = sharedPreferences.edit()
			editor.putBoolean(type.sharedPrefKey, true)
			editor.apply()
		}
	}

	/**
	 * Customizable [LayoutRes] values for all of the various [WelcomeXDialogType]. By default, they
	 * are set to the current ones provided from this library from the various resource layouts.
	 */
	@LayoutRes
	var firstReceiptFeedbackDialogLayout: Int = R.layout.sb__dialog_welcomex_first_receipt

	@LayoutRes
	var firstFolderFeedbackDialogFromListLayout: Int = R.layout.sb__dialog_welcomex_first_folder_from_list

	@LayoutRes
	var firstFolderFeedbackDialogFromReceiptLayout: Int = R.layout.sb__dialog_welcomex_first_folder_from_receipt

	/**
	 * Inflate the desired [LayoutRes] for the set [WelcomeXDialogType]
	 */
	private fun inflateDialogView(type: WelcomeXDialogType, context: Context): View {
		// This when is exhaustive, so a new WelcomeXDialogType needs its own layout branch here.
		val layoutId = when (type) {
			WelcomeXDialogType.FIRST_FOLDER_FROM_LIST -> firstFolderFeedbackDialogFromListLayout
			WelcomeXDialogType.FIRST_FOLDER_FROM_RECEIPT -> firstFolderFeedbackDialogFromReceiptLayout
			WelcomeXDialogType.FIRST_RECEIPT -> firstReceiptFeedbackDialogLayout
		}

		// There is no parent and attachToRoot is false because the AlertDialog attaches the view
		// through setView.
		return LayoutInflater.from(context).inflate(layoutId, null, false)
	}

	/**
	 * Inflate and display a [AlertDialog]
	 *
	 * @param type - The [WelcomeXDialogType] to be displayed
	 * @param context - The [Context] that is requesting the [AlertDialog]
	 * @param viewSetup - A lambda to set up the inflated and displayed [AlertDialog]
	 *
	 * @return the created [AlertDialog]
	 */
	fun createAndShowDialog(
		type: WelcomeXDialogType,
		context: Context,
		viewSetup: (View, AlertDialog) -> Unit
	): AlertDialog {
		val view = inflateDialogView(type, context)

		val dialog = AlertDialog
			.Builder(context)
			.setView(view)
			.create()

		// Setup runs before show() so the listeners are in place before the user can tap anything.
		viewSetup(view, dialog)

		dialog.show()

		return dialog
	}

	/**
	 * A view setup lambda whose close and primary buttons simply close the dialog
	 */
	fun createSimpleCloseViewSetupMethod(): (View, AlertDialog) -> Unit = { view, dialog ->
		view.findViewById<View>(R.id.closeButton)?.setOnClickListener {
			dialog.dismiss()
		}

		view.findViewById<View>(R.id.primaryActionButton)?.setOnClickListener {
			dialog.dismiss()
		}
	}

	/**
	 * A view setup lambda whose buttons close the dialog and then open the newly created folder
	 * (secondary button) or start the receipt capture flow (primary button)
	 *
	 * @param intent - The [Intent] result from [SBAddOrEditFolderActivity] containing a value for a newly
	 * created folder
	 * @param lifecycleOwner - the [LifecycleOwner] that initiated the dialog
	 */
	fun createFirstFolderFromListViewSetupMethod(intent: Intent?, lifecycleOwner: LifecycleOwner): (View, AlertDialog) -> Unit {
		// lifecycleOwner must be an Activity or a Fragment; any other owner throws
		// ClassCastException here. A Fragment must be attached, or requireContext() throws.
		val context = if (lifecycleOwner is Activity) {
			lifecycleOwner as Context
		} else {
			(lifecycleOwner as Fragment).requireContext()
		}

		return { view, dialog ->
			view.findViewById<View>(R.id.closeButton)?.setOnClickListener {
				dialog.dismiss()
			}

			view.findViewById<View>(R.id.secondaryActionButton)?.setOnClickListener {
				dialog.dismiss()

				// With no intent, or no folder in the result, this button only dismisses the
				// dialog.
				val sbFolder = intent?.let {
					SBAddOrEditFolderActivity.result(intent)
				}

				sbFolder?.let {
					context.startActivity(
						FolderDetailActivity.newIntent(
							context,
							sbFolder
						)
					)
				}
			}

			view.findViewById<View>(R.id.primaryActionButton)?.setOnClickListener {
				dialog.dismiss()

				val captureIntent = ReceiptCaptureActivityBuilder.getBuilder()
					.withShowProcessing(true)
					.withModeSummaryOnboarding(true)
					.build(context)

				// If the first receipt dialog has not been shown yet, launch the capture flow
				// for a result; otherwise just start it
				if (!hasDialogBeenShown(WelcomeXDialogType.FIRST_RECEIPT, context)) {
					// The result goes to the owner's onActivityResult with request code 64, so the
					// owner's handler must check for that same code.
					if (lifecycleOwner is Activity) {
						(lifecycleOwner as Activity).startActivityForResult(captureIntent, 64)
					} else {
						(lifecycleOwner as Fragment).startActivityForResult(captureIntent, 64)
					}
				} else {
					context.startActivity(captureIntent)
				}
			}
		}
	}
}
