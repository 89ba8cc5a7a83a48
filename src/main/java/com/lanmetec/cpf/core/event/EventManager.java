/*
 * Routes named events to listeners through one shared instance. Adding, removing and the copy in
 * fireEvent all lock the instance, but listeners are then called on that copy outside the lock.
 */
package com.lanmetec.cpf.core.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.EventListener;

/**
 * Named events: listeners are called on the firing thread, in the order they were added.
 */
public class EventManager {
    private static final EventManager instance = new EventManager();

    /**
     * Keyed by event name; each list keeps add order and may hold the same listener twice, which
     * then runs twice per fire.
     */
    private final Map<String, List<EventListener>> listeners = new HashMap<String, List<EventListener>>();

    public static EventManager getInstance() {
        return instance;
    }

    public synchronized void addListener(EventListener listener, String event) {
        List<EventListener> list = listeners.get(event);
        if (list == null) {
            list = new ArrayList<EventListener>();
            listeners.put(event, list);
        }
        list.add(listener);
    }

    public synchronized void removeListener(EventListener listener) {
        // Removes one occurrence per event and leaves emptied lists in the map.
        for (List<EventListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    /**
     * Stops calling listener for event alone.
     */
    public synchronized void removeListener(EventListener listener, String event) {
        List<EventListener> list = listeners.get(event);
        if (list != null) {
            list.remove(listener);
        }
    }

    /**
     * Stops calling every listener of event.
     */
    public synchronized void removeAllListeners(String event) {
        listeners.remove(event);
    }

    public void fireEvent(String event) {
        fireEvent(event, null);
    }

    @SuppressWarnings("unchecked")
    public void fireEvent(String event, Object source) {
        List<EventListener> list;
        synchronized (this) {
            // The copy lets a listener add or remove listeners while being called without
            // disturbing this loop; such changes show from the next fire. An unknown event gives
            // an empty list.
            list = listeners.containsKey(event) ? new ArrayList<EventListener>(listeners.get(event)) : new ArrayList<EventListener>();
        }
        for (EventListener listener : list) {
            listener.onEvent(source);
        }
    }
}
