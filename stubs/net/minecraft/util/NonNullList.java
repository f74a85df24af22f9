// Stand-in for Minecraft 1.12.2's NonNullList: a list of fixed size filled with a default.
package net.minecraft.util;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> items;

    private NonNullList(List<E> items) {
        this.items = items;
    }

    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill)));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    /**
     * Minecraft's version rejects a null element; this stub stores it.
     */
    @Override
    public E set(int index, E element) {
        return items.set(index, element);
    }

    @Override
    public int size() {
        return items.size();
    }
}
