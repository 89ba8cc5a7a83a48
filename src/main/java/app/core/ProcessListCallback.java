/*
 * Repository sub-interface with one callback receiving ProcessEntry items and returning Void.
 */
package app.core;

import java.util.List;

public interface ProcessListCallback extends Repository {

	Void onProcessesLoaded(final List<ProcessEntry> entries);
}

// vim: tabstop=4 noexpandtab
