package app.core;

/**
 * A filter of a list that a search screen edits.
 */
public class BaseFilter {
}
