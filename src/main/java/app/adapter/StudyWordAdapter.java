/*
 * Shows a list of words as plain text rows from item_study_word. Every element must be a String,
 * because each bind casts it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;

import java.util.List;

public class StudyWordAdapter extends RecyclerView.Adapter<StudyWordAdapter.StudyWordViewHolder> {

    public List words;
    public Context context;
    public OnWordClickListener listener;
    public int selectedPosition = 0;

    /**
     * The context and listener are stored as given. Neither is used while binding rows.
     */
    public StudyWordAdapter(Context context, List words, OnWordClickListener listener){
        this.context = context;
        this.words = words;
        this.listener = listener;
    }

    /**
     * Binding sets only the text and attaches no click handler, so rows do not react to taps here.
     */
    public void onBindViewHolder(StudyWordViewHolder holder, int position){
        final String word = (String) words.get(position);
        holder.wordView.setText(word);
    }

    public StudyWordViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_word, parent, false);
        return new StudyWordViewHolder(view);
    }

    /**
     * Throws if the word list passed in was null.
     */
    public int getItemCount(){
        return words.size();
    }

    public class StudyWordViewHolder extends RecyclerView.ViewHolder{

        public TextView wordView;

        /**
         * Looks up the single TextView once per holder.
         */
        public StudyWordViewHolder(View view){
            super(view);
            wordView = view.findViewById(R.id.tvWord);
        }
    }

    /**
     * The interface declares no methods, so nothing is called on it.
     */
    public interface OnWordClickListener{
    }
}
