/*
 * Reports the fixed module name "mx" to the ErrorHandler2 base class.
 */
package app.core;

public class MxModule extends ErrorHandler2 {
  @Override
  protected String getModuleName() {
    return "mx";
  }

}
