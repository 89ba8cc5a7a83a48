package app.core;

/**
 * Pairs an extension id with the key of its link title; both fields stay null until set.
 */
public class ExtensionLink {
	private String extensionId;
	private String linkTitleKey;

	/**
	 * Returns extension ID
	 *
	 * @return the extension ID
	 */
	public String getExtensionId() {
		return extensionId;
	}

	/**
	 * Sets the extension Id
	 *
	 * @param extensionId the extension ID
	 */
	public void setExtensionId(String extensionId) {
		this.extensionId = extensionId;
	}

	/**
	 * Returns the title key
	 *
	 * @return the title key
	 */
	public String getLinkTitleKey() {
		return linkTitleKey;
	}

	/**
	 * Sets the title key
	 *
	 * @param linkTitleKey the title key
	 */
	public void setLinkTitleKey(String linkTitleKey) {
		this.linkTitleKey = linkTitleKey;
	}
}
