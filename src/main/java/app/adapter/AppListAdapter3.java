/*
 * Binds a list of PersonalAppEntity items into cells that each show an icon, a name and a delete
 * badge, with two display modes controlled by flags. When showDelete is on, the badge is shown on
 * entries whose mustUsable is not 1, except the add and more tiles. When showAdd is on, entries
 * with the package names "add_app" and "more_app" are drawn as local action tiles instead of
 * loaded icons. Icons with an http or https URL are fetched by Glide with a browser User-Agent
 * header, and any other icon value is passed to Glide as is. Taps on the badge and on the whole
 * cell are reported by position to two optional listeners.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter3 extends RecyclerView.Adapter<AppListAdapter3.AppViewHolder> {
    /**
     * This is the list passed to the constructor, held by reference rather than copied, so the
     * caller's later edits appear only once the adapter is notified.
     */
    private List<PersonalAppEntity> mList = null;
    private List<PersonalAppEntity> iconList = new ArrayList<>();
    private AppListAdapter3.OnAppDeleteListener mOnItemClickListener = null;
    private OnAppAddListener addAppClickListener = null;
    /**
     * Read only at bind time. setShowAdd does not refresh rows, so cells already on screen keep
     * their old look until they are rebound.
     */
    private boolean showAdd = false;
    /**
     * Toggled through setShowDelete, which rebinds every row so badges appear or vanish together.
     */
    private boolean showDelete = false;

    /**
     * The raw List is assigned unchecked, so every element must be a PersonalAppEntity or the
     * implicit cast on get in onBindViewHolder fails.
     */
    public AppListAdapter3(List list) {
        this.mList = list;
    }

    /**
     * Reads the list size directly, so a null list given to the constructor throws here.
     */
    public int getItemCount() {
        return this.mList.size();
    }

    public boolean isShowDelete() {
        return this.showDelete;
    }

    /**
     * Called for a tap anywhere on a cell, not only on the add tile, so the listener must use the
     * position to tell rows apart. It does nothing when no listener is set.
     */
    private void onAddClick(int position, View view) {
        if (this.addAppClickListener != null) {
            this.addAppClickListener.add(position);
        }
    }

    /**
     * Does nothing when no delete listener has been set.
     */
    private void onDeleteClick(int position, View view) {
        if(mOnItemClickListener !=null){
            mOnItemClickListener.delete(position);
        }
    }

    /**
     * Order matters here: the badge visibility is decided first, and the add and more branches
     * then force it to INVISIBLE. Those tiles therefore never show a badge, even with showDelete
     * on.
     */
    public void onBindViewHolder(@NonNull AppListAdapter3.AppViewHolder appViewHolder, int position) {
        PersonalAppEntity personalAppEntity = mList.get(position);
        // Each branch sets the visibility explicitly because holders are recycled. Without this, a
        // reused cell would keep the badge state of its previous row.
        if (showDelete) {
            if (personalAppEntity.getMustUsable() == 1) {
                //必用
                appViewHolder.deleteView.setVisibility(View.INVISIBLE);
            } else {
                appViewHolder.deleteView.setVisibility(View.VISIBLE);
            }
        } else {
            appViewHolder.deleteView.setVisibility(View.INVISIBLE);
        }
        if (showAdd) {
            // These sentinel package names are only treated as action tiles while showAdd is on.
            // Otherwise they fall through to the normal icon path and use their own icon and name
            // fields.
            if ("add_app".equals(personalAppEntity.getPackageName())) {
                //添加按钮
                appViewHolder.deleteView.setVisibility(View.INVISIBLE);
                // The local drawable still goes through Glide so that any pending URL request on
                // this recycled ImageView is replaced rather than finishing later over the tile.
                Glide.with(appViewHolder.itemView.getContext()).load(
                        appViewHolder.itemView.getResources().getDrawable(R.mipmap.icon_add_app,null)
                ).into(appViewHolder.iconView);
                appViewHolder.nameView.setText(R.string.action_add_app);
            }else if("more_app".equals(personalAppEntity.getPackageName())){
                //更多按钮
                appViewHolder.deleteView.setVisibility(View.INVISIBLE);
                Glide.with(appViewHolder.itemView.getContext()).load(
                        appViewHolder.itemView.getResources().getDrawable(R.mipmap.icon_more_app,null)
                ).into(appViewHolder.iconView);
                appViewHolder.nameView.setText(R.string.label_more_apps);
            } else {
                String url = personalAppEntity.getIcon(); // 图标的 URL
                Object glideModel;
                if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                    GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                            .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
                            .build());
                    glideModel = glideUrl;
                } else {
                    glideModel = personalAppEntity.getIcon(); // 使用原始 URL
                }

                // With RESOURCE caching, the 105x105 decoded bitmap is what gets stored on disk. A
                // later bind of the same model at the same size can then be served without
                // fetching again.
                Glide.with(appViewHolder.itemView.getContext())
                        .asBitmap() // 设置为获取 Bitmap
                        .load(glideModel)
                        .error(R.mipmap.icon_commom_app) // 错误时显示的占位符
                        .override(105, 105) // 设置图片目标尺寸
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 设置缓存策略
                        .into(appViewHolder.iconView); // 加载到目标视图

                appViewHolder.nameView.setText(personalAppEntity.getAppName());
            }
        } else {
            // This is the same icon logic as the showAdd branch, repeated for the case where
            // showAdd is off. Any change to headers, size or caching must be made in both places
            // to keep the two modes consistent.
            String url = personalAppEntity.getIcon(); // 图标的 URL
            Object glideModel;

            if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder()
                        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
                        .build());
                glideModel = glideUrl;
            } else {
                glideModel = personalAppEntity.getIcon(); // 使用原始 URL
            }

            Glide.with(appViewHolder.itemView.getContext())
                    .asBitmap() // 设置为获取 Bitmap
                    .load(glideModel)
                    .error(R.mipmap.icon_commom_app) // 错误时显示的占位符
                    .override(105, 105) // 设置图片目标尺寸
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 设置缓存策略
                    .into(appViewHolder.iconView); // 加载到目标视图
            appViewHolder.nameView.setText(personalAppEntity.getAppName());
        }
        // The position is captured when the cell is bound. If items are inserted or removed
        // without rebinding, both listeners receive stale indexes.
        final int finalPosition = position;
        appViewHolder.deleteView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                onDeleteClick(finalPosition,view);
            }
        });
        appViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAddClick(finalPosition, view);
            }
        });
    }

    @NonNull
    public AppListAdapter3.AppViewHolder onCreateViewHolder(  @NonNull ViewGroup viewGroup,  int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_list, viewGroup, false));
    }

    public void setAddAppClickListener(OnAppAddListener addAppClickListener) {
        this.addAppClickListener = addAppClickListener;
    }

    public void setOnItemClickListener(OnAppDeleteListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        notifyDataSetChanged();
    }

    /**
     * Caches the three child views once per holder. The ids must exist in item_app_list, or a
     * field stays null and binding throws.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ImageView deleteView;

        public AppViewHolder(View view) {
            super(view);
            this.iconView = view.findViewById(R.id.ivIcon);
            this.nameView = view.findViewById(R.id.tvName);
            this.deleteView = view.findViewById(R.id.ivDelete);
        }
    }

    /**
     * Receives the adapter position of the tapped cell.
     */
    public interface OnAppAddListener {
        void add(int position);
    }

    /**
     * Receives the adapter position of the cell whose badge was tapped.
     */
    public interface OnAppDeleteListener {
        void delete(int position);
    }
}
