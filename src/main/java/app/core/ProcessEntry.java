package app.core;

/**
 * One entry of the process list handed to ProcessListCallback.
 */
public class ProcessEntry {
}
