/*
 * Stand-in for the touch-telemetry SDK's internals, which no registry serves: the shared counters
 * and flags that its window and text observers read and bump, the events they publish, and its
 * error reporter, which hands a failure to the app's log. Nothing here sends anything anywhere.
 */
package app.core;

import android.view.MotionEvent;

/** The touch counters of the window observer. */
final class TouchCounters {
    static int eventCount;
    static int downCount;
    static int moveCount;
}

/** Set once a touch is seen and recorded; a flush request makes the observer send a null. */
final class TouchFlags {
    static int touchActive;
    static int touchRecorded;
    static boolean flushRequested;
}

/** One touch as the window observer publishes it: the event, 1 for a move, and the action. */
final class TouchRecord {
    final MotionEvent event;
    final int moving;
    final int action;

    TouchRecord(MotionEvent event, int moving, int action) {
        this.event = event;
        this.moving = moving;
        this.action = action;
    }
}

/** A failure inside the window observer, written to the app's log. */
final class CrashReporter {
    static void report(Exception e) {
        ExceptionLogger.log(e);
    }
}

/** The text observers' counters, shared by all fields. */
final class InputSession {
    static int fieldEventCount;
    static long changeCount;
}

/** Whether a text observer also sends a null after each change. */
final class ObserverSettings {
    static boolean notifyRawChanges;
}

/** One text change as a text observer publishes it. */
final class TextChangeEvent {
    final Long time;
    final String kind;
    final int sourceId;
    final boolean largeInput;

    TextChangeEvent(Long time, String kind, int sourceId, boolean largeInput) {
        this.time = time;
        this.kind = kind;
        this.sourceId = sourceId;
        this.largeInput = largeInput;
    }
}

/** A failure inside a text observer, written to the app's log. */
final class ErrorReporter {
    static void report(Exception e) {
        ExceptionLogger.log(e);
    }
}
