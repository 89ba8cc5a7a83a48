/*
 * Keeps one shared registry of named ConfigNode style trees and style variables, loaded from JSON
 * files read through AppContext. loadStyleSheet parses a file as a list of maps and uses only the
 * first map. Its "Variables" entry goes straight into the variable maps; every other entry becomes
 * a ConfigNode tree. Those trees are merged into the existing styles, so a later sheet adds to or
 * overrides an earlier one. resolveVariable looks up a reference by dropping its first character.
 * The three maps are created lazily by their getters and emptied by clear.
 */
package app.core;

import com.lanmetec.cpf.core.style.StyleException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stores styles and style variables objects from a json
 * specification
 */
public class StyleRegistry {

    private static final Logger logger = LoggerFactory.getLogger(StyleRegistry.class);

    private final Gson gson;
    private Map<String, ConfigNode> styles;
    private Map<String, String> variables;

    private Map<String, List<String>> listVariables;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static StyleRegistry instance;

    private StyleRegistry() {
        super();
        final GsonBuilder gsonBuilder = new GsonBuilder();
        this.gson = gsonBuilder.create();
    }

    public static StyleRegistry getInstance() {
        if (instance == null) {
            instance = new StyleRegistry();
        }
        return instance;
    }

    public void loadStyleSheet(String configJson) {
        try {
            // The TypeToken keeps the generic type for Gson. Under Gson's default mapping, JSON
            // objects become maps, arrays become ArrayLists, strings become String and numbers
            // become Double, which the instanceof checks below depend on.
            Type collectionType = new TypeToken<List<Map<String, Object>>>() {
            }.getType();
            List<Map<String, Object>> config = gson.fromJson(
                    AppContext.getInstance().getFiles().readText(configJson),
                    collectionType
            );
            // Only the first parsed element is used; an empty list makes get(0) throw. Variables
            // are already written during parsing, before this merge.
            mergeStyles(parseSpecification(config.get(0)), getStyles());
        } catch (IOException e) {
            // Read failures surface as an unchecked exception to the caller.
            throw new RuntimeException(e);
        }
        // Validation runs only with debug logging on, and it only logs; it never rejects a sheet.
        if (logger.isDebugEnabled()) {
            validateVariables();
        }
    }

    private void validateVariables() {
        for (Map.Entry<String, String> var : getVariables().entrySet()) {
            // Keys are stored without a leading "$", because resolveVariable strips the first
            // character of a reference before looking it up.
            if (var.getKey().startsWith("$")) {
                logger.error("Variable " + var.getKey() + " should not start with $.");
            }
            if (!var.getValue().startsWith("#")) {
                logger.error("Variable " + var.getKey() + "'s value " + var.getValue() + " should start with a #.");
            }
        }
    }

    public String resolveVariable(final String variable) {
        // For example, "$primary" looks up "primary"; whatever the first character is, it is
        // dropped, and an empty string makes substring throw.
        final String value = getVariables().get(variable.substring(1));
        if (value == null) {
            // An unregistered variable is logged and then thrown, so callers receive the
            // StyleException.
            StyleException e = new StyleException(0, "style variable: " + variable + " was not registered.");
            logger.error("", e);
            throw e;
        }
        return value;
    }

    /**
     * For a key already in the target, values and lists are overwritten entry by entry and
     * children are merged recursively. A new key inserts the source node itself. For example, an
     * existing button {color:#1} merged with button {color:#2, size:#3} ends with color #2 and
     * size #3.
     */
    private void mergeStyles(Map<String, ConfigNode> from, Map<String, ConfigNode> to) {
        for (Map.Entry<String, ConfigNode> entries : from.entrySet()) {
            if (to.containsKey(entries.getKey())) {
                ConfigNode currentNode = to.get(entries.getKey());
                currentNode.getValues().putAll(entries.getValue().getValues());
                mergeStyles(entries.getValue().getChildren(), currentNode.getChildren());
                currentNode.getLists().putAll(entries.getValue().getLists());
            } else {
                to.put(entries.getKey(), entries.getValue());
            }
        }
    }

