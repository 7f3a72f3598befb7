package com.mivivia.wghl.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ArrayAdapter extends BaseAdapter implements Filterable {
	/**
	 * Contains the list of objects that represent the data of this
	 * ArrayAdapter.
	 */
	List  items;

	/**
	 * Lock object for the content of {@link #items}.
	 */
	final Object lock = new Object();

	private LayoutInflater inflater;

	/**
	 * The resource indicating what views to inflate to display the content of
	 * this array adapter.
	 */
	private int resource;

	/**
	 * The resource indicating what views to inflate to display the content of
	 * this array adapter in a drop down widget.
	 */
	private int dropDownResource;

	/**
	 * If the inflated resource is not a TextView, {@link #fieldId} is used to
	 * find a TextView inside the inflated views hierarchy. This field must
	 * contain the identifier that matches the one defined in the resource file.
	 */
	private int fieldId = 0;

	/**
	 * Set back to true whenever {@link #notifyDataSetChanged()} is called.
	 */
	private boolean notifyOnChange = true;

	private Context context;

	ArrayList originalValues;
	private ArrayAdapterFilter filter;

	/**
	 * The id is used as the layout to inflate, and fieldId stays 0, so that layout's root must
	 * itself be a TextView. Arrays.asList gives a fixed-size list backed by objects, so add and
	 * remove throw.
	 */
	public ArrayAdapter(Context context, int textViewResourceId, Object[] objects) {
		init(context, textViewResourceId, 0, Arrays.asList(objects));
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent, dropDownResource);
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable across data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createViewFromResource(position, convertView, parent, resource);
	}

	/**
	 * getView and getDropDownView share this; only the layout they inflate differs.
	 */
	private View createViewFromResource(int position, View convertView, ViewGroup parent, int resource) {
		View view;

		// A recycled view is reused as-is, so it must come from the same layout.
		if (convertView == null) {
			view = inflater.inflate(resource, parent, false);
		} else {
			view = convertView;
		}

		TextView text = null;

		try {
			// With fieldId 0 the whole row is the TextView; otherwise the TextView is looked up
			// inside the row.
			if (fieldId == 0) {
				text = (TextView) view;
			} else {
				text = (TextView) view.findViewById(fieldId);
			}
		} catch (ClassCastException e) {
			Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
			throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
		}

		Object item = getItem(position);
		// A CharSequence is set directly so any styling spans survive; other items go through
		// toString, so items must not be null.
		if (item instanceof CharSequence) {
			text.setText((CharSequence) item);
		} else {
			text.setText(item.toString());
		}

		return view;
	}

	@Override
	public Filter getFilter() {
		// The filter is created once and then reused for every caller.
		if (filter == null) {
			filter = new ArrayAdapterFilter(this);
		}
		return filter;
	}

	private void init(Context context, int resource, int textViewResourceId, List objects) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.resource = resource;
		// The drop-down list uses the same layout as the main list.
		dropDownResource = resource;
		this.items = objects;
		fieldId = textViewResourceId;

	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		notifyOnChange = true;
	}
}
