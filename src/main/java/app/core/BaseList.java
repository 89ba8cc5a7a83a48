package app.core;

import java.util.List;

/**
 * A list of items with the presenter that keeps the one the user picked.
 */
public abstract class BaseList<T> {
    private final Presenter<T> presenter = new Presenter<T>();

    public abstract List<T> getItems();

    public Presenter<T> getPresenter() {
        return presenter;
    }

    public static class Presenter<T> {
        private T selected;

        public void select(T item) {
            selected = item;
        }

        public T getSelected() {
            return selected;
        }
    }
}
