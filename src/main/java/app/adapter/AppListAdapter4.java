/*
 * Binds a list of PersonalAppEntity records to icon-and-name cells, using two switches that are
 * read only while binding. showDelete shows a delete badge on each cell unless the entry's
 * mustUsable flag is 1. showAdd turns position 0 into an add-app cell drawn from local resources.
 * Badge taps go to the DeleteListener and taps on the whole cell go to the AddListener, each with
 * the bound position. The setters only store the flags, so visible rows change only after the
 * caller triggers a rebind.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class AppListAdapter4 extends RecyclerView.Adapter<AppListAdapter4.AppViewHolder> {

    private List<PersonalAppEntity> mList = new ArrayList<>();

    private DeleteListener mOnItemClickListener = null;
    private AddListener addAppClickListener = null;
    private boolean showAdd = false;
    private boolean showDelete = false;

    /**
     * Stores the caller's list reference, so changes the caller later makes to it appear at the
     * next count or bind once the adapter is notified. Because of the raw type, elements are cast
     * to PersonalAppEntity only when they are bound.
     */
    public AppListAdapter4(List list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setShowDelete(boolean show) {
        showDelete = show;
    }
    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowAdd(boolean show) {
        showAdd = show;
    }

    public void setAddAppClickListener(AddListener listener) {
        addAppClickListener = listener;
    }
    public void setOnItemClickListener(DeleteListener listener) {
        mOnItemClickListener = listener;
    }

    public interface DeleteListener {
        public void delete(int position);
    }

    public interface AddListener {
        public void add(int position);
    }
    /**
     * Only the position is forwarded; with no DeleteListener set the tap is ignored.
     */
    private void onDeleteClick(int position, View v) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.delete(position);
        }
    }

    private void onAddClick(int position, View v) {
        if (addAppClickListener != null) {
            addAppClickListener.add(position);
        }
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_list_h, viewGroup, false);
        return new AppViewHolder((view));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int pos) {
        PersonalAppEntity bean = mList.get(pos);
        if (showDelete) { // 删除
            if (bean.getMustUsable() == 1) { // 必要且不可操作应用
                holder.deleteImage.setVisibility(View.INVISIBLE);
            } else {
                holder.deleteImage.setVisibility(View.VISIBLE);
            }
        } else {
            holder.deleteImage.setVisibility(View.INVISIBLE);
        }

        // This runs after the badge logic, so at position 0 it overrides that logic and the add
        // cell never shows a badge. The element at position 0 is still fetched as bean above, but
        // its icon and name are not shown in this mode. The list therefore needs an entry there to
        // stand for the add cell.
        if (showAdd) {// 添加应用
            if (pos == 0) {
                holder.deleteImage.setVisibility(View.INVISIBLE);
                Glide.with(holder.itemView.getContext()).load(holder.itemView.getResources().getDrawable(R.mipmap.icon_add_app, null)).into(holder.iconImage);
                holder.nameText.setText(R.string.action_add_app);
            } else {
                // If the icon fails to load, Glide shows the launcher icon instead.
                Glide.with(holder.itemView.getContext())
                        .load(bean.getIcon())
                        .error(R.mipmap.ic_launcher)
                        .into(holder.iconImage);
                holder.nameText.setText(bean.getAppName());
            }
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(bean.getIcon())
                    .error(R.mipmap.ic_launcher)
                    .into(holder.iconImage);
            holder.nameText.setText(bean.getAppName());
        }

        // Both lambdas capture the position of this bind, so callbacks report the position the row
        // had when it was last bound.
        holder.deleteImage.setOnClickListener(v -> onDeleteClick(pos, v));
        // Every cell sends its taps to AddListener with its position, not only the add cell.
        holder.itemView.setOnClickListener(v -> onAddClick(pos, v));

    }

    public class AppViewHolder extends RecyclerView.ViewHolder{

        public ImageView iconImage;
        public TextView nameText;
        public ImageView deleteImage;
        public AppViewHolder(View view) {
            super(view);
            iconImage = view.findViewById(R.id.ivIcon);
            nameText = view.findViewById(R.id.tvName);
            deleteImage = view.findViewById(R.id.ivDelete);
        }
    }
}
