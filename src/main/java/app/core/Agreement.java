package app.core;

/**
 * An agreement that a multi-factor authentication flow shows for the user to accept or decline.
 */
public class Agreement {
}
