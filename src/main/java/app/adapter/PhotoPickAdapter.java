/*
 * Manages picked photo paths against a limit of three, with the literal "add" standing for the
 * tile that opens the picker. addImages and removeItem edit the shared modelList in place.
 * removeItem puts "add" back when fewer than three entries remain. Tapping "add" tells the
 * listener how many free slots are left. Rows bind through FeedbackImageBinding and show either
 * the add tile or a photo with an optional delete button.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melromex.phonemanager.parent.R;

import app.ui.binding.FeedbackImageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片
 */
public class PhotoPickAdapter extends RecyclerView.Adapter {

    public Activity activity;
    public List<String> modelList = new ArrayList<>();
    public OnPickListener listener;
    /**
     * When true, photo rows hide their delete button; the add tile is not affected.
     */
    public boolean hideDelete = false;

    public PhotoPickAdapter(Activity activity, List<String> mDatas, OnPickListener listener) {
        this.activity = activity;
        this.modelList = mDatas;
        this.listener = listener;
    }

    public void addImages(List<String> urls){
        if(urls!=null && !urls.isEmpty()){
            for(String url : urls){
                // Each url is inserted before the last entry, which keeps "add" last when it is
                // already the final item.
                if(modelList.contains("add")){
                    modelList.add(modelList.size() - 1, url);
                }else{
                    // Without an "add" entry, urls are appended only while fewer than three
                    // entries exist, and the remaining ones are dropped.
                    if(modelList.size()<3){
                        modelList.add(url);
                    }
                }
            }

            // Example: [a, b, add] plus [c] becomes [a, b, c, add]; with four entries the
            // placeholder is removed, leaving three photos.
            if(modelList.size() > 3 && modelList.contains("add")){
                modelList.remove("add");
            }

            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    @Override
    public PhotoPickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeedbackImageBinding binding = FeedbackImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoPickViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((PhotoPickViewHolder) holder, position);
    }

    public static class PhotoPickViewHolder extends RecyclerView.ViewHolder {
        public FeedbackImageBinding binding;

        public PhotoPickViewHolder(FeedbackImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void removeItem(PhotoPickViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the row is no longer bound to a position, so the tap is ignored.
        if (position != RecyclerView.NO_POSITION) {
            modelList.remove(position);
            notifyItemRemoved(position);
            // Example: [a, b, c] minus b gives [a, c]. That leaves two entries and no placeholder,
            // so "add" is appended and announced as a single insert.
            if (modelList.size() < 3 && !modelList.contains("add")) {
                modelList.add("add");
                notifyItemInserted(modelList.size() - 1);
            }
        }
    }

    public void onAddClick(String model, int position, View view) {
        //点击添加
        if ("add".equals(model)) {
            if (listener != null) {
                // The number of free slots is 3 minus the number of photos, with the placeholder
                // left out of the count. Example: [a, add] gives 3 - 1 = 2.
                int canDo = 3 - (modelList.contains("add") ?  modelList.size() - 1 :  modelList.size());
                listener.onClick(position, canDo);
            }
        }

    }

    public void bindItem(PhotoPickViewHolder viewHolder, final int position) {
        String model = modelList.get(position);
        // The delete handler reads the holder's current adapter position when tapped, while the
        // add handler uses the position captured at this bind.
        viewHolder.binding.ivDelete.setOnClickListener(v -> removeItem(viewHolder, v));
        viewHolder.binding.llSelect.setOnClickListener(v -> onAddClick(model, position, v));
        // Both containers get a visibility in each branch, so a recycled holder that switches
        // between the add tile and a photo shows only the right one.
        if ("add".equals(model)) {
            viewHolder.binding.rlImg.setVisibility(View.GONE);
            viewHolder.binding.llSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.rlImg.setVisibility(View.VISIBLE);
            viewHolder.binding.llSelect.setVisibility(View.GONE);
            viewHolder.binding.ivDelete.setVisibility(hideDelete ? View.GONE : View.VISIBLE);
            Glide.with(viewHolder.itemView).load(model).error(R.mipmap.ic_launcher).into(viewHolder.binding.ivIcon);
        }
    }

    public interface OnPickListener {
        void onClick(int index, int canDo);
    }
}
