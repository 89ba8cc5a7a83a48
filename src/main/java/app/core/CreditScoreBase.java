/*
 * An empty subclass that adds nothing to BaseModule.
 */
package app.core;

public class CreditScoreBase extends BaseModule {
}
