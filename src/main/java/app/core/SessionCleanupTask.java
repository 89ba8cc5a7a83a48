package app.core;

/**
 * Task that clears the current session.
 */
public class SessionCleanupTask extends BaseTask {

	@Override
	public void execute() throws Throwable {
		SessionManager.getInstance().clearSession();
	}

	@Override
	public int getPriority() {
		// Thread.MAX_PRIORITY is 10, so this task reports priority 9.
		return Thread.MAX_PRIORITY - 1;
	}

}
