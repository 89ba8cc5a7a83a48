/*
 * Tracks edits to one text field and reports them to registered observers, using counters shared
 * across all instances in InputSession. Each change increments the session change count and marks
 * whether it grew the text by more than one character. A TextChangeEvent is sent only while the
 * session has at most 50 changes and the per-field count is below 9. A second, null notification
 * follows when ObserverSettings.notifyRawChanges is set.
 */
package app.core;

import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Observable;

final class TextInputObserver extends Observable implements TextWatcher {
    private final int sourceId;
    private int previousLength = 0;
    private boolean largeInput = false;
    /**
     * Static, so all instances share it and it records which field reported last; the starting
     * value of -1 makes the first reporting field reset the per-field counter.
     */
    private static int lastInstanceId = -1;
    private boolean hasFlag = false;

    TextInputObserver(int id, boolean hasFlag) {
        this.sourceId = id;
        this.hasFlag = hasFlag;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Reset the shared per-field counter when another field starts reporting
        if (lastInstanceId != sourceId) {
            InputSession.fieldEventCount = 0;
            lastInstanceId = sourceId;
        }

        try {
            InputSession.changeCount += 1L;
            // For example, going from length 3 to 7, as in a paste, gives a difference of 4 and
            // marks large input; typing one character gives 1, and deleting gives a negative
            // difference, so both leave it false.
            if(charSequence.length() - previousLength > 1){
                largeInput = true;
            } else{
                largeInput = false;
            }

            previousLength = charSequence.length();

            // Once the session passes 50 changes nothing is sent, but previousLength is still
            // updated above, so later size comparisons stay correct.
            if (InputSession.changeCount > 50L)
                return;

            Long uptimeMillis = SystemClock.uptimeMillis();

            if (InputSession.fieldEventCount < 9) {
                try{
                    setChanged();
                    notifyObservers(new TextChangeEvent(uptimeMillis, "2", sourceId,
                            largeInput));
                }
                catch (Exception x) {
                    Throwable[] exceptions = new Throwable[1];
                    exceptions[0] = x;
                }
            }

            if (!ObserverSettings.notifyRawChanges) {
                return;
            }

            setChanged();
            {
                notifyObservers(null);
                return;
            }

        }
        catch (Exception x) {
            Throwable[] exceptions = new Throwable[1];
            exceptions[0] = x;
            ErrorReporter.report(x);
        }

    }
}
