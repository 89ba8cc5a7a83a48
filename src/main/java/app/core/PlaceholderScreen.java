package app.core;

/**
 * Default placeholder screen.
 */
public class PlaceholderScreen extends SecureActivity {
}
