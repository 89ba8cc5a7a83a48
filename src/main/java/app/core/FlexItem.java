/*
 * Declares the per-item flex layout contract and its default values. Margins and size bounds can
 * be read, while grow, shrink, basis percent, order, alignment, wrapping, both minimum sizes and
 * the maximum width can also be set. The top margin is the only margin with a setter.
 */
package app.core;

import android.os.Parcelable;

/**
 * Implementations must also fulfil the Parcelable contract, so they can be written to a Parcel.
 */
public interface FlexItem extends Parcelable
{
	int MAX_SIZE = 0xFFFFFF;
	float DEFAULT_FLEX_GROW = 0;
	float DEFAULT_FLEX_SHRINK = 1;
	int DEFAULT_ORDER = 1;
	float DEFAULT_FLEX_BASIS_PERCENT = -1f;

	int getMarginEnd();
	int getMarginStart();
	int getMarginTop();
	void setMarginTop(int marginTop);
	int getMarginBottom();
	int getMaxWidth();
	int getMaxHeight();
	float getFlexGrow();
	void setFlexGrow(float flexGrow);
	void setMinWidth(int minWidth);
	int getMinWidth();
	int getAlignSelf();
	void setWrapBefore(boolean wrapBefore);
	void setFlexShrink(float flexShrink);
	void setAlignSelf(int alignSelf);

	int getMinHeight();
	int getOrder();
	void setOrder(int order);
	int getMarginLeft();
	void setMinHeight(int minHeight);
	int getMarginRight();

	boolean isWrapBefore();
	float getFlexBasisPercent();
	void setFlexBasisPercent(float flexBasisPercent);
	void setMaxWidth(int maxWidth);
	float getFlexShrink();

	int getAlignContent();

	void setAlignContent(int alignContent);

	int getFlexWrap();

	void setFlexWrap(int flexWrap);
}
