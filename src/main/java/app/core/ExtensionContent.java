package app.core;

/**
 * The result type that ContentItem and ExtensionInfo name; both give none.
 */
public class ExtensionContent {
}
