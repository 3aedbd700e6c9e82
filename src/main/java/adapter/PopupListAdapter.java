/*
 * Feeds a plain list of strings to a popup list, one text row per string. getView reuses a
 * recycled row when one is passed in, reading its holder from the view's tag. Otherwise it
 * inflates a new row and stores a holder in the tag, so findViewById runs once per row view rather
 * than on every call.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melromex.phonemanager.parent.R;

import java.util.List;

public class PopupListAdapter extends BaseAdapter {

    public Context context;
    public List<String> items;

    public PopupListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes whenever the list is reordered
        // or changed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PopupViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_popup, null);
            viewHolder = new PopupViewHolder(convertView);
            // Every row created here gets its holder as tag before it is returned, which is what
            // the cast in the else branch relies on.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PopupViewHolder) convertView.getTag();
        }

        final String item = items.get(position);

        // 设置文字内容
        viewHolder.contentText.setText(item);

        return convertView;
    }

    // 内部类持有视图组件
    public class PopupViewHolder {
        public TextView contentText;

        public PopupViewHolder(View convertView) {
            contentText = convertView.findViewById(R.id.tvContent);
        }
    }
}
