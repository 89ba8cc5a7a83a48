/*
 * Backs a settings screen where the user turns fingerprint and passcode quick access on or off,
 * exposing each switch, visibility flag, progress state and error dialog as LiveData. Construction
 * reads the fingerprint setting first, then loads the stored passcode asynchronously and derives
 * the passcode switch and change-button state from it. Switch clicks run a conflict check, then a
 * status check, before anything is enabled. The shared passcode field is the state that the save
 * callbacks replace or roll back. The two methods are kept exclusive: a successful passcode enable
 * clears the fingerprint switch, and a successful fingerprint enable clears the passcode UI.
 */
package app.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanmetec.mbank.app.ui.support.settings.SettingException

/**
 * Both collaborators have defaults, so the no-argument constructor builds the fingerprint and
 * passcode setting managers and takes the shared AccessManager; passing arguments replaces that
 * wiring.
 */
class QuickAccessViewModel(private val settingsHelper: SettingsHelper = SettingsHelper(FingerprintSettingManager(),

        MBankPasscodeSettingManager(PluginRegistry.getInstance().getPlugin(DeviceRegistrationService::class.java))),
                           private val accessManager: AccessManager = AccessManager.getInstance()) :
        ViewModel() {

    private val _isFingerprintVisible = MutableLiveData<Boolean>()
    private val _isPasscodeVisible = MutableLiveData<Boolean>()
    private val _passcodeSwitchValue = MutableLiveData<Boolean>()
    private val _fingerprintSwitchValue = MutableLiveData<Boolean>()
    private val _isShowingProgressDialog = MutableLiveData<Boolean>()
    private val _isShowingChangePasscodeButton = MutableLiveData<Boolean>()
    /**
     * Set to true by lastFingerprintWarning; enableFingerprint resets it to false before it saves
     * anything.
     */
    private val _showLastFingerprintWarning = MutableLiveData<Boolean>()
    /**
     * Null means no dialog is shown; clearDialog resets it before either outcome of a conflict
     * check runs.
     */
    private val _errorDialog = MutableLiveData<ErrorDialog?>()


    val isFingerprintVisible: LiveData<Boolean> get() = _isFingerprintVisible
    val isPasscodeVisible: LiveData<Boolean> get() = _isPasscodeVisible
    val passcodeSwitchValue: LiveData<Boolean> get() = _passcodeSwitchValue
    val fingerprintSwitchValue: LiveData<Boolean> get() = _fingerprintSwitchValue
    val isShowingProgressDialog: LiveData<Boolean> get() = _isShowingProgressDialog
    /**
     * Exposes _isShowingChangePasscodeButton under a different name.
     */
    val isShowingPasscodeChangeLabel: LiveData<Boolean> get() = _isShowingChangePasscodeButton
    val isShowLastFingerprintWarning: LiveData<Boolean> get() = _showLastFingerprintWarning
    val errorDialog: LiveData<ErrorDialog?> get() = _errorDialog
    /**
     * Fires when the user tries to enable passcode but none has been set yet.
     */
    val navigateToPasscodeCreation = SingleLiveEvent2<Unit>()
    val navigateToPasscodeUpdate = SingleLiveEvent2<Passcode>()

    /**
     * initPasscodePreference assigns this during init, so every later read finds it set.
     */
    lateinit var passcode: Passcode

    /**
     * Fingerprint is read first because setUpPasscodeUI may call disableFingerprint, which
     * overrides the fingerprint switch value read here.
     */
    init {
        initFingerprintPreference()
        initPasscodePreference()
    }

    fun initFingerprintPreference() {
        _isFingerprintVisible.value = settingsHelper.getFingerprintSetting().isFeatureVisible()
        _fingerprintSwitchValue.value = settingsHelper.getFingerprintSetting().isEnabledByUser()
    }

    private fun initPasscodePreference() {
        _isPasscodeVisible.value = settingsHelper.getPasscodeSetting().isFeatureVisible()
        if (this::passcode.isInitialized) {
            setUpPasscodeUI()
        } else {
            // Provisional value whose state comes only from the stored user flag; if loading
            // fails, this is the passcode that setUpPasscodeUI sees.
            passcode = Passcode().apply {
                state = if (settingsHelper.getPasscodeSetting().isEnabledByUser()) Passcode.State.enabled else Passcode.State.disabled
            }
            // loadPasscodeFromConfig calls setUpPasscodeUI once either loadPasscode callback has
            // fired.
            loadPasscodeFromConfig {
                setUpPasscodeUI()
            }
        }
    }

    fun onChangePasscodeButtonClicked() {
        // Passes the same passcode instance, not a copy.
        navigateToPasscodeUpdate.value = passcode
    }

    /**
     * Turning on goes through the two-step check; turning off calls disablePasscode directly, with
     * no checks.
     */
    fun onPasscodeSwitchClicked(checked: Boolean) {
        if (checked) {
            checkSettingStatusAndConflicts(Setting.PASSCODE,
                    {
                        clearDialog()
                        enablePasscode()
                    },
                    {
                        clearDialog()
                        _passcodeSwitchValue.value = false
                    })
        } else {
            disablePasscode()
        }
    }

    fun onFingerprintSwitchClicked(value: Boolean) {
        // Without the access grant, any click shows an error and disables fingerprint, whichever
        // value was requested.
        if (!accessManager.isAccessGranted("fingerprintid")) {
            _errorDialog.value = ErrorDialog(SettingMessages.instance.errorTitle, SettingMessages.instance.errorMessage, {}, {})
            disableFingerprint()
        } else {
            if (value) {
                // A passing check only raises the warning; the actual save happens in
                // enableFingerprint.
                checkSettingStatusAndConflicts(Setting.FINGERPRINT,
                        {
                            clearDialog()
                            lastFingerprintWarning()
                        },
                        {
                            clearDialog()
                            _fingerprintSwitchValue.value = false
                        })
            } else {
                disableFingerprint()
            }
        }
    }

    private fun lastFingerprintWarning() {
        _showLastFingerprintWarning.value = true
    }

    /**
     * On success the passcode switch and change button are turned off in the UI, but the passcode
     * field itself is left as it is.
     */
    fun enableFingerprint() {
        _isShowingProgressDialog.value = true
        clearFingerprintWarning()
        settingsHelper.enable(Setting.FINGERPRINT,
                {
                    _isShowingProgressDialog.value = false
                    _fingerprintSwitchValue.value = true
                    _passcodeSwitchValue.value = false
                    _isShowingChangePasscodeButton.value = false
                },
                {
                    _isShowingProgressDialog.value = false
                    // Writes the failed state back into the setting object, so later reads of
                    // isEnabledByUser return false.
                    settingsHelper.getFingerprintSetting().isEnabledByUser = false
                    _fingerprintSwitchValue.value = false
                    _errorDialog.value = ErrorDialog(SettingMessages.instance.errorTitle, it.message, {}, {})
                })
    }

    fun disableFingerprint() {
        _isShowingProgressDialog.value = true
        settingsHelper.disable(Setting.FINGERPRINT,
                {
                    _isShowingProgressDialog.value = false
                    _fingerprintSwitchValue.value = false
                }, {
            // On failure the switch goes back to on, because the disable did not take effect.
            _isShowingProgressDialog.value = false
            _fingerprintSwitchValue.value = true
            _errorDialog.value = ErrorDialog(SettingMessages.instance.errorTitle, it.message, {}, {})
        }, false)
    }

    fun clearFingerprintWarning() {
        _showLastFingerprintWarning.value = false
    }

    private fun clearDialog() {
        _errorDialog.value = null
    }

    fun setFingerprintSwitchValue(boolean: Boolean) {
        _fingerprintSwitchValue.value = boolean
    }

    /**
     * Runs checkConflicts and then checkStatus, only if no conflict was found. In both failure
     * paths negativeAction runs before the dialog is shown. On a status failure, the dialog's
     * positive button retries positiveAction: for passcode it clears the dialog and calls
     * enablePasscode. On a conflict, the dialog has no title and both of its buttons only undo the
     * switch.
     */
    private fun checkSettingStatusAndConflicts(setting: Setting, positiveAction: () -> Unit, negativeAction: () -> Unit) {
        settingsHelper.checkConflicts(setting,
                {
                    settingsHelper.checkStatus(setting,
                            {
                                positiveAction()
                            },
                            { e: SettingException ->
                                val s = e.errorMessage
                                negativeAction()
                                _errorDialog.value = ErrorDialog(SettingMessages.instance.settingTitle, s, positiveAction, negativeAction)
                            }
                    )
                },
                { e: SettingException ->
                    val s = e.errorMessage
                    negativeAction()
                    _errorDialog.value = ErrorDialog(null, s, negativeAction, {})
                }
        )
    }

    private fun enablePasscode() {
        // With no passcode set, the switch is turned back off and the user is sent to create one
        // instead.
        if (!PasscodeUtils.isPasscodeSet(passcode)) {
            _passcodeSwitchValue.value = false
            navigateToPasscodeCreation.call()
        } else {
            if (!this::passcode.isInitialized) {
                passcode = Passcode()
            }
            // The state is set before saving and is not restored here on failure;
            // onUpdatePasscodeFailure offers to reset it through the dialog.
            passcode.state = Passcode.State.enabled
            settingsHelper.enablePasscode(passcode,
                    { newPasscode ->
                        onUpdatePasscodeSuccess(newPasscode)
                    },
                    { message ->
                        onUpdatePasscodeFailure(true, message)
                    }
            )
        }
    }

    private fun disablePasscode() {
        // Acts only when the passcode is not already disabled. State, pin and salt are
        // snapshotted, cleared for the save, and restored if the save fails, so the in-memory
        // passcode keeps matching what is stored.
        passcode?.takeIf { it.state != Passcode.State.disabled }?.let { passcode ->
            val oldState = passcode.state
            val oldPin = passcode.pin
            val oldSalt = passcode.salt
            passcode.apply {
                state = Passcode.State.disabled
                pin = null
                salt = null
            }
            settingsHelper.disablePasscode(passcode,
                    { newPasscode ->
                        onUpdatePasscodeSuccess(newPasscode)
                    },
                    { message ->
                        passcode.state = oldState
                        passcode.pin = oldPin
                        passcode.salt = oldSalt
                        onUpdatePasscodeFailure(false, message)
                    }
            )
        }
    }

    fun onEnteredNewPasscode(userPasscode: Passcode) {
        // The salt is cleared before the new passcode replaces the current one; the UI and the
        // enabled flag are then derived from it.
        userPasscode.salt = null
        passcode = userPasscode
        setUpPasscodeUI()
    }

    /**
     * Both the success and the error callbacks hide the progress dialog and call success. An error
     * shows a dialog only when the passcode access grant is held, and it leaves the provisional
     * passcode in place.
     */
    private fun loadPasscodeFromConfig(success: () -> Unit) {
        _isShowingProgressDialog.value = true
        settingsHelper.getPasscodeSetting().loadPasscode(
                {
                    _isShowingProgressDialog.value = false
                    passcode = it
                    success()
                },
                {
                    _isShowingProgressDialog.value = false
                    if (accessManager.hasAccess("mbank.authentication.passcode")) {
                        _errorDialog.value = ErrorDialog(SettingMessages.instance.errorTitle, it.message ?: "", {}, {})
                    }
                    success()
                }
        )
    }

    private fun setUpPasscodeUI() {
        // All three values come from the same check. When the passcode is enabled, fingerprint is
        // also disabled, which shows progress until settingsHelper.disable reports back.
        _isShowingChangePasscodeButton.value = PasscodeUtils.isPasscodeEnabled(passcode)
        _passcodeSwitchValue.value = PasscodeUtils.isPasscodeEnabled(passcode)
        settingsHelper.getPasscodeSetting().isEnabledByUser = PasscodeUtils.isPasscodeEnabled(passcode)

        if (PasscodeUtils.isPasscodeEnabled(passcode)) {
            disableFingerprint()
        }
    }

    /**
     * The returned passcode replaces the current one; an enabled result also turns the fingerprint
     * switch off.
     */
    private fun onUpdatePasscodeSuccess(updatedPasscode: Passcode) {
        _isShowingProgressDialog.value = false
        passcode = updatedPasscode
        if (updatedPasscode.state == Passcode.State.enabled) {
            _isShowingChangePasscodeButton.value = true
            _passcodeSwitchValue.value = true
            settingsHelper.getPasscodeSetting().isEnabledByUser = true
            _fingerprintSwitchValue.value = false
        } else {
            _passcodeSwitchValue.value = false
            _isShowingChangePasscodeButton.value = false
            settingsHelper.getPasscodeSetting().isEnabledByUser = false
        }
    }

    /**
     * checked is true when an enable failed. The UI then shows the opposite of the attempt: a
     * failed enable leaves the switch off and the button hidden, and a failed disable leaves both
     * on. The dialog's positive action resets passcode.state; for example, after a failed enable
     * it sets the state from enabled back to disabled.
     */
    private fun onUpdatePasscodeFailure(checked: Boolean, ex: Exception) {
        _isShowingProgressDialog.value = false
        _isShowingChangePasscodeButton.value = !checked
        _passcodeSwitchValue.value = !checked
        _errorDialog.value = ErrorDialog(SettingMessages.instance.errorTitle, ex.message ?: "", {
            passcode.state = if (checked) Passcode.State.disabled else Passcode.State.enabled
        }, {})
    }

    /**
     * message defaults to an empty string; callers pass "" themselves whenever an exception
     * message may be null.
     */
    class ErrorDialog(val title: String?, val message: String = "", val positiveAction: () -> Unit, val negativeAction: () -> Unit) {
        var isDismissed = false
    }
}
