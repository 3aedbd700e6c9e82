/*
 * Binds a list of PersonalAppEntity records into app rows for a RecyclerView. Each row shows an
 * icon, a name, a category badge, either limit and usage text or plain used time, an optional
 * checkbox and a description. bindItem does all the per-row work, and the public flags
 * showLimitInfo, showBackgroundTime, showStatusIcon and editMode choose which branches run, so
 * changing a flag shows only after the rows are rebound. In edit mode, tapping a row or its
 * checkbox writes the checked state into the entity itself and reports it to the CheckListener.
 * Outside edit mode, a row tap goes to the ItemClickListener.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter2 extends RecyclerView.Adapter<AppListAdapter2.AppViewHolder> {
    public CheckListener checkListener;
    /**
     * Read directly by bindItem and getItemCount, so it must be set to a non-null list before the
     * first layout. The adapter keeps the caller's list, and edits to it show only after the
     * adapter is notified.
     */
    public List<PersonalAppEntity> apps = null;
    public ItemClickListener clickListener = null;
    public String emptyText = "";
    public List<PersonalAppEntity> checkedItems = new ArrayList<>();
    /**
     * Read only when showLimitInfo is false; it appends the background time to the used time.
     */
    public boolean showBackgroundTime = false;
    /**
     * True selects the limit branch (limit text, used-up, forbidden or cannot-be-limited status).
     * False selects the plain used-time branch with the optional status icon.
     */
    public boolean showLimitInfo = true;
    /**
     * Read only inside the used-time branch, so it has no effect while showLimitInfo is true.
     */
    public boolean showStatusIcon = false;
    /**
     * Shows checkboxes and turns a row tap from forwarding the item into toggling its checked
     * state.
     */
    public boolean editMode = false;

    public AppListAdapter2(List<PersonalAppEntity> apps, ItemClickListener clickListener) {
        this.apps = apps;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * The checkbox shows only in edit mode, so this is the same switch as setEditMode.
     */
    public void setShowCheckBox(boolean show) {
        this.editMode = show;
    }

    /**
     * Showing the use time means leaving limit mode: rows show the used time instead of the
     * limit text.
     */
    public void setShowUseTime(boolean show) {
        this.showLimitInfo = !show;
    }

    public void setShowUsageTime(boolean show) {
        // Same effect as setShowUseTime: true clears showLimitInfo.
        setShowUseTime(show);
    }

    public void bindItem(AppViewHolder holder, int position) {
        // Each branch below sets a view's visibility in both directions because holders are
        // recycled. A branch that only showed a view would leave it visible for the next app bound
        // into the same holder.
        PersonalAppEntity item = apps.get(position);

        // The lambda captures this holder and item; onRowClick re-checks the holder's live
        // position before acting.
        holder.itemView.setOnClickListener(v -> onRowClick(holder, item, v));

        holder.name.setText(item.getAppName());

        // Held as Object so it can carry either the raw icon string or the GlideUrl built below. A
        // null or non-http(s) value goes to Glide unchanged.
        Object appIcon = item.getIcon();
        String iconUrl = item.getIcon();
        // Only http and https strings are wrapped in a GlideUrl, so only network loads carry the
        // fixed User-Agent header.
        if (!TextUtils.isEmpty(iconUrl) && (iconUrl.startsWith("http://") || iconUrl.startsWith("https://"))) {
            GlideUrl glideUrl = new GlideUrl(iconUrl,
                    new LazyHeaders.Builder()
                            .addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
                            .build());

            appIcon = glideUrl;
        }

        // The icon is decoded as a bitmap sized to 105 by 105 and falls back to the default app
        // icon on failure. RESOURCE stores the resized result in the disk cache rather than the
        // source image.
        Glide.with(holder.itemView.getContext())
                .asBitmap()
                .load(appIcon)
                .error(R.mipmap.icon_commom_app)
                .override(105,105)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.icon);


        // Categories 119, 120 and 121 are flagged as adult, gambling and dangerous apps
        if (!TextUtils.isEmpty(item.getPackageName()) && item.getPackageName().startsWith("com.shuyubang.")) {
            // Apps whose package starts with this fixed prefix get an image badge with no text.
            // This test is made first, so it wins over the category badges.
            holder.iconLabel.setVisibility(View.VISIBLE);
            holder.iconLabel.setText("");
            holder.iconLabel.setBackground(holder.itemView.getContext().getDrawable(R.mipmap.icon_bg_syb));
        } else if (item.getCategoryId() == 119 || item.getCategoryId() == 120 || item.getCategoryId() == 121) {
            // Exactly one of the three inner tests matches, because the outer test admits only
            // 119, 120 or 121.
            holder.iconLabel.setVisibility(View.VISIBLE);
            if (item.getCategoryId() == 119) {
                holder.iconLabel.setText(R.string.str_yellow);
                holder.iconLabel.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_oval_huang));
            }
            if (item.getCategoryId() == 120) {
                holder.iconLabel.setText(R.string.str_gamble);
                holder.iconLabel.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_oval_du));
            }
            if (item.getCategoryId() == 121) {
                holder.iconLabel.setText(R.string.str_danger_app);
                holder.iconLabel.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_oval_red));
            }
        } else {
            // Any other app hides the badge, clearing whatever a recycled holder last showed.
            holder.iconLabel.setVisibility(View.GONE);
        }

        // Example: with disallow 0, limit 3600 and use 1200, the row shows the limit text plus " |
        // " followed by the used time. A use of 3600 or more shows the used-up status, and a use
        // of 0 shows not used.
        if (showLimitInfo) {
            if (item.getDisallow() == 0) {
                // A limit of 0 hides the limit text and empties the used text, whatever the use
                // time.
                if (item.getLimitTime() == 0) {
                    holder.canUseText.setVisibility(View.GONE);
                    holder.hasUseText.setText("");
                } else {
                    holder.canUseText.setVisibility(View.VISIBLE);
                    holder.canUseText.setText(MyApplication.getInstance().getString(R.string.dailyreportappusedetails_act_cplx_str_001) + DateUtils.formatLimitTime(item.getLimitTime()) + " | ");
                    // This test comes before the zero-use test, so a limit at or below the used
                    // time always reads as used up.
                    if (item.getLimitTime() <= item.getUseTime()) {
                        holder.hasUseText.setText(R.string.status_used_up);
                    } else if (item.getUseTime() == 0) {
                        holder.hasUseText.setText(R.string.status_not_used);
                    } else {
                        holder.hasUseText.setText(MyApplication.getInstance().getString(R.string.status_used2) + DateUtils.formatUseTime(item.getUseTime()));
                    }
                }
            } else {
                // Any non-zero disallow value shows the forbidden status, whatever the limit or
                // used time.
                holder.canUseText.setVisibility(View.GONE);
                holder.hasUseText.setText(R.string.str_forbid_use);
            }

            // Runs after the branches above and overwrites both views, so an app with isAllowSet 1
            // always shows the cannot-be-limited tip in this mode.
            if (item.getIsAllowSet() == 1) {
                holder.canUseText.setVisibility(View.GONE);
                holder.hasUseText.setText(R.string.tip_system_app_cannot_be_limited);
            }
        } else {
            // In the used-time branch the limit view is always hidden.
            holder.canUseText.setVisibility(View.GONE);
            String showTime = DateUtils.formatDuration(item.getUseTime());
            long bgtime = item.getUsedTimeBg();
            if (showBackgroundTime) {
                // Background time is appended only when it is above 10. For example, bgtime 10
                // adds nothing, while bgtime 11 adds the bracket label, the formatted duration and
                // a closing bracket.
                showTime += (bgtime > 10 ?
                        (MyApplication.getInstance().getString(R.string.label_background_bracket) + DateUtils.formatDuration(bgtime) + "）") : "");
            }
            holder.hasUseText.setText(showTime);

            if (showStatusIcon) {
                // Use-time thresholds: up to 3600 hides the icon; above 3600 and below 7200 shows
                // type_1; 7200 to below 14400 shows type_3; 14400 and above shows type_2. For
                // example, 9000 selects type_3.
                if (item.getUseTime() <= 3600) {
                    holder.statusIcon.setVisibility(View.GONE);
                } else if (item.getUseTime() > 3600 && item.getUseTime() < 7200) {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(R.mipmap.icon_daily_report_type_1);
                } else if (item.getUseTime() >= 7200 && item.getUseTime() < 14400) {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(R.mipmap.icon_daily_report_type_3);
                } else {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(R.mipmap.icon_daily_report_type_2);
                }
                // A row whose name equals any of these three localized strings hides the icon,
                // overriding the threshold result above.
                if (item.getAppName().equals(MyApplication.getInstance().getString(R.string.appmanager_adp_str_001))
                        || item.getAppName().equals(MyApplication.getInstance().getString(R.string.appmanager_adp_str_002))
                        || item.getAppName().equals(MyApplication.getInstance().getString(R.string.str_other))
                ) {
                    holder.statusIcon.setVisibility(View.GONE);
                }
            } else {
                holder.statusIcon.setVisibility(View.GONE);
            }
        }

        // Apps with isAllowSet 1 get no checkbox, matching onRowClick, which ignores taps on them.
        // The box still mirrors the entity's checked flag.
        if (editMode) {
            if (item.getIsAllowSet() == 1) {
                holder.checkBox.setVisibility(View.GONE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            holder.checkBox.setChecked(item.isChecked());
        } else {
            // Leaving edit mode unchecks only the view, not the entity's checked flag, so the old
            // state returns when edit mode is turned back on.
            holder.checkBox.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
        }

        // A CheckBox toggles itself before its click listener runs, so onCheckClick reads the new
        // state.
        holder.checkBox.setOnClickListener(v -> onCheckClick(holder, item, v));

        // A null or empty description hides the view, so a recycled holder does not keep stale
        // text.
        if (!TextUtils.isEmpty(item.getDescription())) {
            holder.description.setText(item.getDescription());
            holder.description.setVisibility(View.VISIBLE);
        } else {
            holder.description.setVisibility(View.GONE);
        }


        // The text label uses the same package-prefix test as the icon badge above; a missing
        // package name hides it.
        if (!TextUtils.isEmpty(item.getPackageName())) {
            if (item.getPackageName().startsWith("com.shuyubang.")) {
                holder.label.setVisibility(View.VISIBLE);
            } else {
                holder.label.setVisibility(View.GONE);
            }
        }else{
            holder.label.setVisibility(View.GONE);

        }
    }

    /**
     * In edit mode a row tap toggles the checkbox of a limitable app and mirrors the result into
     * the entity before notifying. Outside edit mode it forwards the item to the click listener.
     */
    public final void onRowClick(AppViewHolder holder, PersonalAppEntity item, View v) {
        // NO_POSITION means the holder is no longer bound to a row, so the tap is dropped. The
        // position value is not used otherwise.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;

        if (editMode) {
            if (item.getIsAllowSet() == 1) return;
            // The box is flipped first and its new state is copied to the entity, so the listener
            // and any later rebind see the same value.
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            item.setChecked(holder.checkBox.isChecked());

            if (checkListener != null) {
                checkListener.check(holder.checkBox.isChecked(), item);
            }
        } else if (clickListener != null) {
            clickListener.onClick(item);
        }
    }

    /**
     * Handles direct checkbox taps. It does not test isAllowSet because bindItem hides the box for
     * those apps, and it does not flip the box because the tap already did.
     */
    public final void onCheckClick(AppViewHolder holder, PersonalAppEntity item, View v) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;

        item.setChecked(holder.checkBox.isChecked());

        if (checkListener != null) {
            checkListener.check(holder.checkBox.isChecked(), item);
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout; viewType is ignored.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_manager_new, parent, false);
        return new AppViewHolder(itemView);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView label;
        public TextView canUseText;
        public TextView hasUseText;
        public ImageView statusIcon;
        public TextView iconLabel;
        public CheckBox checkBox;
        public TextView description;

        public AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivIcon);
            name = itemView.findViewById(R.id.tvName);
            label = itemView.findViewById(R.id.tvLabel);
            canUseText = itemView.findViewById(R.id.tvCanUse);
            hasUseText = itemView.findViewById(R.id.tvHasUse);
            statusIcon = itemView.findViewById(R.id.ivStatus);
            iconLabel = itemView.findViewById(R.id.tvIconLabel);
            checkBox = itemView.findViewById(R.id.checkbox);
            description = itemView.findViewById(R.id.tvDescription);
        }
    }

    public interface ItemClickListener {
        void onClick(PersonalAppEntity item);
    }

    public interface CheckListener {
        /**
         * checked is the state after the toggle, and item has already been updated to match it.
         */
        void check(boolean checked, PersonalAppEntity item);
    }
}
