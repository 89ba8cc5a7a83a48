package app.core;

/**
 * The progress of a piece of account work; no job asks for it.
 */
public class WorkProgress {
}
