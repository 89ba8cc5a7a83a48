/*
 * Decides when to ask the user to rate the app and shows the prompt dialog. A call is eligible
 * when the broadcast string contains "transfer" or "deposit" in any case and the matching config
 * flag, which defaults to true, is on. Eligible calls consult a review counter kept in AppConfig,
 * show the dialog when it reads 1 or 4, and advance it by one. A suppressed flag skips one call
 * and is cleared by every call.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

public class RatingPrompt {

    private static final HashMap<String, String> PROMPT_PREF_KEYS;

    private static RatingPrompt instance;

    private boolean suppressed = false;

    private RatingPrompt() {

    }

    public static RatingPrompt getInstance() {
        if (instance == null) {
            instance = new RatingPrompt();
        }
        return instance;
    }

    public void showIfEligible(String broadcast, final AppCompatActivity activity) {
        if (!suppressed && broadcast != null && isEligible(broadcast)) {
            int counter = getReviewCounter();
            // Trace from a fresh counter: it defaults to 1, so the first eligible call prompts and
            // stores 2. Calls at 2 and 3 are silent. At 4 it prompts again and stores 5, after
            // which the counter only grows and no further prompt appears.
            if (counter == 1 || counter == 4) {
                String title = LocalizedStrings.get("lang.app.rating.title",
                        "Rate Mobile Banking");
                String message = LocalizedStrings.get("lang.app.rating.message.android",
                        "Enjoy using Mobile Banking? Please take a moment to rate us in Google Play. We appreciate your feedback.");

                BaseDialogFragment.create(new AlertDialog.Builder(activity)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(
                            LocalizedStrings.get("lang.app.rating.rate", "Rate Now"),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // Runs on click, after incrementCounter has already stored the
                                    // next value; forcing 5 puts the counter past 4, so no later
                                    // prompt is shown.
                                    setReviewCounter(5);
                                    String packageName;
                                    String appUrl = AppConfig.getInstance().getString(
                                        "com.lanmetec.cpas.applicationUrl", null);
                                    // A configured application URL wins. Otherwise the store-app
                                    // link for this package is tried first, falling back to the
                                    // Play Store web page when no activity handles it.
                                    if (appUrl != null) {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(appUrl)));
                                    } else {
                                        packageName = activity.getApplication().getPackageName();
                                        try {
                                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + packageName)));
                                        } catch (ActivityNotFoundException e) {
                                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                        }
                                    }
                                }
                            })
                            .setNegativeButton(LocalizedStrings.get("lang.app.rating.noRate",
                                    "No Thanks"), null)
                        )
                        .show(activity.getSupportFragmentManager(), "app.review.dialog");
            }
            incrementCounter();
        }
        // Clearing here, whether or not the call was eligible, makes setSuppressed(true) skip
        // exactly the next call.
        suppressed = false;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    private boolean isEligible(String broadcast) {
        for (Map.Entry<String, String> entry : PROMPT_PREF_KEYS.entrySet()) {
            String key = entry.getKey();
            // HashMap iteration order is not fixed, so when a broadcast contains both keys, which
            // flag decides is not defined.
            if (broadcast.toLowerCase().contains(key)) {
                return AppConfig.getInstance().getBoolean(PROMPT_PREF_KEYS.get(key), Boolean.TRUE);
            }
        }
        return false;
    }

    private void incrementCounter() {
        setReviewCounter(getReviewCounter() + 1);
    }

    private int getReviewCounter() {
        return AppConfig.getInstance().getInt("mbank.app.review.counter", 1);
    }

    private void setReviewCounter(int counter) {
        AppConfig.getInstance().put("mbank.app.review.counter", counter);
    }

    static {
        PROMPT_PREF_KEYS = new HashMap<String, String>();
        PROMPT_PREF_KEYS.put("transfer", "mbank.transfer.app.rating.prompt.enabled");
        PROMPT_PREF_KEYS.put("deposit", "mbank.deposit.app.rating.prompt.enabled");
    }
}
