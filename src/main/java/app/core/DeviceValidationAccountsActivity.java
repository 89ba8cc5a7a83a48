/*
 * Lists the accounts that may validate this device and passes the tapped one to the presenter.
 * onCreate builds the presenter with this activity as its view and wires an ArrayAdapter of
 * display names to the list. It then shows the loader and fetches accounts in a BackgroundTask. On
 * success, each eligible account is appended to both the accounts list and the adapter, so row
 * positions in the two stay aligned. onDestroy releases the presenter. Views are looked up once
 * and kept in a map keyed by resource id.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.lanmetec.cpas.authentication.model.AuthenticationProcess;
import com.lanmetec.mbank.authentication.ui.di.Injection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The device validation accounts screen: the signed-on user's accounts that can validate this
 * device; a tap starts the validation with that account.
 */
public final class DeviceValidationAccountsActivity extends BaseActivity2 implements DeviceValidationAccountsView {
    /** HashMap of cached views */
    private HashMap mCache;
    /**
     * Created in onCreate and released in onDestroy, and item clicks call it only after creation.
     */
    private DeviceValidationAccountsPresenter presenter;
    /**
     * Runs parallel to the adapter's rows: index i here is the account whose display name is row
     * i, which the click handler relies on.
     */
    private final List<Account> accounts = new ArrayList<Account>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DeviceValidationAccountsPresenter(this, Injection.provideAuthenticationManager(),
                Injection.provideSessionManager());
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView list = (ListView) getViewById(R.id.listView);
        list.setAdapter(adapter);
        list.setVisibility(View.VISIBLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes accounts directly; this holds because onSuccess only ever
                // appends to accounts and adapter together.
                presenter.startDeviceValidation(accounts.get(position));
            }
        });
        // The loader is shown before the fetch, and both onSuccess and onFailure dismiss it.
        showLoader();
        new BackgroundTask<AccountList>(new Callable<AccountList>() {
            @Override
            public AccountList call() {
                AccountRequest request = new AccountRequest();
                // The request is limited to the types in DEVICE_VALIDATION_ACCOUNT_TYPES, each
                // added in turn.
                for (String type : AuthenticationConstants.DEVICE_VALIDATION_ACCOUNT_TYPES) {
                    request.addAccountType(type);
                }
                return PluginRegistry.getInstance().getPlugin(AccountApiService.class)
                        .fetchAccounts(new AccountListRequest(request));
            }
        }, new Callback<AccountList>() {
            @Override
            public void onSuccess(AccountList result) {
                dismissLoader();
                for (Account account : result.getAccounts()) {
                    // Fetched accounts are filtered once more; an ineligible account gets no row
                    // and no index, so a list of three with one ineligible shows two rows.
                    if (AuthExtensionsKt.isEligibleForDeviceValidationFlow(account)) {
                        accounts.add(account);
                        adapter.add(account.getDisplayName());
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                dismissLoader();
                // No follow-up action is passed, so acknowledging the dialog does nothing more.
                showErrorMessage(e, null);
            }
        }).execute();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass teardown runs.
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void showLoader() {
        getViewById(R.id.loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissLoader() {
        getViewById(R.id.loading).setVisibility(View.GONE);
    }

    @Override
    public void finishAuthenticationFlow() {
        finish();
    }

    @Override
    public void showErrorMessage(Exception exception, final Function0<Unit> action) {
        // The message is the exception's own message, and the positive button runs action only
        // when one was given.
        new AlertDialog.Builder(this).setTitle(AuthenticationStrings.INSTANCE.getERROR())
                .setMessage(exception.getMessage())
                .setPositiveButton(AuthenticationStrings.INSTANCE.getOK(), (dialog, which) -> {
                    if (action != null) {
                        action.invoke();
                    }
                }).show();
    }

    /**
     * Opens the challenge screen with the process to answer and how.
     */
    @Override
    public void navigateToDeviceValidationChallengeScreen(AuthenticationProcess process,
                                                          DeviceValidationFlow deviceValidationFlow) {
        NavigationHelper.openPathWithArg(SecurityConstants.DEVICE_VALIDATION_CHALLENGE, this,
                new Pair<AuthenticationProcess, DeviceValidationFlow>(process, deviceValidationFlow));
    }

    /**
     * Lazy per-id cache: the first lookup calls findViewById and stores the result. A null result
     * is stored too, but it reads back as absent, so a missing view is searched for again on every
     * call.
     */
    public View getViewById(int id) {
        if (this.mCache == null) {
            this.mCache = new HashMap();
        }

        View view = (View)this.mCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.mCache.put(id, view);
        }

        return view;
    }

    /**
     * Empties the cache so later getViewById calls search afresh; it does nothing if no lookup has
     * happened yet.
     */
    public void clearViewCache() {
        if (this.mCache != null) {
            this.mCache.clear();
        }

    }
}
