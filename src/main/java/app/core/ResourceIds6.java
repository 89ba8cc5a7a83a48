/*
 * Holder that cannot be instantiated, for one string resource ID.
 */
package app.core;

public final class ResourceIds6 {
	private ResourceIds6() {}

	public static final class StringIds {
		private StringIds() {}

		public static final int LABEL_ID = 2131886124;
	}
}
