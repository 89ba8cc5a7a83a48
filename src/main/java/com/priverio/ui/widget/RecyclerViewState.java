package com.priverio.ui.widget;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A state of a list other than the normal one (0), shown as one full-list view from its layout.
 */
public class RecyclerViewState {
    private final int state;
    private final int layout;

    public RecyclerViewState(int state, int layout) {
        this.state = state;
        this.layout = layout;
    }

    public int getState() {
        return state;
    }

    public int getLayout() {
        return layout;
    }

    /** The states have to be unique and different from the normal state 0. */
    public static boolean isListValid(List<RecyclerViewState> states) {
        Set<Integer> seen = new HashSet<>();
        for (RecyclerViewState state : states) {
            if (state.getState() == 0 || !seen.add(state.getState())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return "RecyclerViewState(" + state + ")";
    }
}
