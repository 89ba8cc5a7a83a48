/*
 * Runs its steps in a fixed order and collects what fails instead of stopping. A RuntimeException
 * from the configuration fetch and any Throwable from a BaseTask plugin go into an ErrorCollector,
 * which decides at the end whether to throw. The strings step copies the strings preference store,
 * which a successful fetch has just refreshed, into LocalizedStrings before any task runs. A
 * fetched configuration also updates AppConfig and the stored version fields that the next run
 * sends to the service.
 */
package app.core;

import com.lanmetec.cpf.core.event.EventManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The bootstrap: fetches the app configuration when the server has a newer one, loads the texts,
 * then runs the registered bootstrap tasks by priority. Each step fires "bootstrap.step" with
 * its name. Runs off the main thread.
 */
public class PreloadManager {
    public static final String CONFIG_UPDATED_EVENT = "cpas.appconfig.updated";
    private static final String STRINGS_STORE = "strings";

    /**
     * Returns the errors the app can go on with; throws the first that stops it.
     */
    public ErrorCollector preload() throws Exception {
        ErrorCollector errors = new ErrorCollector();
        step("configuration");
        try {
            fetchConfiguration();
        } catch (RuntimeException e) {
            errors.addError(e);
        }
        step("strings");
        Map<String, String> strings = new HashMap<String, String>();
        // Each call to strings() opens a new ConfigPreferences on the same store, so this reads
        // whatever fetchConfiguration saved.
        for (String key : strings().getKeys()) {
            strings.put(key, strings().getString(key, null));
        }
        LocalizedStrings.putAll(strings);
        List<BaseTask> tasks = new ArrayList<BaseTask>(PluginRegistry.getInstance().getPlugins(BaseTask.class));
        Collections.sort(tasks, new Comparator<BaseTask>() {
            @Override
            public int compare(BaseTask a, BaseTask b) {
                // Higher priorities sort first: for tasks with priority 1 and 5, compare(1-task,
                // 5-task) is 5 - 1 = 4, so the 5-task runs first.
                return b.getPriority() - a.getPriority();
            }
        });
        for (BaseTask task : tasks) {
            step(task.getClass().getSimpleName());
            try {
                task.execute();
            } catch (Throwable e) {
                errors.addError(e);
            }
        }
        if (!errors.canContinue()) {
            throw errors.toException();
        }
        return errors;
    }

    private void step(String name) {
        Map<String, String> source = new HashMap<String, String>();
        source.put("name", name);
        EventManager.getInstance().fireEvent("bootstrap.step", source);
    }

    private PreferenceStore strings() {
        return new ConfigPreferences(AppContext.context, STRINGS_STORE);
    }

    private void fetchConfiguration() {
        String current = AppConfig4.getConfigVersion();
        String locale = AppContext.getPlatform().getLocale();
        AppConfigContract service = PluginRegistry.getInstance().getPlugin(AppConfigContract.class);
        // With no stored version the service is asked with null. A null result returns early and
        // leaves every stored value unchanged.
        AppConfiguration configuration = service.fetchConfiguration(current == null ? null : new Version2(current), locale);
        if (configuration == null) {
            return;
        }
        if (configuration.getProperties() != null) {
            AppConfig.getInstance().putAll(configuration.getProperties());
        }
        if (configuration.getStrings() != null) {
            // The old strings are cleared before the new ones are saved, so keys the server no
            // longer sends disappear.
            strings().clear();
            strings().putAll(new HashMap<String, Object>(configuration.getStrings()));
        }
        AppConfig4.setServerVersion(configuration.getServerVersion());
        AppConfig4.setConfigLocale(locale);
        AppConfig4.setAppVersion(AppUtils.getAppVersion());
        // The version is saved after the properties and strings, so a failure before this line
        // leaves the old version for the next fetch.
        AppConfig4.setConfigVersion(configuration.getVersion());
        EventManager.getInstance().fireEvent(CONFIG_UPDATED_EVENT, configuration);
    }
}
