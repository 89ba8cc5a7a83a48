/*
 * Declares no members of its own, so it behaves exactly as SecureActivity.
 */
package app.core;

public class BaseModel2 extends SecureActivity {
}
