/*
 * An ArrayList that calls notifyChanged on its registered DataSetObservers after each change made
 * through the overridden methods, so an adapter observing it can redraw. Observers register and
 * unregister through the list itself. The notification goes out even when nothing changed, as when
 * removing an absent element or adding an empty collection.
 */
package com.privetix.android.lib.mvp.util;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A list that tells its observers after each change.
 */
public class ObservableList<T> extends ArrayList<T> {

    /**
     * DataSetObservable calls the observers on the calling thread, so a list changed off the main
     * thread notifies its observers off the main thread too.
     */
    private final DataSetObservable observable = new DataSetObservable();

    public void registerObserver(DataSetObserver observer) {
        // Registering the same observer twice, or a null one, throws.
        observable.registerObserver(observer);
    }

    public void unregisterObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    @Override
    public boolean add(T t) {
        // The change happens before the notification, so observers already see the new contents.
        boolean changed = super.add(t);
        observable.notifyChanged();
        return changed;
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        boolean changed = super.addAll(c);
        observable.notifyChanged();
        return changed;
    }

    @Override
    public T remove(int index) {
        T removed = super.remove(index);
        observable.notifyChanged();
        return removed;
    }

    @Override
    public boolean remove(Object o) {
        boolean changed = super.remove(o);
        observable.notifyChanged();
        return changed;
    }

    @Override
    public void add(int index, T element) {
        // An out-of-range index throws in super.add, so no notification is sent.
        super.add(index, element);
        observable.notifyChanged();
    }

    @Override
    public T set(int index, T element) {
        T previous = super.set(index, element);
        observable.notifyChanged();
        return previous;
    }

    @Override
    public void clear() {
        super.clear();
        observable.notifyChanged();
    }
}
