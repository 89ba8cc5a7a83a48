/*
 * Keeps one process-wide map of attribute keys to values, filled by load from pass-through
 * details. It answers substring searches over those keys and caches each non-empty result by
 * search string. serialize turns a map back into key=value pairs joined by semicolons.
 */
package app.core;

import java.util.HashMap;
import java.util.Map;

public class AttributeIndex {

    private static AttributeIndex instance;
    private Map<String, String> valuesByKey = new HashMap<>();
    private Map<String, Map<String, String>> cache = new HashMap<>();

    private AttributeIndex() {}

    public static AttributeIndex getInstance() {
        if(instance == null) {
            instance = new AttributeIndex();
        }
        return instance;
    }

    public void load(final AuthPassthruDetails authPassthruDetails) {
        // Entries with a null key or value are skipped, and a repeated key keeps the last value
        // loaded. Results that search cached before a later load stay unchanged until evict
        // removes them.
        if(authPassthruDetails == null || authPassthruDetails.getDetails() == null) return;
        for (final AccountDetail accountDetail : authPassthruDetails.getDetails()) {
            if(accountDetail.getKey() != null && accountDetail.getValue() != null) {
                valuesByKey.put(accountDetail.getKey(), accountDetail.getValue());
            }
        }
    }

    public void evict(String account) {
        cache.remove(account);
    }

    public Map<String, String> search(String item) {
        if(cache.containsKey(item)) return cache.get(item);
        Map<String, String> result = new HashMap<>();

        for (Map.Entry<String, String> entry : valuesByKey.entrySet()) {
            // Matches any key that contains the search text. For example, item "acct.1" returns
            // acct.1.name but not acct.2.name. An empty item matches every key.
            if(entry != null && entry.getKey().indexOf(item) > -1)
                result.put(entry.getKey(), entry.getValue());
        }

        // Empty results are never cached, so a search with no match scans the whole map again each
        // time.
        if(!result.isEmpty()) {
            cache.put(item, result);
        }

        return result;
    }

    public String serialize(Map<String, String> attributesToSerialize) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : attributesToSerialize.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            sb.append(";");
        }
        String s = sb.toString();
        if(s.length() > 0) {
            // Drops the trailing semicolon, so {a=1, b=2} yields "a=1;b=2" in the map's iteration
            // order. An empty map yields "".
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

}
