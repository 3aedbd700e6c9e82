/*
 * Shows a list of image paths with Glide, where an entry may be the literal "add" placeholder.
 * Tapping a photo opens a full-screen ImageViewer over every path except "add", starting at the
 * tapped image. Tapping a photo's close button deletes that path from the shared list and puts
 * "add" back at the front if it is missing. In readOnly mode the close buttons are hidden, so the
 * list cannot be edited through this adapter.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片
 */
public class ImagePreviewAdapter extends RecyclerView.Adapter {


    public Activity activity;
    public List<String> images = new ArrayList<>();
    public int selectedIndex = -1;
    /**
     * When true, every row's close button is hidden after binding.
     */
    public boolean readOnly = false;

    public ImagePreviewAdapter(Activity activity, List<String> images, boolean readOnly) {
        this.activity = activity;
        this.images = images;
        this.readOnly = readOnly;
    }

    public void bindImage(ImageViewHolder viewHolder, final int position) {
        // Captured for both click handlers, which act on this path even if the list shifts later.
        final String model = images.get(position);
        Logger.logDebug("VVVVVV", "model:" + model);
        viewHolder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The viewer list omits "add", so the selection is the adapter position less the
                // number of "add" items before it.
                List<String> urls = new ArrayList<>();
                // Example: for images [add, a, b] and position 2, one "add" comes before the tap,
                // so selection is 1 and urls is [a, b], which opens b.
                int selection = position;
                for (int i = 0; i < position; i++) {
                    if (images.get(i).equals("add")) {
                        selection--;
                    }
                }
                for (String url : images) {
                    if (!url.equals("add")) {
                        urls.add(url);
                    }
                }

                ImageViewer.load(urls).selection(selection).indicator(true).imageLoader(new GlideImageLoader())
                        .theme(R.style.ImageViewer).orientation(1).start(activity);
            }
        });
        viewHolder.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removal is by value, so if the same path appears twice, the earliest copy is
                // removed.
                images.remove(model);
                notifyItemRemoved(viewHolder.getAdapterPosition());

                // Puts the add placeholder back at index 0 once a removal leaves none.
                // notifyDataSetChanged then rebinds all rows, so their captured positions match
                // the changed list.
                if (!images.contains("add")) {
                    images.add(0, "add");
                }
                notifyDataSetChanged();
            }
        });

        Glide.with(viewHolder.itemView.getContext()).load(model).error(R.mipmap.default_img_failed).into(viewHolder.photoView);

        // The button is shown first and hidden only for readOnly, so each recycled holder ends up
        // in the correct state.
        viewHolder.closeButton.setVisibility(View.VISIBLE);
        if (readOnly) {
            viewHolder.closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image, viewGroup, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        bindImage((ImageViewHolder) viewHolder, position);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView photoView;

        public ImageView closeButton;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.ivPhoto);
            closeButton = itemView.findViewById(R.id.ivClose);
        }
    }


    public interface ImagePreviewCallback {

    }

}
