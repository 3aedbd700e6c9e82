/*
 * Shows subject titles as chips that look checked or unchecked according to each entity's
 * isChecked flag, and reports taps with the entity and its position. The adapter never changes
 * that flag itself. A chip's look changes only after the entity's state changes and the row is
 * rebound.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.R;
import com.melromex.phonemanager.parent.entity.DyMasterSubjectEntity;

import java.util.List;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.SubjectViewHolder> {

    /**
     * Every element must be a DyMasterSubjectEntity, because each bind casts it.
     */
    public List list;
    public OnSubjectClickListener mListener;

    public SubjectAdapter(List list, OnSubjectClickListener onSubjectClickListener){
        this.list = list;
        mListener = onSubjectClickListener;
    }

    public void onBindViewHolder(SubjectViewHolder subjectViewHolder, int position){
        final int mPosition = position;
        final DyMasterSubjectEntity dyMasterSubjectEntity = (DyMasterSubjectEntity) list.get(position);
        subjectViewHolder.subjectView.setText(dyMasterSubjectEntity.getTitle());
        subjectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so a null listener makes a tap
                // throw.
                mListener.onClick(dyMasterSubjectEntity, mPosition);
            }
        });
        // Both branches set the background and the text colour because holders are recycled, and a
        // reused chip would otherwise keep its old state. The colours are opaque ARGB values: dark
        // grey for checked and lighter grey for unchecked.
        if(dyMasterSubjectEntity.isChecked()){
            subjectViewHolder.subjectView.setBackgroundResource(R.drawable.shape_subject_checked);
            subjectViewHolder.subjectView.setTextColor(0xFF323232);
        }else{
            subjectViewHolder.subjectView.setBackgroundResource(R.drawable.shape_subject_not_checked);
            subjectViewHolder.subjectView.setTextColor(0xFF9A9A9A);
        }
    }

    /**
     * Inflated with attachToRoot false because RecyclerView attaches item views itself.
     */
    public SubjectViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){
        return new SubjectViewHolder(LayoutInflater
                .from(viewGroup.getContext()).inflate(R.layout.item_subject, viewGroup, false));
    }

    public int getItemCount(){
        return list.size();
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder{

        public TextView subjectView;

        public SubjectViewHolder(View view){
            super(view);
            subjectView = view.findViewById(R.id.tvSubject);
        }
    }

    public interface OnSubjectClickListener{
        void onClick(DyMasterSubjectEntity dyMasterSubjectEntity, int position);
    }
}
