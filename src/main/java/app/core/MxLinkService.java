package app.core;

import androidx.fragment.app.Fragment;

import com.google.gson.internal.LinkedTreeMap;

/**
 * A widget that a web page launches by its component name, with the page's parameters.
 */
public interface MxLinkService {

    void showIn(Fragment fragment);

    void launchWidget(String componentName, LinkedTreeMap<String, Object> params, MxCallback callback);

    String getBaseUrl();
}
