/*
 * Subclass of BaseActivity that adds no members of its own.
 */
package app.core;

public class AppBaseStub extends BaseActivity {

}
