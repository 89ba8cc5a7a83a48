package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu node whose unset visible, enabled and order fields fall back to defaults in their getters.
 */
public class MenuItem3 {
    public static final int DEFAULT_ORDER = 1;
    private String id;
    private String refId;
    private String featureId;
    private String titleKey;
    private String titleDefault;
    private String imageName;
    /**
     * Boxed so an unset value can be told apart from an explicit false.
     */
    private Boolean visible;
    private Boolean enabled;
    /**
     * Boxed so an unset order reads as DEFAULT_ORDER.
     */
    private Integer order;
    private List<MenuItem3> elements;

    /**
     * Returns the element reference for an item.
     *
     * @return the element reference id
     */
    public String getRefId() {
        return refId;
    }

    /**
     * Set the element reference id
     *
     * @param refId the element reference id
     */
    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * Returns the item's unique id
     *
     * @return the item's unique id
     */
    public String getId() {
        return id;
    }

    /**
     * Set the item's unique id
     *
     * @param id the item's unique id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the featureId of the feature accessible from this item.
     *
     * @return the item featureId
     */
    public String getFeatureId() {
        return featureId;
    }

    /**
     * Sets the featureId attached to the feature accessible from this item
     *
     * @param featureId the featureId of the feature accessible from this item
     */
    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    /**
     * Returns the internationalization key
     *
     * @return the key associated of the item I18n
     */
    public String getTitleKey() {
        return titleKey;
    }

    /**
     * Set the key of the item I18n
     *
     * @param titleKey the key of the item I18n
     */
    public void setTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    /**
     * Returns the default title.
     *
     * @return the item default title
     */
    public String getTitleDefault() {
        return titleDefault;
    }

    /**
     * Set the default title.
     *
     * @param titleDefault the item default title
     */
    public void setTitleDefault(String titleDefault) {
        this.titleDefault = titleDefault;
    }

    /**
     * Returns the image name
     *
     * @return the image name of the item
     */
    public String getImageName() {
        return imageName;
    }

    /**
     * Sets the image name
     *
     * @param imageName the image name of the item
     */
    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    /**
     * Returns a safe visible, if visible is not set return true.
     *
     * @return the item visibility
     */
    public boolean isVisible() {
        // Unset visibility reads as visible; only an explicit false hides the item.
        return visible == null || visible;
    }

    /**
     * Sets the item visibility
     *
     * @param visible Set true to make the item visible, otherwise false
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Returns a safe enabled, if enabled is not set return true.
     *
     * @return the item is enabled
     */
    public boolean isEnabled() {
        // Unset reads as enabled; only an explicit false disables the item.
        return enabled == null || enabled;
    }

    /**
     * Set ths item enabled state
     *
     * @param enabled true if the item is enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the item order, DEFAULT_ORDER if not set
     *
     * @return the order of the item
     */
    public int getOrder() {
        // Every item with no order set shares the value 1.
        return order == null ? DEFAULT_ORDER : order;
    }

    /**
     * Set the order of the item.
     *
     * @param order the order of the item
     */
    public void setOrder(int order) {
        this.order = order;
    }

    /**
     * Returns the list of elements. An element is a child item of the current.
     *
     * @return the list of children items of the current item
     */
    public List<MenuItem3> getElements() {
        // Created lazily so callers never get null. The returned list is the live field, so
        // changing it changes this item's children.
        if (elements == null) {
            elements = new ArrayList<>();
        }
        return elements;
    }

    /**
     * Sets the elements of an item. An element is a child item of the current.
     *
     * @param elements the children items of the current item
     */
    protected void setElements(List<MenuItem3> elements) {
        // Keeps the given list as is; null is allowed and becomes an empty list on the next
        // getElements call.
        this.elements = elements;
    }

    /**
     * Helper method to know if an item has a refId.
     *
     * @return true if the refId has text
     */
    public boolean hasRefId() {
        // An empty refId counts as no refId, the same as null.
        return this.getRefId() != null && !this.getRefId().isEmpty();
    }
}
