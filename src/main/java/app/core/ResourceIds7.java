/*
 * Wraps a single int constant in a nested holder that cannot be instantiated.
 */
package app.core;

public final class ResourceIds7 {
  private ResourceIds7() {
  }

  public static final class MiscIds {
    public static final int ID = 2131886124;

    private MiscIds() {
    }
  }
}
