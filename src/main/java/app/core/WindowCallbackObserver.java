/*
 * Wraps a window's Window.Callback and passes every callback on unchanged to the wrapped delegate,
 * while also publishing touch gestures to java.util.Observable observers. dispatchTouchEvent sorts
 * the masked action into move, down and up kinds and calls recordTouch before forwarding, so
 * observers see each gesture before the delegate handles it. recordTouch updates shared static
 * counters and flags, posts a TouchRecord while the matching count is below 50, and posts null
 * when a flush is requested. Observers are notified synchronously on the thread that dispatches
 * the event.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Observable;

final class WindowCallbackObserver extends Observable implements Window.Callback {
    /**
     * Every override returns the delegate's own result, so wrapping does not change how events are
     * handled.
     */
    private final Window.Callback delegate;

    /**
     * A null callback makes every later call throw NullPointerException.
     */
    WindowCallbackObserver(final Window.Callback callback) {
        this.delegate = callback;
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        return this.delegate.dispatchKeyEvent(keyEvent);
    }

    @SuppressLint("NewApi")
    @Override
    public final ActionMode onWindowStartingActionMode(final ActionMode.Callback callback, final int windowType) {
        return this.delegate.onWindowStartingActionMode(callback, windowType);
    }

    @SuppressLint("NewApi")
    @Override
    public final boolean onSearchRequested(final SearchEvent searchEvent) {
        return this.delegate.onSearchRequested(searchEvent);
    }

    @SuppressLint("NewApi")
    @Override
    public final boolean dispatchKeyShortcutEvent(final KeyEvent keyEvent) {
        return this.delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        // Masking with 0xFF removes the pointer-index bits, so an extra finger going down (5) or
        // up (6) matches whichever pointer it was; for example, 0x0105 masks to 5.
        switch (0xFF & motionEvent.getAction()) {
            // Other actions, such as cancel (3), are forwarded without being recorded.
            default: {
                return this.delegate.dispatchTouchEvent(motionEvent);
            }
            case 5: {
                new StringBuilder("Action was pdwn ").append(motionEvent.toString());
                // A second finger going down counts as a down (2), the same as the first finger in
                // case 0.
                this.recordTouch(motionEvent, 2);
                return this.delegate.dispatchTouchEvent(motionEvent);
            }
            case 6: {
                new StringBuilder("Action was pupx ").append(motionEvent.toString());
                this.recordTouch(motionEvent, 3);
                return this.delegate.dispatchTouchEvent(motionEvent);
            }
            case 2: {
                new StringBuilder("Action was MOVE ").append(motionEvent.toString());
                // Move is the only kind recorded as 1, which is the only kind capped by moveCount.
                this.recordTouch(motionEvent, 1);
                return this.delegate.dispatchTouchEvent(motionEvent);
            }
            case 0: {
                new StringBuilder(" Action was DOWN ").append(motionEvent.toString()).append(" ").append(SystemClock.uptimeMillis());
                this.recordTouch(motionEvent, 2);
                return this.delegate.dispatchTouchEvent(motionEvent);
            }
            case 1: {
                new StringBuilder("Action was UPxx ").append(motionEvent.toString()).append(" ").append(SystemClock.uptimeMillis());
                this.recordTouch(motionEvent, 3);
                return this.delegate.dispatchTouchEvent(motionEvent);
            }
        }
    }

    @Override
    public final boolean dispatchTrackballEvent(final MotionEvent motionEvent) {
        return this.delegate.dispatchTrackballEvent(motionEvent);
    }

    @SuppressLint("NewApi")
    @Override
    public final boolean dispatchGenericMotionEvent(final MotionEvent motionEvent) {
        return this.delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent e) {
        return this.delegate.dispatchPopulateAccessibilityEvent(e);
    }

    @SuppressLint("NewApi")
    @Override
    public final ActionMode onWindowStartingActionMode(final ActionMode.Callback callback) {
        return this.delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public final View onCreatePanelView(final int featureId) {
        return this.delegate.onCreatePanelView(featureId);
    }

    @Override
    public final boolean onCreatePanelMenu(final int featureId, final Menu menu) {
        return this.delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final boolean onPreparePanel(final int featureId, final View view, final Menu menu) {
        return this.delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final boolean onMenuOpened(final int featureId, final Menu menu) {
        return this.delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public final boolean onMenuItemSelected(final int featureId, final MenuItem item) {
        return this.delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public final void onWindowAttributesChanged(final WindowManager.LayoutParams attrs) {
        this.delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onContentChanged() {
        this.delegate.onContentChanged();
    }

    @Override
    public final void onWindowFocusChanged(final boolean hasFocus) {
        this.delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final void onAttachedToWindow() {
        this.delegate.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        this.delegate.onDetachedFromWindow();
    }

    @Override
    public final void onPanelClosed(final int featureId, final Menu menu) {
        this.delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return this.delegate.onSearchRequested();
    }

    @SuppressLint("NewApi")
    @Override
    public final void onActionModeStarted(final ActionMode mode) {
        this.delegate.onActionModeStarted(mode);
    }

    // action: 1 = move, 2 = down, 3 = up
    private void recordTouch(final MotionEvent motionEvent, final int action) {
        // recordTouch reads moveCount and downCount but never changes them, so the caps depend on
        // whatever else updates these shared static fields.
        try {
            // eventCount grows on every recorded touch, even when a cap blocks the notification.
            ++TouchCounters.eventCount;
            TouchFlags.touchActive = 1;
            TouchFlags.touchRecorded = 1;
            // Moves are checked against moveCount, while downs and ups share downCount; for
            // example, with moveCount at 50 a move is dropped, but a down still posts if downCount
            // is 49.
            if ((action == 1 && TouchCounters.moveCount < 50) || (action != 1 && TouchCounters.downCount < 50)) {
                // Observable skips notifyObservers unless setChanged was called first.
                this.setChanged();
                // The second argument is 1 for moves and 0 for downs and ups.
                this.notifyObservers(new TouchRecord(motionEvent, (action == 1) ? 1 : 0, action));
            }
            // A pending flush posts null after any record, so observers must accept a null
            // argument; the flag is not cleared here, so each later touch posts null again.
            if (TouchFlags.flushRequested) {
                this.setChanged();
                this.notifyObservers(null);
            }
        }
        catch (Exception e) {
            // Failures go to CrashReporter instead of propagating, so the delegate still receives
            // the touch.
            CrashReporter.report(e);
        }
    }

    @SuppressLint("NewApi")
    @Override
    public final void onActionModeFinished(final ActionMode mode) {
        this.delegate.onActionModeFinished(mode);
    }

}
