package com.priverio.core;

/**
 * Why a start failed.
 */
public enum LoginError {
    SDK_NOT_INITIALIZED,
    /** The token provider gave no token. */
    TOKEN_FAILED,
    /** The server refused the token or could not be reached. */
    LOGIN_FAILED
}