    private Map<String, ConfigNode> parseSpecification(Map<String, Object> treeMap) {
        logger.debug("StyleRegistry.transformSpecificationMap treeMap = " + treeMap);
        Map<String, ConfigNode> styles = new HashMap<>();
        for (Map.Entry<String, Object> treeMapEntry : treeMap.entrySet()) {
            logger.debug("StyleRegistry.transformSpecificationMap treeMapEntry = " + treeMapEntry);
            // "Variables" is a reserved top-level key. Its entries go directly into the registry's
            // maps, replacing same-named ones, and never appear in the returned styles.
            if (treeMapEntry.getKey().equals("Variables")) {
                logger.debug("StyleRegistry.transformSpecificationMap adding vars ");
                for (Map.Entry<String, ?> variableEntry : ((Map<String, Object>) treeMapEntry.getValue()).entrySet()) {
                    // string values are plain variables, anything else is a list variable
                    if (variableEntry.getValue() instanceof String) {
                        getVariables().put(variableEntry.getKey(), (String) variableEntry.getValue());
                    } else {
                        // A non-string variable that is not a List, such as a number or an object,
                        // fails this cast with ClassCastException; list elements themselves are
                        // not checked.
                        getListVariables().put(variableEntry.getKey(), (List<String>) variableEntry.getValue());
                    }
                }
                continue;
            }

            augmentStyle(styles, treeMapEntry);
        }
        return styles;
    }

    /**
     * Values under a map are sorted by type: strings go to values, ArrayLists go to lists, and
     * anything else recurses as a child under its key. For example, {"button": {"color": "#1",
     * "pad": {"top": "#2"}}} gives button with color and a child pad holding top. A number or
     * boolean recurses into an empty child node.
     */
    private void augmentStyle(Map<String, ConfigNode> styles, Map.Entry<String, Object> treeMapEntry) {
        ConfigNode style = styles.get(treeMapEntry.getKey());
        if (style == null) {
            style = new ConfigNode();
            styles.put(treeMapEntry.getKey(), style);
        }

        if (treeMapEntry.getValue() instanceof Map<?, ?>) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) treeMapEntry.getValue()).entrySet()) {
                if (entry.getValue() instanceof String) {
                    logger.debug("StyleRegistry.augment treeMap.getValue() = " + treeMapEntry.getValue());
                    style.getValues().put(entry.getKey(), (String) entry.getValue());
                    continue;
                }
                if (entry.getValue() instanceof ArrayList<?>) {
                    style.getLists().put(entry.getKey(), (List<String>) entry.getValue());
                    continue;
                }
                augmentStyle(style.getChildren(), entry);
            }
        } else if (treeMapEntry.getValue() instanceof ArrayList<?>) {
            List<String> list = (ArrayList<String>) treeMapEntry.getValue();
            style.getLists().put(treeMapEntry.getKey(), list);
        }
    }

    /**
     * Returns null for a key that no loaded sheet defined.
     */
    public ConfigNode getStyle(String key) {
        return getStyles().get(key);
    }

    public Map<String, ConfigNode> getStyles() {
        if (styles == null) {
            styles = new HashMap<>();
        }
        return styles;
    }

    public Map<String, String> getVariables() {
        if (variables == null) {
            variables = new HashMap<>();
        }
        return variables;
    }

    /**
     * Empties the maps in place, so maps returned earlier by the getters also become empty.
     */
    public void clear() {
        getStyles().clear();
        getVariables().clear();
        getListVariables().clear();
    }

    public Map<String, List<String>> getListVariables() {
        if (listVariables == null) {
            listVariables = new HashMap<>();
        }
        // Holds list variables, keyed without "$" like the plain variables.
        return listVariables;
    }
}
