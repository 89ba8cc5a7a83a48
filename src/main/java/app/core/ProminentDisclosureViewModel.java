/*
 * Loads the bundled disclosure text when constructed and on each reload, and posts either the text
 * or the IOException into separate LiveData fields for the screen to observe.
 */
package app.core;

import androidx.lifecycle.MutableLiveData;

import java.io.IOException;

/**
 * The prominent disclosure's text, read from the bundled asset, or the error that kept it from
 * loading.
 */
public class ProminentDisclosureViewModel extends MBankNavFragmentViewModel {
    static final String DISCLOSURE_ASSET = "prominent_disclosure.html";

    private final MutableLiveData<String> disclosure = new MutableLiveData<String>();
    private final MutableLiveData<Exception> error = new MutableLiveData<Exception>();

    public ProminentDisclosureViewModel() {
        reload();
    }

    public MutableLiveData<String> getDisclosure() {
        return disclosure;
    }

    public MutableLiveData<Exception> getError() {
        return error;
    }

    /**
     * Setting null lets observers tell that the error has been handled.
     */
    public void clearError() {
        error.setValue(null);
    }

    public void reload() {
        try {
            // LiveData.setValue must run on the main thread, so construction and reload belong
            // there. A failed read sets the error and keeps the last text.
            disclosure.setValue(AppContext.getCurrent().getFiles().readText(DISCLOSURE_ASSET));
        } catch (IOException e) {
            error.setValue(e);
        }
    }
}
