/*
 * Shows a mixed list in which String entries become section headers and PersonalAppEntity entries
 * become app rows with an icon, name, optional badge, description and check box. getItemViewType
 * picks type 0 for a String and 1 for anything else, and onCreateViewHolder builds a header in
 * code or inflates the row layout to match. Ticking a row goes through onCheckClicked, which
 * forces the box off for disallowed apps before telling the listener. The adapter keeps the
 * caller's list as given, so the caller must notify the adapter after changing it.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds Strings for headers and PersonalAppEntity objects for rows; any other element gets
     * type 1 and would then fail the cast in onBindViewHolder.
     */
    public List<Object> items;
    public AppListAdapter.AppActionListener listener;

    public AppListAdapter(List<Object> items, AppActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public interface AppActionListener {
        void onCheckChanged(int position, PersonalAppEntity item, boolean check);
    }

    /**
     * Runs on a check box click, after the box has already toggled itself. An entity whose
     * getDisallow() is 1 is set back to unchecked, so the listener receives false for it whatever
     * the user tapped; other entities report the box's new state. With no listener, nothing is
     * undone and the box keeps its toggled state.
     */
    public final void onCheckClicked(PersonalAppEntity entity, AppViewHolder viewHolder, int position, View v) {
        if (listener != null) {
            if (entity.getDisallow() == 1){
                viewHolder.checkBox.setChecked(false);
            }
            listener.onCheckChanged(position, entity, viewHolder.checkBox.isChecked());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and type 1 an app row; onCreateViewHolder branches on these same
        // numbers.
        return items.get(position) instanceof String ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            // The header text is the String entry itself.
            viewHolder.titleText.setText((String) items.get(position));
        } else if (holder instanceof AppViewHolder) {
            AppViewHolder viewHolder = (AppViewHolder) holder;
            PersonalAppEntity entity = (PersonalAppEntity) items.get(position);

            viewHolder.nameText.setText(entity.getAppName());

            //优先网络图标；为空则用本地图标
            Object imageSource = entity.getIcon();
            // Only an http or https address is wrapped in a GlideUrl carrying a fixed User-Agent
            // header; any other value, including null or empty, goes to Glide unchanged as
            // imageSource, and a failed load shows the default app icon.
            String networkIcon = entity.getIcon();
            if (!TextUtils.isEmpty(networkIcon) && (networkIcon.startsWith("http://") || networkIcon.startsWith("https://"))) {
                GlideUrl glideUrl = new GlideUrl(networkIcon, new LazyHeaders.Builder()
                        .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
                        .build());
                imageSource = glideUrl;
            }

            // Decodes as a bitmap sized 105 by 105 pixels, and the RESOURCE strategy stores that
            // resized result on disk rather than the original data.
            Glide.with(viewHolder.itemView.getContext())
                    .asBitmap()
                    .load(imageSource)
                    .error(R.mipmap.icon_commom_app)
                    .override(105, 105)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(viewHolder.iconView);


            // The box state is restored from the entity on every bind because holders are reused.
            // The click listener is replaced at the same time, so it always refers to this bind's
            // entity and to the position as it was at bind time.
            viewHolder.checkBox.setChecked(entity.isChecked());
            viewHolder.checkBox.setOnClickListener(v -> onCheckClicked(entity, viewHolder, position, v));

            // The row layout's own title view stays hidden; headers use TitleViewHolder instead.
            viewHolder.titleText.setVisibility(View.GONE);

            // Packages with this prefix get an image-only badge, with its text cleared so a reused
            // holder keeps no old label. This check comes before the category check, so such a
            // package gets this badge even when its category is 119 to 121.
            if (entity.getPackageName() != null&&entity.getPackageName().startsWith("com.shuyubang.")) {
                viewHolder.iconLabel.setVisibility(View.VISIBLE);
                viewHolder.iconLabel.setText("");
                viewHolder.iconLabel.setBackgroundResource(R.mipmap.icon_bg_syb);
            } else if ((entity.getCategoryId() == 119) || (entity.getCategoryId() == 120)|| (entity.getCategoryId() == 121)) {
                viewHolder.iconLabel.setVisibility(View.VISIBLE);
                if (entity.getCategoryId() == 119) {
                    viewHolder.iconLabel.setText(R.string.str_yellow);
                    viewHolder.iconLabel.setBackgroundResource(R.drawable.shape_oval_huang);
                } else if (entity.getCategoryId() == 120) {
                    viewHolder.iconLabel.setText(R.string.str_gamble);
                    viewHolder.iconLabel.setBackgroundResource(R.drawable.shape_oval_du);
                } else if (entity.getCategoryId() == 121) {
                    viewHolder.iconLabel.setText(R.string.str_danger_app);
                    viewHolder.iconLabel.setBackgroundResource(R.drawable.shape_oval_red);
                }
            } else {
                viewHolder.iconLabel.setVisibility(View.GONE);
            }

            // A null or empty description hides the view instead of leaving a blank line.
            if (!TextUtils.isEmpty(entity.getDescription())) {
                viewHolder.descriptionText.setText(entity.getDescription());
                viewHolder.descriptionText.setVisibility(View.VISIBLE);
            } else {
                viewHolder.descriptionText.setVisibility(View.GONE);
            }

            // labelText is shown only for the two package names checked here; a null package name
            // hides it.
            if (entity.getPackageName() != null ) {
                if (entity.getPackageName().startsWith("com.shuyubang.edu") || entity.getPackageName().equals("com.shuyubang.sport")){
                    viewHolder.labelText.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.labelText.setVisibility(View.GONE);
                }
            } else {
                viewHolder.labelText.setVisibility(View.GONE);
            }
            
            

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Headers are built in code as a 14sp title with 16dp side and 10dp vertical margins above
        // a 1dp divider. Each dp value becomes pixels by multiplying by the display density, so
        // 16dp at density 3 gives 48px.
        if (viewType == 0) {
            // 创建一个LinearLayout来包含标题和分割线
            LinearLayout layout = new LinearLayout(parent.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // 创建标题TextView
            TextView titleText = new TextView(parent.getContext());
            titleText.setTextSize(14);
            
            // 设置标题的左右和上下边距
            int padding = (int) (16 * parent.getContext().getResources().getDisplayMetrics().density);
            int topBottomPadding = (int) (10 * parent.getContext().getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 
                ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.setMargins(padding, topBottomPadding, padding, topBottomPadding);
            titleText.setLayoutParams(titleParams);
            
            // 创建分割线View
            View divider = new View(parent.getContext());
            divider.setBackgroundResource(R.color.bar_divider); // 使用背景颜色
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 
                (int) (1 * parent.getContext().getResources().getDisplayMetrics().density)); // 1dp高度
            dividerParams.setMargins(padding, 0, padding, 0);
            divider.setLayoutParams(dividerParams);

            // 将标题和分割线添加到布局中
            layout.addView(titleText);
            layout.addView(divider);

            // The TextView is passed in directly because this code-built layout has no ids to look
            // it up by.
            return new TitleViewHolder(layout, titleText);
        } else {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_list_v, parent, false);
            return new AppViewHolder(view);
        }
    }

    /**
     * Looks up the row layout's views once per holder, so binding needs no further lookups.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView iconLabel;
        public CheckBox checkBox;
        public ImageView iconView;
        public TextView nameText;
        public TextView labelText;
        public TextView descriptionText;
        public LinearLayout mainLayout;

        public AppViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tvTitle);
            iconLabel = view.findViewById(R.id.tvIconLabel);
            checkBox = view.findViewById(R.id.checkbox);
            iconView = view.findViewById(R.id.ivIcon);
            nameText = view.findViewById(R.id.tvName);
            descriptionText = view.findViewById(R.id.tvDescription);
            labelText = view.findViewById(R.id.tvLabel);
            mainLayout = view.findViewById(R.id.llMain);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public TitleViewHolder(View view, TextView titleText) {
            super(view);
            this.titleText = titleText;
        }
    }
}
