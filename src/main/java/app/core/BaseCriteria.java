package app.core;

/**
 * The base of the criteria that a list of transfers is asked for by.
 */
public class BaseCriteria extends BaseModel {
}
