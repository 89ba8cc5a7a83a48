package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * Turns a text view into a link.
 */
public final class LinkHelper {
    private LinkHelper() {
    }

    /**
     * Shows label in color colorRes; a tap opens url in activity's browser.
     */
    public static void applyLink(TextView view, String label, final String url, final Activity activity, int colorRes) {
        view.setText(label);
        view.setTextColor(view.getResources().getColor(colorRes));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }
}
