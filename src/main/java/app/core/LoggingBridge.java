/*
 * Carries widget launch requests to the logging plugin. The plugin is looked up once from
 * PluginRegistry at construction, and launchWidget turns a "logEvent" request's params into a
 * CpfLogEvent for it. Other component names do nothing, and so does showIn.
 */
package app.core;

import androidx.fragment.app.Fragment;

import com.google.gson.internal.LinkedTreeMap;

public class LoggingBridge implements MxLinkService{
    private CpfLoggingService cpfLoggingService;

    public LoggingBridge() {
        this.cpfLoggingService = PluginRegistry.getInstance().getPlugin(CpfLoggingService.class);
    }

    @Override
    public void showIn(Fragment fragment) {
    }

    @Override
    public void launchWidget(String componentName, LinkedTreeMap<String, Object> params, MxCallback callback) {
        if (componentName != null) {
            // The name match ignores case, so "LOGEVENT" is handled the same way.
            if (componentName.equalsIgnoreCase("logEvent") ) {
                // Each value is cast to String, so a missing key gives null and a non-string value
                // throws ClassCastException.
                String description = (String) params.get("description");
                String activityCode = (String) params.get("activityCode");
                String featureId = (String) params.get("featureId");
                CpfLogEvent cpfLogEvent = new CpfLogEvent(description, activityCode, featureId);
                // The event is built but dropped without notice when no plugin was registered or
                // its getId() returns null.
                if(cpfLoggingService!=null && cpfLoggingService.getId()!=null) {
                    cpfLoggingService.logEvent(cpfLogEvent);
                }
                }
            }
        }

    @Override
    public String getBaseUrl() {
        return "LoggingService";
    }
}
