/*
 * Collects a check deposit from three inputs: the typed amount, an account chosen on the
 * checkdeposit.limit screen, and front and back photos of the check. The account comes back
 * through onBackResult as a DepositInput. The photos arrive through onActivityResult and are kept
 * as Base64 text. The fields hold these pieces between callbacks, so they may come in any order,
 * but submit sends nothing until all three are present. On success it pushes a confirmation, then
 * opens checkdeposit.image with the new deposit's ids.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * A check's deposit (path deposits): its amount, the account it goes into with that account's
 * limit check (checkdeposit.limit), photos of the check's front and back, and the deposit, after
 * which the deposited check's image (checkdeposit.image) shows under the deposit's confirmation.
 */
public class CheckDepositFragment extends MBankNavFragment {
    /**
     * The two values double as picker request codes, so onActivityResult can tell which side of
     * the check a returned image belongs to.
     */
    private static final int FRONT = 1;
    private static final int BACK = 2;

    private EditText amountView;
    private TextView accountView;
    private TextView statusView;
    /**
     * Null until the limit screen returns. It holds the account and the amount that screen gave
     * back, and submit sends this amount, not whatever the amount field shows later.
     */
    private DepositInput deposit;
    /**
     * Base64 without line breaks; each side stays null until its photo arrives and is replaced if
     * picked again.
     */
    private String frontImage;
    private String backImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_deposit, container, false);
        amountView = view.findViewById(R.id.deposit_amount);
        accountView = view.findViewById(R.id.deposit_account);
        statusView = view.findViewById(R.id.deposit_status);
        accountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The typed amount is parsed here, e.g. "125.50" gives 125.5. Empty or
                    // non-numeric text throws NumberFormatException, which shows the prompt
                    // instead of opening the limit screen.
                    NavigationHelper.openPathWithArg("checkdeposit.limit", getActivity(),
                            new DepositInput(Double.valueOf(amountView.getText().toString())));
                } catch (NumberFormatException e) {
                    statusView.setText(Localizer.get("lang.checkdeposit.message.amount", "Enter the check's amount."));
                }
            }
        });
        view.findViewById(R.id.deposit_front).setOnClickListener(pick(FRONT));
        view.findViewById(R.id.deposit_back).setOnClickListener(pick(BACK));
        view.findViewById(R.id.deposit_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        return view;
    }

    /** Asks for a photo of one side of the check. */
    private View.OnClickListener pick(final int side) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The side constant is passed as the request code and comes back unchanged in
                // onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), side);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a content URI, leaves both images as they were.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies the picked content in 8 KB chunks until read returns no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            String image = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            // FRONT fills the front image; any other request code fills the back one.
            if (requestCode == FRONT) {
                frontImage = image;
                statusView.setText(Localizer.get("lang.checkdeposit.message.front", "Front of check added."));
            } else {
                backImage = image;
                statusView.setText(Localizer.get("lang.checkdeposit.message.back", "Back of check added."));
            }
        } catch (IOException | RuntimeException e) {
            // A failed read shows the exception's message and keeps the earlier image of that
            // side.
            statusView.setText(e.getMessage());
        }
    }

    @Override
    public void onBackResult(String path, Object result) {
        // Only a DepositInput coming back from the limit screen is taken; the account's display
        // name then replaces the account prompt.
        if ("checkdeposit.limit".equals(path) && result instanceof DepositInput) {
            deposit = (DepositInput) result;
            accountView.setText(deposit.getAccount().getDisplayName());
        }
    }

    private void submit() {
        // All three pieces are needed before anything is sent; otherwise only the prompt changes.
        if (deposit == null || frontImage == null || backImage == null) {
            statusView.setText(Localizer.get("lang.checkdeposit.message.incomplete",
                    "Choose the account and add the front and back of the check."));
            return;
        }
        final CheckDepositRequest request = new CheckDepositRequest();
        request.setAccountId(deposit.getAccount().getId());
        request.setAmount(deposit.getAmount());
        request.setFrontImage(frontImage);
        request.setBackImage(backImage);
        getMBankNavViewModel().showLoading();
        PluginRegistry.getInstance().getPlugin(AsyncServiceCalls.class).fetchPaymentHistory(request, new Callback2<CheckDepositResponse>() {
            @Override
            public void onSuccess(CheckDepositResponse response) {
                getMBankNavViewModel().hideLoading();
                // With Locale.US the amount formats with grouping and two decimals, e.g. 1234.5
                // becomes "$1,234.50".
                String message = String.format(Locale.US, Localizer.get("lang.checkdeposit.message.success",
                        "Your deposit of $%,.2f to %s was received."), deposit.getAmount(), deposit.getAccount().getDisplayName());
                statusView.setText(message);
                PosAck posAck = new PosAck(message);
                posAck.setDetails(message);
                NavigationHelper.pushWithArg(getActivity(), posAck);
                // Opened after the confirmation is pushed, with the account id that was sent and
                // the deposit id the service returned.
                NavigationHelper.openPathWithArg("checkdeposit.image", getActivity(),
                        new CheckDepositData(request.getAccountId(), response.getDepositId()));
            }

            @Override
            public void onError(Exception error) {
                // The loading state is cleared on both outcomes, so the screen is not left
                // blocked.
                getMBankNavViewModel().hideLoading();
                ActivityUtils.handleError(error, getActivity(), new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }
}
