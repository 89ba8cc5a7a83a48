/*
 * Keeps an ordered list of ManagedItems, each looked up by its code. Lookups whose flag is true
 * also descend into any item that is itself a NavStack. They walk the list front to back and
 * search each nested stack in full before moving to the next item. insertItem refuses a code
 * already held among the direct items. getLandingState turns a direct NavLanding's id into the
 * LandingState plugin registered for its target.
 */
package app.core;

import com.lanmetec.cpf.core.ui.android.navigation.NavLanding;

import java.util.ArrayList;
import java.util.List;

/**
 * A NavStack over a list of items, each known by its code. The boolean flags of the lookups mean
 * "also search the stacks held as items"; insertItem's flag means "at the front".
 */
public class ItemStack extends MenuItem2 implements NavStack {
    /**
     * The order of this list decides which item a lookup finds first. Codes are unique only among
     * direct items added through insertItem or addItem.
     */
    private final List<ManagedItem> items = new ArrayList<ManagedItem>();

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public List<ManagedItem> getItems() {
        // This is the held list itself, not a copy, so items added through it skip insertItem's
        // code check.
        return items;
    }

    @Override
    public ManagedItem getItem(String id) {
        return findItem(id, false);
    }

    @Override
    public <T extends ManagedItem> List<T> getItemsOfType(Class<T> type) {
        return getItemsOfClass(type, false);
    }

    /**
     * An item whose code is already held is not added again.
     */
    @Override
    public boolean insertItem(ManagedItem item, boolean flag) {
        // Only direct items are checked, so a code that sits inside a nested stack can still be
        // added here.
        if (hasItem(item.getCode())) {
            return false;
        }
        items.add(flag ? 0 : items.size(), item);
        return true;
    }

    @Override
    public boolean addItem(ManagedItem item) {
        return insertItem(item, false);
    }

    @Override
    public boolean removeItem(String id, boolean flag) {
        // Direct items are tried first. Nested stacks are tried only when none of them matches and
        // flag is true, and the search stops at the first stack that removes one, so at most one
        // item goes.
        ManagedItem item = findItem(id, false);
        if (item != null) {
            return items.remove(item);
        }
        if (flag) {
            for (NavStack stack : getItemsOfClass(NavStack.class, false)) {
                if (stack.removeItem(id, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean removeItemById(String id) {
        return removeItem(id, false);
    }

    @Override
    public boolean removeEntry(ManagedItem item) {
        return items.remove(item);
    }

    @Override
    public boolean setItemEnabled(String id, boolean enabled) {
        // Unlike getItem, this also reaches items inside nested stacks.
        ManagedItem item = findItem(id, true);
        if (item != null) {
            item.setEnabled(enabled);
        }
        return item != null;
    }

    @Override
    public List<ManagedItem> listItems(Class<? extends ManagedItem> type, boolean flag) {
        return new ArrayList<ManagedItem>(getItemsOfClass(type, flag));
    }

    @Override
    public ManagedItem findItem(String id, boolean flag) {
        for (ManagedItem item : items) {
            // A null id matches nothing here or in any nested stack, so the result is null.
            if (id != null && id.equals(item.getCode())) {
                return item;
            }
            // A nested stack is searched before the next direct item, so for [A, S, B] a match
            // inside S wins over B.
            if (flag && item instanceof NavStack) {
                ManagedItem found = ((NavStack) item).findItem(id, true);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean hasItem(String id) {
        return findItem(id, false) != null;
    }

    @Override
    public <T extends ManagedItem> T getItemOfClassOrNull(String id, Class<T> type, boolean flag) {
        ManagedItem item = findItem(id, flag);
        return type.isInstance(item) ? type.cast(item) : null;
    }

    @Override
    public <T extends ManagedItem> T getItemOfClass(String id, Class<T> type) {
        return getItemOfClassOrNull(id, type, false);
    }

    @Override
    public <T extends ManagedItem> boolean matchesItem(String id, Class<T> type, boolean flag) {
        return getItemOfClassOrNull(id, type, flag) != null;
    }

    @Override
    public <T extends ManagedItem> boolean hasItemOfClass(String id, Class<T> type) {
        return matchesItem(id, type, false);
    }

    @Override
    public List<ManagedItem> findItemsByClass(Class<? extends ManagedItem> type) {
        return listItems(type, false);
    }

    @Override
    public <T extends ManagedItem> List<T> getItemsOfClass(Class<T> type, boolean flag) {
        List<T> found = new ArrayList<T>();
        for (ManagedItem item : items) {
            if (type.isInstance(item)) {
                found.add(type.cast(item));
            }
            // An item that matches type and is also a NavStack is listed before its own contents.
            // For example, [L, S holding M] with NavLanding gives [L, M].
            if (flag && item instanceof NavStack) {
                found.addAll(((NavStack) item).getItemsOfClass(type, true));
            }
        }
        return found;
    }

    /**
     * The NavTarget that the landing with this id opens.
     */
    @Override
    public LandingState getLandingState(String id) {
        // Only direct landings are scanned. The first one with a non-null id equal to id decides,
        // and null comes back when none matches.
        for (NavLanding landing : getItemsOfType(NavLanding.class)) {
            if (landing.getId() != null && landing.getId().equals(id)) {
                return PluginRegistry.getInstance().getPluginById(LandingState.class, landing.getTarget());
            }
        }
        return null;
    }
}
