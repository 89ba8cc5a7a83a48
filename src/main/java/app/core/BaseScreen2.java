package app.core;

/**
 * Defines a base screen that can be used as a parent class for module's screens.
 */
public class BaseScreen2 extends BaseModule {

}
