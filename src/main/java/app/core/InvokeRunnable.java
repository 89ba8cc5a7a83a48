/*
 * Adapts a Kotlin no-argument function to Runnable: run() invokes the stored function and discards
 * whatever it returns.
 */
package app.core;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

@Metadata(bv = {1, 0, 3}, k = 3, mv = {1, 1, 15})
final class InvokeRunnable implements Runnable {
    private final Function0 action;

    InvokeRunnable(Function0 function0) {
        this.action = function0;
    }

    @Override
    public final void run() {
        Function0 action = this.action;
        action.invoke();
    }
}
