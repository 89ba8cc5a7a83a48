package app.core;

import android.os.Message;

/**
 * The owner that a WeakHandler hands its messages to.
 */
interface MessageTarget {
    void dispatch(Message message);
}
