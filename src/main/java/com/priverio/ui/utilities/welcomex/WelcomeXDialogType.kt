package com.priverio.ui.utilities.welcomex

/**
 * The feedback dialogs shown once after a user's first folder or receipt; [sharedPrefKey] keeps
 * whether each has been shown.
 */
enum class WelcomeXDialogType(val sharedPrefKey: String, val enabled: Boolean = true) {
	FIRST_FOLDER_FROM_LIST("sb__welcomex_first_folder_from_list"),
	FIRST_FOLDER_FROM_RECEIPT("sb__welcomex_first_folder_from_receipt"),
	FIRST_RECEIPT("sb__welcomex_first_receipt")
}
