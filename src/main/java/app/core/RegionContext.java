/*
 * REST model carrying two identifiers, a region size, an extension id and an optional prebuilt
 * context string. getFinxContextOrDefault returns the stored context when one was set. Otherwise
 * it builds a fresh one on every call from msid, muid, width and height through
 * FinxContextBuilder, and does not store the result.
 */
package app.core;

public class RegionContext extends RestModel {

	private String msid;

	private String muid;

	private Integer regionWidth;

	private Integer regionHeight;

	/**
	 * Has a setter but no plain getter, so it is read through getFinxContextOrDefault.
	 */
	private String finxContext;

	private String extensionId;

	public String getMuid() {
		return muid;
	}

	public void setMuid(final String muid) {
		this.muid = muid;
	}

	public String getExtensionId() {
		return extensionId;
	}

	public void setExtensionId(final String extensionId) {
		this.extensionId = extensionId;
	}

	public String getMsid() {
		return msid;
	}

	public void setMsid(final String msid) {
		this.msid = msid;
	}

	public Integer getRegionWidth() {
		return regionWidth;
	}

	public void setRegionWidth(final Integer regionWidth) {
		this.regionWidth = regionWidth;
	}

	public Integer getRegionHeight() {
		return regionHeight;
	}

	public void setRegionHeight(final Integer regionHeight) {
		this.regionHeight = regionHeight;
	}

	public void setFinxContext(final String finxContext) {
		this.finxContext = finxContext;
	}

	public String getFinxContextOrDefault() {
		// Only null triggers building, so any value set explicitly is returned as is. The width
		// and height Integers go to the builder unchanged, null included.
		if (finxContext == null) {
			return FinxContextBuilder.build(
					getMsid(), getMuid(),
					regionWidth, regionHeight);
		}
		return finxContext;
	}
}
