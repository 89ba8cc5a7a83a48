/*
 * The same screen serves both steps of choosing a passcode. The first step stores the typed digits
 * on a Passcode and reopens this screen at the reenter path with that object as input. The reenter
 * step compares its digits against the stored pin. An entry ends as soon as the field reaches
 * digitCount characters; there is no button. A match shows loading and asks the settings helper's
 * passcode setting to enable the passcode. Success hands back a BackResult carrying the saved
 * passcode; a mismatch or a failure clears the field and shows an alert.
 */
package app.core;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanmetec.mbank.app.ui.support.settings.SettingException;
import com.lanmetec.mbank.authentication.ui.di.Injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Choosing a passcode (paths settings.passcode.creation and settings.passcode.change) and entering
 * it again (settings.passcode.reenter). A matching entry turns the passcode on at the device
 * service and hands it back to the quick-access screen; a different one is refused.
 */
public class PasscodeCreationFragment extends BaseNavFragment {
    /**
     * The navigation id of the second step; isReentry checks the current target against it on
     * every call, so the step is never stored in a field.
     */
    static final String REENTER = "settings.passcode.reenter";

    /**
     * Travels from the first step to the second as the screen's input, so the pin typed first is
     * the one the reentry is checked against.
     */
    private Passcode passcode;
    private EditText entry;
    /**
     * The length that completes an entry, from configuration with 4 as the fallback.
     */
    private int digitCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object input = getInputData();
        // On the first step the input is not a Passcode, so a fresh one is made; the reenter step
        // receives the one the first step passed along.
        passcode = input instanceof Passcode ? (Passcode) input : new Passcode();
        digitCount = AppConfig.getInstance().getInt("mbank.authentication.passcode.digit.count", 4);
    }

    private boolean isReentry() {
        return REENTER.equals(getNavTarget().getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.passcode_creation, container, false);
        ((TextView) view.findViewById(R.id.passcodeCreationPrompt)).setText(isReentry()
                ? Localizer.get("lang.passcode.label.reenter", "Enter your new passcode again")
                : Localizer.get("lang.passcode.label.create", "Choose a passcode of " + digitCount + " digits"));
        entry = view.findViewById(R.id.newPasscode);
        entry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length triggers. With 4 digits, typing the fourth calls onEntered.
                // Clearing the field with setText("") fires this watcher with length 0, which does
                // not match, so a reset never re-enters.
                if (s.length() == digitCount) {
                    onEntered(s.toString());
                }
            }
        });
        return view;
    }

    private void onEntered(String pin) {
        if (!isReentry()) {
            passcode.setPin(pin);
            // Hands the passcode holding the first pin to the reenter step, then finishes this
            // activity.
            AmountStore.replacePathWithArg(REENTER, getActivity(), passcode);
            getActivity().finish();
        } else if (!pin.equals(passcode.getPin())) {
            entry.setText("");
            showError(Localizer.get("lang.passcode.message.mismatch", "The passcodes you entered do not match. Please try again."));
        } else {
            // Loading stays up until one of the two callbacks below hides it.
            getMBankNavViewModel().showLoading();
            Injection.INSTANCE.provideSettingsHelper().getPasscodeSetting().enablePasscode(passcode,
                    new Function1<Passcode, Unit>() {
                        @Override
                        public Unit invoke(Passcode saved) {
                            getMBankNavViewModel().hideLoading();
                            // The entered pin is copied onto the passcode the service returned, so
                            // the result carries it whatever pin that object had.
                            saved.setPin(passcode.getPin());
                            BackResult result = new BackResult();
                            result.setMessage(Localizer.get("lang.passcode.message.saved", "Your passcode has been saved."));
                            result.setData(saved);
                            AmountStore.replaceWithArg(getActivity(), result);
                            return Unit.INSTANCE;
                        }
                    },
                    new Function1<SettingException, Unit>() {
                        @Override
                        public Unit invoke(SettingException e) {
                            getMBankNavViewModel().hideLoading();
                            // On failure the field is cleared for another try, and the exception's
                            // own message is shown.
                            entry.setText("");
                            showError(e.getMessage());
                            return Unit.INSTANCE;
                        }
                    });
        }
    }

    /**
     * A plain alert whose OK button has no listener, so tapping it only dismisses the dialog.
     */
    private void showError(String message) {
        new AlertDialog.Builder(getActivity())
                .setTitle(SettingMessages.INSTANCE.getERROR())
                .setMessage(message)
                .setPositiveButton(SettingMessages.INSTANCE.getOK(), null)
                .show();
    }
}
