/*
 * Activity that adds nothing to SecureActivity.
 */
package app.core;

public class EmptyScreenB extends SecureActivity
{
}
