package com.lanmetec.cpf.core.plugin;

/**
 * Plugin loading or instantiation failure. Codes: 1 unreadable file, 2 bad JSON, 4 no type,
 * 5 no usable constructor.
 */
public class PluginException extends RuntimeException {
    private final int code;

    public PluginException(int code, Throwable cause) {
        super("Plugin error " + code, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
