/*
 * Mutable holder for one piece of content and the link it opens: raw bytes with a content type, a
 * URL, a link source and title key, display flags, and extension and target ids, all filled
 * through setters.
 */
package app.core;

public class ContentItem extends ResultBase {

	/**
	 * Delegates to getResult, which returns null here, so this yields null unless a subclass
	 * overrides getResult.
	 */
	@Override
	public Object getResultObject() {
		return getResult();
	}
	
	private String fsid;
	private String linkSource;
	private String linkTitleKey;
	/**
	 * getData returns this same array reference, so a caller that changes the bytes also changes
	 * what this item holds.
	 */
	private byte[] data;
	private String contentType;
	private String url;
	private boolean showLinkNav;
	/**
	 * Chooses the path in ContentView: true makes it load an extension into a web view instead of
	 * showing the bytes.
	 */
	private boolean isFinxContent;
	private String extensionId;
	private String targetId;
	private String contentSource;

	public ExtensionContent getResult() {
		return null;
	}

	public String getFsid() {
		return this.fsid;
	}

	public void setFsid(String fsid) {
		this.fsid = fsid;
	}

	public String getLinkSource() {
		return this.linkSource;
	}

	public void setLinkSource(String linkSource) {
		this.linkSource = linkSource;
	}

	public String getLinkTitleKey() {
		return this.linkTitleKey;
	}

	public void setLinkTitleKey(String linkTitleKey) {
		this.linkTitleKey = linkTitleKey;
	}

	public byte[] getData() {
		return this.data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getContentType() {
		return this.contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getUrl() {
		return this.url;
	}
	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isShowLinkNav() {
		return showLinkNav;
	}

	public void setShowLinkNav(boolean showLinkNav) {
		this.showLinkNav = showLinkNav;
	}

	public boolean isFinxContent() {
		return isFinxContent;
	}

	public void setFinxContent(boolean isFinxContent) {
		this.isFinxContent = isFinxContent;
	}

	public String getExtensionId() {
		return extensionId;
	}

	public void setExtensionId(String extensionId) {
		this.extensionId = extensionId;
	}
	
	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public String getContentSource() {
		return contentSource;
	}

	public void setContentSource(String contentSource) {
		this.contentSource = contentSource;
	}
	
}
