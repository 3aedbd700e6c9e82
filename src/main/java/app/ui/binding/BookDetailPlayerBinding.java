/*
 * Gives typed access to the views of the activity_book_detail_player layout. Both inflate
 * overloads end in bind. bind can also take a root that was inflated elsewhere. It resolves each
 * required child by id and builds the binding only when every child is found. Otherwise it throws,
 * and the message names the first id that had no match.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.ui.view.RoundImageView;

public final class BookDetailPlayerBinding implements ViewBinding {
    /**
     * Same object as container, because bind passes the root LinearLayout for both parameters.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RoundImageView ivImage;

    @NonNull
    public final NestedScrollView postDetailNestedScroll;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvLecturer;

    public BookDetailPlayerBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout container,
            @NonNull RoundImageView ivImage,
            @NonNull NestedScrollView postDetailNestedScroll,
            @NonNull TextView tvBookName,
            @NonNull TextView tvLecturer) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.ivImage = ivImage;
        this.postDetailNestedScroll = postDetailNestedScroll;
        this.tvBookName = tvBookName;
        this.tvLecturer = tvLecturer;
    }

    @NonNull
    public static BookDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookDetailPlayerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand lets attachment stay
        // optional. It still uses the parent when it is given. If attachToParent is true, parent
        // must be non-null, because addView is called on it.
        View rootView = inflater.inflate(R.layout.activity_book_detail_player, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static BookDetailPlayerBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout. This cast runs before any lookup, so a root of another
        // type fails with ClassCastException before any child is checked.
        LinearLayout container = (LinearLayout) rootView;

        int id;
        // Each step stores id before its lookup. On a break, the exception below then names the
        // first missing view, in the order ivImage, post_detail_nested_scroll, tvBookName,
        // tvLecturer.
        missingId: {
            id = R.id.ivImage;
            RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.post_detail_nested_scroll;
            NestedScrollView postDetailNestedScroll = ViewBindings.findChildViewById(rootView, id);
            if (postDetailNestedScroll == null) {
                break missingId;
            }

            id = R.id.tvBookName;
            TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
            if (tvBookName == null) {
                break missingId;
            }

            id = R.id.tvLecturer;
            TextView tvLecturer = ViewBindings.findChildViewById(rootView, id);
            if (tvLecturer == null) {
                break missingId;
            }

            return new BookDetailPlayerBinding(
                    container,
                    container,
                    ivImage,
                    postDetailNestedScroll,
                    tvBookName,
                    tvLecturer);
        }

        // Reached only by a break. getResourceName turns the numeric id held in id into its
        // resource name for the message.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
