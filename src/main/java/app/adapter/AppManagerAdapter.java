/*
 * Binds a list of per-app entries to rows showing icon, name, an optional category badge, a status
 * line and a checkbox. Two fixed flags pick what each row shows. In limit mode (showLimitMode),
 * the status line shows the limit and how much of it has been used. Otherwise it shows the usage
 * time, with optional background time and an optional usage-level icon. When selectable is on,
 * tapping a row or its checkbox updates the entry's checked flag and reports it through
 * checkListener. Otherwise a tap goes to clickListener. The flag setters take effect only on rows
 * bound after the call.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DateUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.constant.MyApplication;
import com.melromex.phonemanager.parent.entity.PersonalAppEntity;

import java.util.ArrayList;
import java.util.List;

public class AppManagerAdapter extends RecyclerView.Adapter<AppManagerAdapter.AppViewHolder> {
    /**
     * Backing list, stored as the same reference the constructor receives; onBindViewHolder and
     * getItemCount read it directly, so it must be non-null, and changes need a notify call before
     * rows reflect them.
     */
    public List<PersonalAppEntity> apps = null;
    public OnAppClickListener clickListener = null;
    public String keyword = "";
    public List<Integer> selectedApps = new ArrayList();
    public boolean showBackgroundTime = false;
    /**
     * True selects the limit-status branch of onBindViewHolder; false selects the usage-duration
     * branch, where showBackgroundTime and showUsageIcon apply.
     */
    public boolean showLimitMode = true;

    /**
     * Read only in the usage-duration branch; limit mode leaves statusIcon untouched.
     */
    public boolean showUsageIcon = false;

    public void setShowLimitMode(boolean showLimitMode) {
        this.showLimitMode = showLimitMode;
    }

    /**
     * Editable rows are the limit-setting rows; a read-only list shows the usage time instead.
     */
    public void setEditable(boolean editable) {
        setShowLimitMode(editable);
    }

    public void setShowUsageIcon(boolean showUsageIcon) {
        this.showUsageIcon = showUsageIcon;
    }

    public void setShowBackgroundTime(boolean showBackgroundTime) {
        this.showBackgroundTime = showBackgroundTime;
    }

    /**
     * Switches row taps from clickListener to checkbox toggling and decides whether the checkbox
     * is shown.
     */
    public boolean selectable = false;

    /**
     * May be null; onCheckChanged skips the callback then.
     */
    public OnAppCheckListener checkListener;

    /**
     * The list is kept by reference, not copied.
     */
    public AppManagerAdapter(List<PersonalAppEntity> apps, OnAppClickListener clickListener) {
        this.apps = apps;
        this.clickListener = clickListener;
    }


    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_app_manager, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // Holders are recycled, so every view property set below is set in each branch; otherwise
        // a row would keep the previous entry's state.
        PersonalAppEntity entity = apps.get(position);

        // 设置项点击事件
        holder.itemView.setOnClickListener(v -> onItemClick(holder, entity, v));

        // 应用名称
        holder.nameView.setText(entity.getAppName());

        // 应用图标
        String iconUrl = entity.getIcon();
        Object loadModel;
        // Only http/https URLs are wrapped in a GlideUrl carrying a fixed browser-style User-Agent
        // header. Any other value, including empty or null, goes to Glide unchanged.
        if (!TextUtils.isEmpty(iconUrl) && (iconUrl.startsWith("http://") || iconUrl.startsWith("https://"))) {
            // 创建带完整 Headers 的 GlideUrl
            LazyHeaders headers = new LazyHeaders.Builder()
                    .addHeader("User-Agent",
                            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
                    .build();
            loadModel = new GlideUrl(iconUrl, headers);
        } else {
            loadModel = entity.getIcon();
        }

        // Decoded as a bitmap at 105x105; the DiskCacheStrategy.RESOURCE setting caches that
        // transformed result, not the source bytes. A failed load shows icon_commom_app.
        Glide.with(holder.itemView.getContext()).asBitmap()
                .load(loadModel)
                .error(R.mipmap.icon_commom_app)
                .override(105, 105)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.iconView);

        // Categories 119, 120 and 121 each get their own label text and oval background. Any other
        // category hides the label, which also clears a badge left on a recycled row.
        if (entity.getCategoryId() == 119 || entity.getCategoryId() == 120 || entity.getCategoryId() == 121) {
            holder.iconLabel.setVisibility(View.VISIBLE);
            if (entity.getCategoryId() == 119) {
                holder.iconLabel.setText(R.string.str_yellow);
                holder.iconLabel.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_oval_huang));
            }

            if (entity.getCategoryId() == 120) {
                holder.iconLabel.setText(R.string.str_gamble);
                holder.iconLabel.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_oval_du));
            }

            if (entity.getCategoryId() == 121) {
                holder.iconLabel.setText(R.string.str_danger_app);
                holder.iconLabel.setBackground(holder.itemView.getContext().getDrawable(R.drawable.shape_oval_red));
            }
        } else {
            holder.iconLabel.setVisibility(View.GONE);
        }

        if (showLimitMode) {
            // 可用时长
            if (entity.getDisallow() == 0) {
                if (entity.getLimitTime() == 0) {
                    holder.canUseText.setVisibility(View.GONE);
                    holder.hasUseText.setText("");
                } else {
                    holder.canUseText.setVisibility(View.VISIBLE);
                    holder.canUseText.setText(MyApplication.getInstance().getString(R.string.dailyreportappusedetails_act_cplx_str_001)
                            + DateUtils.formatLimitTime(entity.getLimitTime()) + " | ");

                    if (entity.getLimitTime() <= entity.getUseTime()) {
                        holder.hasUseText.setText(R.string.status_used_up);
                    } else if (entity.getUseTime() == 0) {
                        holder.hasUseText.setText(R.string.status_not_used);
                    } else {
                        holder.hasUseText.setText(MyApplication.getInstance().getString(R.string.status_used2)
                                + DateUtils.formatUseTime(entity.getUseTime()));
                    }
                }
            } else {
                // Any nonzero disallow value shows the forbidden status, whatever the limit and
                // use times are.
                holder.canUseText.setVisibility(View.GONE);
                holder.hasUseText.setText(R.string.str_forbid_use);
            }

            // Checked after the disallow branch so that isAllowSet 1 overrides both outcomes above
            // with the cannot-be-limited tip.
            if (entity.getIsAllowSet() == 1) {
                holder.canUseText.setVisibility(View.GONE);
                holder.hasUseText.setText(R.string.tip_system_app_cannot_be_limited);
            }
        } else {
            // Usage mode never shows the limit text; the status line carries the formatted use
            // time instead.
            holder.canUseText.setVisibility(View.GONE);
            String userStr = DateUtils.formatDuration(entity.getUseTime());
            // Background time is appended only when it is above 10. Example: usedTimeBg 10 adds
            // nothing. usedTimeBg 11 adds the bracket label, the formatted duration and a closing
            // full-width bracket.
            if (showBackgroundTime) {
                userStr += entity.getUsedTimeBg() > 10 ? MyApplication.getInstance().getString(R.string.label_background_bracket)
                        + DateUtils.formatDuration(entity.getUsedTimeBg()) + "）" : "";
            }

            holder.hasUseText.setText(userStr);

            if (showUsageIcon) {
                // Tiers by useTime: up to 3600 hides the icon. 3601 to 7199 shows type_1. 7200 to
                // 14399 shows type_3. 14400 and above shows type_2. Example: useTime 9000 falls in
                // the third range and shows type_3.
                if (entity.getUseTime() <= 3600) {
                    holder.statusIcon.setVisibility(View.GONE);
                } else if (entity.getUseTime() > 3600 && entity.getUseTime() < 2 * 3600) {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(R.mipmap.icon_daily_report_type_1);
                } else if (entity.getUseTime() >= 2 * 3600 && entity.getUseTime() < 4 * 3600) {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(R.mipmap.icon_daily_report_type_3);
                } else {
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.statusIcon.setImageResource(R.mipmap.icon_daily_report_type_2);
                }

                // Rows whose name equals one of three localized strings hide the icon regardless
                // of time. getAppName must be non-null here, since equals is called on it.
                if (entity.getAppName().equals(MyApplication.getInstance().getString(R.string.appmanager_adp_str_001)) ||
                        entity.getAppName().equals(MyApplication.getInstance().getString(R.string.appmanager_adp_str_002)) ||
                        entity.getAppName().equals(MyApplication.getInstance().getString(R.string.str_other))) {
                    holder.statusIcon.setVisibility(View.GONE);
                }
            } else {
                holder.statusIcon.setVisibility(View.GONE);
            }

        }

        // A recycled holder still carries the previous row's listener; without clearing it,
        // setChecked below would fire that listener with the previous entity.
        holder.checkBox.setOnCheckedChangeListener(null);
        if (selectable) {
            holder.checkBox.setChecked(entity.isChecked());
            // Rows with isAllowSet 1 keep the checkbox's space (INVISIBLE) but cannot be ticked;
            // onItemClick skips them too.
            if (entity.getIsAllowSet() == 1) {
                holder.checkBox.setVisibility(View.INVISIBLE);
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
        } else {
            // Leaving selection mode unticks both the view and the entity, so earlier selections
            // are cleared as rows are bound again.
            holder.checkBox.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
            entity.setChecked(false);
        }

        // The listener is replaced on each bind, after the checked state is set, so binding reports
        // no check change.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(entity, buttonView, isChecked));

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Caches the row's child views once per inflated item_app_manager layout so binding does no
     * view lookups.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView iconLabel;
        public TextView nameView;
        public TextView canUseText;
        public TextView hasUseText;
        public ImageView statusIcon;
        public CheckBox checkBox;

        public AppViewHolder(View v) {
            super(v);
            iconView = v.findViewById(R.id.ivIcon);
            nameView = v.findViewById(R.id.tvName);
            canUseText = v.findViewById(R.id.tvCanUse);
            hasUseText = v.findViewById(R.id.tvHasUse);
            statusIcon = v.findViewById(R.id.ivStatus);
            iconLabel = v.findViewById(R.id.tvIconLabel);
            checkBox = v.findViewById(R.id.checkbox);
        }
    }

    /**
     * In selection mode a tap only toggles the checkbox; the resulting check-change callback then
     * runs onCheckChanged, so clickListener is not called. Taps on isAllowSet 1 rows do nothing in
     * selection mode.
     */
    private void onItemClick(AppViewHolder holder, PersonalAppEntity entity, View v) {
        if (!selectable) {
            if (clickListener != null) {
                clickListener.onClick(entity);
            }
        } else if (entity.getIsAllowSet() != 1) {
            if (holder.checkBox.isChecked()) {
                holder.checkBox.setChecked(false);
            } else {
                holder.checkBox.setChecked(true);
            }
        }
    }

    /**
     * Affects only rows bound afterwards; the caller must refresh the adapter for visible rows to
     * change.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /**
     * Writes the state into the entity so it survives recycling, where onBindViewHolder reads it
     * back through isChecked, then notifies checkListener if one is set.
     */
    private void onCheckChanged(PersonalAppEntity entity, CompoundButton buttonView, boolean isChecked) {
        entity.setChecked(isChecked);
        if (checkListener != null) {
            checkListener.check(isChecked, entity);
        }
    }

    public interface OnAppCheckListener {
        void check(boolean isCheck, PersonalAppEntity entity);
    }

    public void setCheckListener(OnAppCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public interface OnAppClickListener {
        void onClick(PersonalAppEntity entity);
    }
}
