/*
 * Declares an activity that adds nothing to SecureActivity and inherits all its behavior.
 */
package app.core;

public class BasicActivity extends SecureActivity
{

}
