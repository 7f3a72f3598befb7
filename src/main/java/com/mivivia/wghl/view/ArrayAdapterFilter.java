/*
 * Filters an ArrayAdapter's items by text on a background thread and then swaps the result into
 * the adapter. The first filtering call copies adapter.items into adapter.originalValues, and
 * every later query filters that copy rather than a list that was already filtered.
 * performFiltering builds the matching list, and publishResults installs it and notifies
 * observers.
 */
package com.mivivia.wghl.view;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Array List View Adapter filter.
 * </p>
 */
class ArrayAdapterFilter<T> extends Filter
{
  final ArrayAdapter adapter;

  ArrayAdapterFilter(final ArrayAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  protected final FilterResults performFiltering(final CharSequence prefix)
  {
    final FilterResults results = new FilterResults();

    // The copy is taken only once, so originalValues stays the full source while items is replaced
    // by each filter result.
    if (adapter.originalValues == null)
    {
      synchronized (adapter.lock)
      {
        adapter.originalValues = new ArrayList<T>(
            adapter.items);
      }
    }

    // A null or empty prefix restores a fresh copy of the whole snapshot.
    if (prefix == null || prefix.length() == 0)
    {
      synchronized (adapter.lock)
      {
        final List<T> list = new ArrayList<T>(
            adapter.originalValues);
        results.values = list;
        results.count = list.size();
      }

    } else
    {
      final String prefixString = prefix.toString().toLowerCase();

      final List<T> values = adapter.originalValues;
      final int count = values.size();

      final List<T> newValues = new ArrayList<T>(count);

      for (int i = 0; i < count; i++)
      {
        final T value = values.get(i);

        // Matching ignores case. For example, prefix "ap" keeps "Green Apple" through the word
        // "apple", and keeps "grape" because indexOf matches anywhere inside a word.
        final String valueText = value.toString().toLowerCase();

        // First match against the whole , non-splitted value
        if (valueText.startsWith(prefixString))
        {
          newValues.add(value);
        } else
        {
          // matching each word
          final String[] words = valueText.split(" ");

          for (final String word : words)
          {
            if (word.indexOf(prefixString) != -1)
            {
              newValues.add(value);
              break;
            }
          }
        }
      }

      results.values = newValues;
      results.count = newValues.size();
    }

    return results;
  }

  @Override
  @SuppressWarnings("unchecked")
  protected final void publishResults(final CharSequence constraint, final FilterResults results)
  {
    adapter.items = (List<T>) results.values;
    // A count of zero invalidates the adapter instead of signalling a change.
    if (results.count > 0)
      adapter.notifyDataSetChanged();
    else
      adapter.notifyDataSetInvalidated();
  }

}
