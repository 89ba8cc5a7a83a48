package app.core;

/**
 * What a result intent's validator reports to; its callers name no method of it.
 */
interface ValidatorCallbacks {
}
