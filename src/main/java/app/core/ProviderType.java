/*
 * Provider kinds, each carrying the fixed integer code that getCode returns.
 */
package app.core;

public enum ProviderType {
    UNKNOWN(0),
    PAYPAL(10),
    EBAY(11),
    MSDK(12);


  private int code;

  ProviderType(int code) {
    this.code = code ;
  }

  public final int getCode() {
    return this.code ;
  }
}
