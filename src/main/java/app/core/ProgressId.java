package app.core;

/**
 * Names a piece of account work whose progress is asked for.
 */
public class ProgressId {
}
