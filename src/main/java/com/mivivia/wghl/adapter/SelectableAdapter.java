package com.mivivia.wghl.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mivivia.wghl.MyApplication;
import com.mivivia.wghl.model.Option;
import com.mivivia.wghl.model.SelectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for option lists with a selected flag kept in each Option's count: 1 selected, 0 not. The
 * app-wide selectedOptions list holds the current choices.
 */
public class SelectableAdapter extends BaseAdapter {
	Context context;
	public List items;
	boolean multiSelect = false;
	boolean selectable = true;
	SelectionListener listener;

	public SelectableAdapter(Context context, List data) {
		this.context = context;
		// A null list becomes empty so the count is always defined.
		items = (data == null ? new ArrayList() : data);
	}

	public void setListener(SelectionListener listener) {
		this.listener = listener;
	}

	public void notifySelected(SelectionListener listener, int code) {
		listener.onSelected(code);
	}

	public void setItems(List data) {
		// Marks each new option by comparing its name with the shared choices; the first match
		// marks it selected.
		for (int i = 0; i < data.size(); i++) {
			String optValue = ((Option) data.get(i)).getName();
			for (int m = 0; m < MyApplication.getInstance().selectedOptions.size(); m++) {
				if (optValue.equals(((Option) MyApplication.getInstance().selectedOptions.get(m))
						.getName())) {
					((Option) data.get(i)).setCount(1);
					break;
				} else {
					((Option) data.get(i)).setCount(0);
				}
			}
		}
		this.items = data;
	}

	public void setMultiSelect(boolean multi) {
		this.multiSelect = multi;
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Subclasses supply the real row views.
		return null;
	}

}
