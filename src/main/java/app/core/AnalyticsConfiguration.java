package app.core;

/**
 * What an analytics extension's init is given to configure its reporting backend; the SDK sets
 * nothing on it yet.
 */
public class AnalyticsConfiguration {
}
