/*
 * Subclass of SecureActivity that adds no members of its own.
 */
package app.core;

public class SecureAppActivity extends SecureActivity
{
}
