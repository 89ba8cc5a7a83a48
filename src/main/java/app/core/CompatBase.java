package app.core;

/**
 * The base of a transfer call's answer.
 */
public class CompatBase extends BaseModel {
}
