/*
 * Re-enables passcode input, then detaches and reattaches the fragment so its view is rebuilt.
 * SignOnCallback hands it over with the network-error message.
 */
package app.core;

class PasscodeRefreshRunnable implements Runnable {

    final SignOnCallback callback;

    PasscodeRefreshRunnable(SignOnCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.resetInput();
        callback.fragment.getActivity().getSupportFragmentManager().beginTransaction().detach(callback.fragment).attach(callback.fragment).commit();
    }

}
