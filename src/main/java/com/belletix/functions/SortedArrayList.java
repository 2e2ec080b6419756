package com.belletix.functions;

import java.util.ArrayList;

/**
 * An ArrayList kept in ascending compareTo order by insertSorted; an element equal to others goes
 * after them.
 */
public class SortedArrayList<T extends Comparable<T>> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;

	public void insertSorted(T value) {
		int i = 0;
		while (i < size() && get(i).compareTo(value) <= 0) {
			i++;
		}
		add(i, value);
	}
}
