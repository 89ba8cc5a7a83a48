package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Configuration Node tree
 */
public class ConfigNode {

    /** Value map for the current node */
    private Map<String, String> values;

    /** Mapping of child trees */
    private Map<String, ConfigNode> children;

    /** Mapping of lists */
    private Map<String, List<String>> lists;

    /**
     * Creates a new Node
     */
    public ConfigNode(Map<String, String> values, Map<String,ConfigNode> children){
        // Lists are not set here; getLists creates an empty map on its first call. Maps passed in
        // are stored as given, not copied.
        this.values = values;
        this.children = children;
    }

    public ConfigNode() {

    }

    /**
     * Gets the Values map
     * @return values
     */
    public Map<String, String> getValues() {
        // Never returns null. A missing map is replaced by an empty HashMap and kept, so entries
        // that callers add persist. A null passed to a setter is replaced on the next get.
        if(values == null){
            values  = new HashMap<>();
        }
        return values;
    }

    /**
     * Sets the values map
     * @param values The New Values
     */
    public void setValues(Map<String, String> values) {
        this.values = values;
    }

    /**
     * Gets the Map of children
     * @return children
     */
    public Map<String, ConfigNode> getChildren() {
        // Same null handling as getValues.
        if(children == null){
            children = new HashMap<>();
        }
        return children;
    }

    /**
     * Sets the Map of children
     * @param children The New children
     */
    public void setChildren(Map<String, ConfigNode> children) {
        this.children = children;
    }

    /**
     * Gets the Map of lists
     * @return lists
     */
    public Map<String, List<String>> getLists() {
        // Same null handling as getValues.
        if(lists == null){
            lists = new HashMap<>();
        }
        return lists;
    }

    /**
     * Sets the Map of lists
     * @param lists The New lists
     */
    public void setLists(Map<String, List<String>> lists) {
        this.lists = lists;
    }
}
