/*
 * Shows a list of app entries as rows with a name, a package name and an icon, and reports row
 * taps and delete taps to an AppActionListener. RecyclerView inflates each row in
 * onCreateViewHolder and binds it through onBindViewHolder into bindApp. bindApp fills the row
 * from apps and wires both click handlers, which forward to the listener only when it is not null.
 * The editMode flag is read on every bind to decide whether the delete icon shows.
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
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;

import java.util.ArrayList;
import java.util.List;

public class BlackAppAdapter extends RecyclerView.Adapter {

    /**
     * Backing list read by position in getItemCount and bindApp; it must not be null, since
     * getItemCount calls size() on it.
     */
    public List<PersonalAppEntity> apps = null;
    public AppActionListener actionListener = null;
    public BlackAppListener itemListener;
    public String keyword = "";

    public List<PersonalAppEntity> selectedApps = new ArrayList<>();

    /**
     * When true, bindApp hides the delete icon; a change only reaches rows that are bound
     * afterwards.
     */
    public boolean editMode = false;

    public BlackAppAdapter(List<PersonalAppEntity> apps, AppActionListener actionListener) {
        this.apps = apps;
        this.actionListener = actionListener;
    }

    public void setItemListener(BlackAppListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public interface BlackAppListener {
        void check(int position, boolean check);
    }

    public interface AppActionListener {

        public void onDelete(int position, PersonalAppEntity item);

        public void onClick(PersonalAppEntity item);
    }

    public class BlackAppViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView nameText;
        public TextView packageText;
        public ImageView deleteIcon; //删除图标


        public BlackAppViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.ivIcon);
            nameText = itemView.findViewById(R.id.tvName);
            packageText = itemView.findViewById(R.id.tvPackageName);
            deleteIcon = itemView.findViewById(R.id.ivDelete);

        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @NonNull
    @Override
    public BlackAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_black_app_manager, parent, false);
        return new BlackAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BlackAppViewHolder viewHolder = (BlackAppViewHolder) holder;
        bindApp(viewHolder, position);
    }


    public void bindApp(BlackAppViewHolder viewHolder, int position) {
        PersonalAppEntity item = apps.get(position);
        // The added check wins over the installed check, so an entry that is both added and
        // installed gets only the added suffix. An entry with neither flag shows the bare app
        // name.
        if(item.isAdd()){
            ///// 已添加标题
            viewHolder.nameText.setText(item.getAppName()+MyApplication.getInstance().getString(R.string.label_added_bracket));
        }else if(item.isInstall()){
            ///// 未添加标题
            viewHolder.nameText.setText(item.getAppName()+MyApplication.getInstance().getString(R.string.label_installed_bracket));
        }else{
            //// 默认标题
            viewHolder.nameText.setText(item.getAppName());
        }

        viewHolder.packageText.setText(item.getPackageName());

        // Glide loads the entity's icon into the row and falls back to the common app mipmap if
        // loading fails.
        Glide.with(viewHolder.itemView.getContext())
                .load(item.getIcon())
                .error(R.mipmap.icon_commom_app)
                .into(viewHolder.iconView);
        // Both visibility branches are set explicitly because a recycled holder keeps the state of
        // the row it showed before.
        if (editMode) {
            viewHolder.deleteIcon.setVisibility(View.GONE);
        } else {
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
        }
        // Listeners are reassigned on every bind so a recycled holder reports the item it now
        // shows, not an earlier one.
        viewHolder.deleteIcon.setOnClickListener(v -> onDeleteClick(viewHolder, item, v));
        viewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    public final void onItemClick(PersonalAppEntity item, View v) {
        if (actionListener != null) {
            actionListener.onClick(item);
        }
    }

    public final void onDeleteClick(BlackAppViewHolder viewHolder, PersonalAppEntity item, View v) {
        if (actionListener != null) {
            // The position is read at click time, so it reflects where the row is now rather than
            // where it was bound; RecyclerView returns NO_POSITION (-1) if the holder is no longer
            // bound.
            actionListener.onDelete(viewHolder.getAbsoluteAdapterPosition(), item);
        }
    }
}
