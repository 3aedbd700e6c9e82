/*
 * Supplies a list of strings to an AdapterView, such as a popup list, with one text row per
 * string. Rows are recycled through convertView, and each view's holder is kept in its tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;

import java.util.List;

public class PopupAdapter extends BaseAdapter {
    public List<String> items;
    public Context context;

    public PopupAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        // The list must be non-null; getView and getItem index it directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an id changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupViewHolder holder;
        // A new view is inflated only when there is no convertView to reuse. A reused view gets
        // its holder back from the tag set here, so the tag must stay a PopupViewHolder.
        if (convertView == null) {
            // The view is inflated with a null parent, so the layout params on item_popup's root
            // are not applied to it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_popup, null);
            holder = new PopupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PopupViewHolder) convertView.getTag();
        }
        String item = items.get(position);
        holder.textView.setText(item);
        return convertView;
    }

    /**
     * Caches the single text view so recycled rows skip findViewById.
     */
    public class PopupViewHolder {
        public TextView textView;

        public PopupViewHolder(View v) {
            textView = v.findViewById(R.id.tvContent);
        }
    }
}
