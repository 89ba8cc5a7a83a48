package app.core;

/**
 * A transfer gateway message with no fields of its own.
 */
public class ConfigRequest extends BaseModel {
}
