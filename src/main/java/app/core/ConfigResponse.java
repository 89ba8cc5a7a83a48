package app.core;

/**
 * A transfer gateway configuration answer.
 */
public class ConfigResponse extends LoadedConfig {
}
