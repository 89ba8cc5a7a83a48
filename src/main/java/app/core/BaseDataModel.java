package app.core;

/**
 * The base of the app's data models.
 */
public class BaseDataModel {
}
