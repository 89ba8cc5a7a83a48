/*
 * Shows an ordered set of named string lists as one flat list, in which each section takes one
 * header row followed by its item rows. Positions are worked out by walking the sections on every
 * getItem call. getView inflates a header or an item layout depending on the object found at that
 * position.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;

public class SectionedListAdapter extends BaseAdapter {

  private final LayoutInflater inflater;

  private LinkedHashMap<String, List<String>> sections = new LinkedHashMap<>();

  public SectionedListAdapter(Context context) {
    inflater = LayoutInflater.from(context);
  }

  /**
   * Null names or lists are ignored; reusing a name replaces its list but keeps the section's
   * original place in the order.
   */
  public void addSection(String section, List<String> options) {
    if (section != null && options != null) {
      sections.put(section, options);
    }
  }

  @Override
  public int getCount() {
    int count = 0;
    for (String section : sections.keySet()) {
      List<String> options = sections.get(section);
      count += options.size() + 1;
    }
    return count;
  }

  @Override
  public Object getItem(int position) {
    int prevItems = 0;
    int sectionAndItems;

    for (String sectionName : sections.keySet()) {
      List<String> options = sections.get(sectionName);
      // With sections A [x, y] and B [z], A spans positions 0 to 2 (header at 0, items at 1 and 2)
      // and B spans 3 to 4. So getCount is 5, and position 4 gives offset 0 in B, which is z.
      sectionAndItems = prevItems + options.size() + 1;

      int firstPos = sectionAndItems - options.size();
      int lastPos = sectionAndItems - 1;

      // if this is the section header
      if (position == prevItems) {
        return new SectionHeader(sectionName);
      }
      // if this is an item
      else if (position >= firstPos && position <= lastPos) {
        int offset = position - firstPos;
        return options.get(offset);
      }

      prevItems = sectionAndItems;
    }

    // Reached for positions at or beyond getCount, and getView then returns convertView unchanged.
    return null;
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup viewGroup) {
    Object item = getItem(position);

    if (item instanceof SectionHeader) {
      convertView = inflater.inflate(R.layout.list_item_header, viewGroup, false);
      bindHeader(convertView, ((SectionHeader) item).getTitle());
    } else if (item instanceof String) {
      convertView = inflater.inflate(R.layout.list_item_master, viewGroup, false);
      bindItem(convertView, (String) item);
    }

    return convertView;
  }

  private void bindHeader(View view, String title) {
    TextView textView = (TextView) view.findViewById(R.id.title);
    textView.setText(title);
  }

  private void bindItem(View view, String title) {
    TextView textView = (TextView) view.findViewById(R.id.item_name);
    textView.setText(title);
  }
}
