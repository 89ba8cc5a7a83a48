/*
 * Dialog click listener that re-enables passcode input, then detaches and reattaches the fragment
 * to rebuild its view. SignOnCallback uses it for errors that are not network, sign-off, timeout
 * or risk errors.
 */
package app.core;

import android.content.DialogInterface;

class PasscodeRetryListener implements DialogInterface.OnClickListener {

    final SignOnCallback callback;

    PasscodeRetryListener(SignOnCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.fragment.resetInput();
        callback.fragment.getActivity().getSupportFragmentManager()
                .beginTransaction()
                .detach(callback.fragment)
                .attach(callback.fragment)
                .commit();
    }
}
