package app.core;

/**
 * Another name for the NavigationHelper facade over the navigation controller.
 */
public class AmountStore extends NavigationHelper {
}
