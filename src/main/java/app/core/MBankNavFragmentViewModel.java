package app.core;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A screen's busy state: its host shows a progress indicator while loading is true.
 */
public class MBankNavFragmentViewModel extends ViewModel {
    private final MutableLiveData<Boolean> loading = new MutableLiveData<Boolean>(false);

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public void showLoading() {
        loading.setValue(true);
    }

    public void hideLoading() {
        loading.setValue(false);
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    /** A screen showing a web page: loading until the page has loaded. */
    public void setUp() {
        showLoading();
    }

    public void onPageLoaded() {
        hideLoading();
    }
}
