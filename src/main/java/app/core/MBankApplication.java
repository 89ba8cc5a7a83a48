/*
 * Tracks foreground and background transitions and mirrors them into two flags, a session event
 * and app-wide events. onCreate registers with ForegroundTracker, looks up the SessionManager
 * plugin and the shared PermissionDispatcher, and publishes itself through getInstance last. Each
 * transition callback checks the dispatcher's busy flag first and always clears it, so a set flag
 * suppresses exactly one transition, whichever comes next. Session events are recorded only when a
 * session manager with an active session exists.
 */
package app.core;

import com.lanmetec.cpf.core.event.EventManager;
import com.lanmetec.mbank.app.ui.support.bootstrap.MBankAccountUIResourceBootstrapper;

public class MBankApplication extends AppContext2 implements ForegroundTracker.Listener {
    public static final String FOREGROUND_EVENT = "app.to.foreground";
    /** The device-risk profile a sign-on runs. */
    public static final String DEFAULT_PROFILE = "mbank";
    private static final String HIBERNATE_CODE = "0006";
    private static final String LIFECYCLE_NAME = "App Life Cycle";
    private static final String RESUME_CODE = "0007";
    /**
     * Null until onCreate reaches its last step, so getInstance returns null before then.
     */
    private static MBankApplication instance = null;
    private boolean hibernating;
    private FingerprintSettingManager fingerprintManager;
    private PermissionDispatcher lifecycleState;
    private boolean resumed;
    private SessionManager sessionManager;
    /**
     * Stays in force for every later hibernate until it is changed.
     */
    private boolean signOffOnHibernate = false;

    @Override
    public void onCreate() {
        super.onCreate();
        ForegroundTracker.getInstance(this).register(this);
        // May be null; both callbacks check it before recording.
        this.sessionManager = PluginRegistry.getInstance().getPlugin(SessionManager.class);
        this.lifecycleState = PermissionDispatcher.getInstance();
        this.fingerprintManager = new FingerprintSettingManager();
        // The same flag is refreshed on hibernate when sign-off is enabled, so it follows the
        // user's fingerprint setting at those points.
        FeatureFlags.getInstance().setFlag("show.fingerprint.if.enabled", this.fingerprintManager.isEnabledByUser());
        instance = this;
    }

    public static MBankApplication getInstance() {
        return instance;
    }

    public void setSignOffOnHibernate(boolean signOff) {
        this.signOffOnHibernate = signOff;
    }

    public void setHibernating(boolean isHibernating) {
        this.hibernating = isHibernating;
    }

    public boolean isHibernating() {
        return this.hibernating;
    }

    /**
     * Callers can override this flag, but the next non-suppressed transition overwrites it.
     */
    public void setResumed(boolean isResumed) {
        this.resumed = isResumed;
    }

    public boolean isResumed() {
        return this.resumed;
    }

    @Override
    public void onAppResume() {
        // While the busy flag is set, the transition is ignored once and the flag is cleared
        if (!this.lifecycleState.busy) {
            this.hibernating = false;
            this.resumed = true;
            SessionEvent event = new SessionEvent("Application Resume", RESUME_CODE, LIFECYCLE_NAME);
            if (this.sessionManager != null && this.sessionManager.getSession() != null && this.sessionManager.isActive()) {
                this.sessionManager.record(event);
            }
            // Fired on every non-suppressed resume, whether or not a session exists.
            EventManager.getInstance().fireEvent(FOREGROUND_EVENT);
        }
        this.lifecycleState.busy = false;
    }

    @Override
    public void onAppHibernate() {
        if (!this.lifecycleState.busy) {
            // Sign-off is announced before the flag refresh and before the UI resources are reset.
            if (this.signOffOnHibernate) {
                EventManager.getInstance().fireEvent("signOffAtHibernate");
                FeatureFlags.getInstance().setFlag("show.fingerprint.if.enabled", this.fingerprintManager.isEnabledByUser());
            }
            // Reset on each non-suppressed hibernate, whether or not sign-off is enabled.
            MBankAccountUIResourceBootstrapper.getInstance().reset();
            this.hibernating = true;
            this.resumed = false;
            SessionEvent event = new SessionEvent("Application Hibernate", HIBERNATE_CODE, LIFECYCLE_NAME);
            if (this.sessionManager != null && this.sessionManager.getSession() != null && this.sessionManager.isActive()) {
                this.sessionManager.record(event);
            }
        }
        // Cleared here too, so a busy flag set before a hibernate is consumed by it and the
        // following resume runs normally.
        this.lifecycleState.busy = false;
    }
}
