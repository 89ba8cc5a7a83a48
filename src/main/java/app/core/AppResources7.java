package app.core;

/**
 * Wrapper class for application resources.
 */
public final class AppResources7 {

  private AppResources7() {
  }

  /**
   * Holds string resource ids only. Like its enclosing class, it cannot be instantiated.
   */
  public static final class StringIds {
    public static final int lang_error_id = 2131886124;

    private StringIds() {
    }
  }
}
