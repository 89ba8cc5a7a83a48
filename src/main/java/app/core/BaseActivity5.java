/*
 * Adds nothing to BaseActivity2 and inherits all its behaviour.
 */
package app.core;

public class BaseActivity5 extends BaseActivity2 {

}
