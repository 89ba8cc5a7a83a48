/*
 * Inflates the form. On each tap of the add button it reads the four trimmed fields into an
 * ExternalAccountRequest along with the input account's id, and sends the request through the
 * AccountRepository plugin while progress is shown. On success it hands a BackResult holding the
 * new account and a localized confirmation to NavigationHelper.replaceWithArg. On failure it hides
 * the progress and shows the error.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * Links a new external account to the account given as input: its holder, institution, number
 * and routing number. The new account goes back to the external accounts list.
 */
public class AddExternalAccountFragment extends MBankNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.add_external_account, container, false);
        // With no input, linked is null and the request carries a null id rather than failing; an
        // input of any other type throws ClassCastException.
        final Account linked = (Account) getInputData();
        view.findViewById(R.id.add_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read when the button is tapped, and nothing here rejects empty
                // ones.
                ExternalAccountRequest request = new ExternalAccountRequest(linked == null ? null : linked.getId(),
                        text(view, R.id.ext_name), text(view, R.id.ext_fi), text(view, R.id.ext_number), text(view, R.id.ext_routing));
                getMBankNavViewModel().showProgress();
                PluginRegistry.getInstance().getPlugin(AccountRepository.class).addAccount(request, new Callback2<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        getMBankNavViewModel().hideProgress();
                        BackResult result = new BackResult();
                        result.setMessage(Localizer.getString("lang.external.account.add.confirmation",
                                "Your account was successfully added."));
                        result.setValue(account);
                        NavigationHelper.replaceWithArg(getActivity(), result);
                    }

                    @Override
                    public void onError(Exception error) {
                        getMBankNavViewModel().hideProgress();
                        // handleException takes only a CPFRuntimeException; any other error falls
                        // through to a plain error dialog whose OK does nothing more.
                        if (!ActivityUtils.handleException(error, getActivity())) {
                            ActivityUtils.handleError(error, getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                        }
                    }
                });
            }
        });
        return view;
    }

    private static String text(View view, int id) {
        return ((EditText) view.findViewById(id)).getText().toString().trim();
    }
}
