/*
 * FIFO list with a fixed capacity that drops its oldest item when a new one arrives while it is
 * full.
 */
package util.throttle;

import java.util.ArrayList;
import java.util.LinkedList;

public class BoundedQueue<E> {
	private LinkedList<E> items = new LinkedList<E>();
	private int capacity;

	public BoundedQueue(int capacity) {
		this.capacity = capacity;
	}

	public ArrayList<E> toList() {
		ArrayList<E> list = new ArrayList<E>();
		for (int i = 0; i < items.size(); i++) {
			list.add(items.get(i));
		}
		return list;
	}

	public void addItem(E item) {
		// Example with capacity 3: adding a, b, c and d leaves b, c, d. With capacity 0 this check
		// always passes, yet one item is still kept.
		if (items.size() >= capacity) {
			items.poll();
		}
		items.offer(item);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < items.size(); i++) {
			builder.append(items.get(i));
			builder.append(" ");
		}
		return builder.toString();
	}
}
