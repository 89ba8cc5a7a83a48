/*
 * Declares a type that adds nothing to BaseModel and inherits everything.
 */
package app.core;

public class PlaceholderFragment extends BaseModel
{
}
