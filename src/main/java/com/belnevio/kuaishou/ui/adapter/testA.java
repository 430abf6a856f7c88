/*
 * Thin ArrayAdapter<String> subclass: each constructor passes its arguments straight to the
 * matching ArrayAdapter constructor, and getCount returns the superclass count unchanged, so it
 * behaves as a plain ArrayAdapter of strings.
 */
package com.belnevio.kuaishou.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class testA extends ArrayAdapter<String> {
	public testA(Context context, int resource) {
		super(context, resource);
	}

	public testA(Context context, int resource, int textViewResourceId) {
		super(context, resource, textViewResourceId);
	}

	/**
	 * The array forms hand ArrayAdapter a fixed-size list, so add or remove on such an adapter
	 * throws UnsupportedOperationException.
	 */
	public testA(Context context, int resource, String[] objects) {
		super(context, resource, objects);
	}

	public testA(Context context, int resource, int textViewResourceId, String[] objects) {
		super(context, resource, textViewResourceId, objects);
	}

	public testA(Context context, int resource, List<String> objects) {
		super(context, resource, objects);
	}

	public testA(Context context, int resource, int textViewResourceId, List<String> objects) {
		super(context, resource, textViewResourceId, objects);
	}

	@Override
	public int getCount() {
		return super.getCount();
	}

}
