/*
 * Contract for a collection of ManagedItem entries that is itself a ManagedItem, so a stack can be
 * stored inside another stack. Lookups work by id, by class or both, and generic overloads return
 * typed results. Several variants take an extra boolean whose meaning belongs to the
 * implementation. Landing screens are resolved by id through getLandingState.
 */
package app.core;

import java.util.List;

public interface NavStack extends ManagedItem {
    boolean isEmpty();

    List<ManagedItem> getItems();

    ManagedItem getItem(String id);

    <T extends ManagedItem> List<T> getItemsOfType(Class<T> type);

    boolean insertItem(ManagedItem item, boolean flag);

    boolean addItem(ManagedItem item);

    boolean removeItem(String id, boolean flag);

    boolean removeItemById(String id);

    boolean removeEntry(ManagedItem item);

    boolean setItemEnabled(String id, boolean enabled);

    List<ManagedItem> listItems(Class<? extends ManagedItem> type, boolean flag);

    ManagedItem findItem(String id, boolean flag);

    boolean hasItem(String id);

    <T extends ManagedItem> T getItemOfClassOrNull(String id, Class<T> type, boolean flag);

    <T extends ManagedItem> T getItemOfClass(String id, Class<T> type);

    <T extends ManagedItem> boolean matchesItem(String id, Class<T> type, boolean flag);

    <T extends ManagedItem> boolean hasItemOfClass(String id, Class<T> type);

    List<ManagedItem> findItemsByClass(Class<? extends ManagedItem> type);

    <T extends ManagedItem> List<T> getItemsOfClass(Class<T> type, boolean flag);

    /**
     * The screen of the landing with this id, or null.
     */
    LandingState getLandingState(String id);
}
