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
}
