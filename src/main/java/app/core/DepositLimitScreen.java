/*
 * Shows the accounts a check can be deposited into and checks the chosen account's deposit limit
 * before moving on. onCreate builds the validator. onCreateView fills in the inherited selection
 * settings and click listener, calls super.onCreateView, then reads the entered amount and
 * attaches the listener. A tap passes the account's limit, the amount and the validator's current
 * total to isOverLimit. If the amount fits, the account goes to the next screen; otherwise an
 * alert shows the validator's message, at most once per second.
 */
package app.core;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.lanmetec.mbank.account.model.CheckDepositLimit;

import java.util.ArrayList;

/**
 * Deposit limit check, prior to selecting the account into which the
 * check will be deposited.
 */

public class DepositLimitScreen extends AccountSelectionFragment {

    /**
     * Created in onCreate; the click listener calls it for the limit check, the running total and
     * the error text.
     */
    private DepositValidator validator;
    /**
     * Time of the last limit alert in elapsedRealtime milliseconds; it starts at 0, so the first
     * alert is not held back.
     */
    private long lastClickTime;
    private final int CLICK_INTERVAL_MS = 1000; // Click interval in milliseconds;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        validator = new DepositValidator();
        lastClickTime = 0;
    }
    /**
     * Limit of the most recently tapped account, kept so the error message uses the same limit the
     * check used.
     */
    private CheckDepositLimit selectedLimit;
    /**
     * Filled only after super.onCreateView returns; the listener reads this field when a tap
     * happens, so it sees that value.
     */
    private Double amount;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // These inherited settings and the listener are assigned before super.onCreateView is
        // called below.
        accountTypes = new ArrayList<>();
        accountTypes.add(AccountType.checkdeposit.toString());
        depositFrom = AccountListView.DepositFrom.DEPOSIT_FROM;
        itemClickListener = new AdapterView.OnItemClickListener()
        {
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
            {
                // Taps are ignored when there is no session user or the list view is missing.
                if (DigitalSession.getInstance().getUser() != null && accountListView.getListView() != null)
                {
                    final Account account = (Account)accountListView.getListView().getItemAtPosition(position);


                    if (account != null)
                    {
                        selectedLimit = account.getCheckDepositLimit();
                        // Navigation happens only when the validator does not report the amount
                        // over this account's limit.
                        if (!validator.isOverLimit(selectedLimit,amount,validator.getCurrentTotal()))
                        {
                            nextScreen.setAccount(account);
                            Navigator.show(getActivity(), nextScreen);
                        }
                        else
                        {
                            // Preventing multiple clicks, using threshold of 1000 ms
                            if (SystemClock.elapsedRealtime() - lastClickTime < CLICK_INTERVAL_MS)
                            {
                                return;
                            }
                            lastClickTime = SystemClock.elapsedRealtime();
                            String title = Localizer.getString("lang.checkdeposit.limit.error.title", "Alert");
                            String message = validator.getLimitErrorMessage(selectedLimit, amount);

                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(title).setMessage(message);
                            builder.setPositiveButton(Localizer.getString("lang.checkdeposit.action.ok", "OK"), new DialogInterface.OnClickListener()
                            {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    dialog.dismiss();
                                }
                            });

                            // Shown through the activity's fragment manager under a fixed tag.
                            BaseDialogFragment.fromBuilder(builder).show(getActivity().getSupportFragmentManager(), "checkdeposit.error.dialog");
                        }
                    }
                }
            }
        };
        // Super runs before the amount is read and before the listener is attached to
        // accountListView.
        View v = super.onCreateView(inflater, container, savedInstanceState);
        amount = ((DepositInput)getInputData()).getAmount();
        accountListView.setAccountListItemListener(itemClickListener);
        return v;
    }
}
