/*
 * Read-only List that forwards every call to a Collections.unmodifiableList view of the list given
 * to the constructor. Reads return the wrapped list's current contents. Every mutator, including
 * those on returned iterators and sublists, throws UnsupportedOperationException from the view.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * RandomAccess is declared whatever the wrapped list is, so get on a wrapped linked list still
 * takes linear time.
 */
public final class UnmodifiableList<E> implements List<E>, RandomAccess {
    private final List<E> delegate;

    public UnmodifiableList(List<E> delegate) {
        // This wraps the list rather than copying it, so later changes made through the original
        // list show through here. A null argument makes Collections.unmodifiableList throw
        // NullPointerException.
        this.delegate = Collections.unmodifiableList(delegate);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.delegate.contains(obj);
    }

    @Override
    public final Iterator<E> iterator() {
        return this.delegate.iterator();
    }

    @Override
    public final Object[] toArray() {
        return this.delegate.toArray();
    }

    @Override
    public final <T> T[] toArray(T[] a) {
        return this.delegate.toArray(a);
    }

    @Override
    public final boolean add(E e) {
        // Throws UnsupportedOperationException, as do remove, both addAll forms, removeAll,
        // retainAll, clear, set, and the index forms of add and remove.
        return this.delegate.add(e);
    }

    @Override
    public final boolean remove(Object obj) {
        return this.delegate.remove(obj);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        return this.delegate.containsAll(collection);
    }

    @Override
    public final boolean addAll(Collection<? extends E> collection) {
        return this.delegate.addAll(collection);
    }

    @Override
    public final boolean addAll(int index, Collection<? extends E> collection) {
        return this.delegate.addAll(index, collection);
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        return this.delegate.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        return this.delegate.retainAll(collection);
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final boolean equals(Object o) {
        // Equality and hash follow the List contract on the elements, so this equals any List with
        // the same elements in the same order.
        return this.delegate.equals(o);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final E get(int index) {
        // An index outside 0 to size()-1 throws IndexOutOfBoundsException.
        return this.delegate.get(index);
    }

    @Override
    public final E set(int index, E e) {
        return this.delegate.set(index, e);
    }

    @Override
    public final void add(int index, E e) {
        this.delegate.add(index, e);
    }

    @Override
    public final E remove(int i) {
        return this.delegate.remove(i);
    }

    @Override
    public final int indexOf(Object obj) {
        return this.delegate.indexOf(obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return this.delegate.lastIndexOf(obj);
    }

    @Override
    public final ListIterator<E> listIterator() {
        return this.delegate.listIterator();
    }

    @Override
    public final ListIterator<E> listIterator(int i) {
        return this.delegate.listIterator(i);
    }

    @Override
    public final List<E> subList(int fromIndex, int toIndex) {
        // The sublist is itself an unmodifiable view of that range of the wrapped list.
        return this.delegate.subList(fromIndex, toIndex);
    }
}
