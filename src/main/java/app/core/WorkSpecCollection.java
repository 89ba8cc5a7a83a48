package app.core;

/**
 * All pieces of account work; no job asks for it.
 */
public class WorkSpecCollection {
}
