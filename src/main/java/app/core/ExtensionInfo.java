/*
 * Result type whose getResult returns null, so getResultObject also yields null.
 */
package app.core;

public class ExtensionInfo extends ResultBase {

	@Override
	public Object getResultObject() {
		return getResult();
	}

	
	public ExtensionContent getResult() {
		return null;
	}
}
