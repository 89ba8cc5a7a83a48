package app.core;

/**
 * A payload that names its own type in "_type".
 */
public class BaseModel {
    protected String _type;
}
