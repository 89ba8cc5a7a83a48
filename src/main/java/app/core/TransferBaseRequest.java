/*
 * Adds no fields or methods to BaseModel, so its instances behave just as BaseModel does.
 */
package app.core;

public class TransferBaseRequest extends BaseModel {
}
