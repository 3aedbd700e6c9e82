package base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;

import java.util.List;

/**
 * Base of the self-discipline plan rows. The plan adapter calls bindTemplate to show a template
 * and bindContent to wire its controls; each row fills in the show hook and the listener hook it
 * needs (the rows name them differently), the others stay empty.
 */
public abstract class BaseTemplateHolder extends RecyclerView.ViewHolder {

    public BaseTemplateHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindTemplate(LorreVexTemplatesResp data) {
        bindData(data);
        bind(data);
        bindState(data);
    }

    /**
     * The whole list and the position are passed so a row can change its neighbours.
     */
    public void bindContent(LorreVexTemplatesResp data, List<LorreVexTemplatesResp> list, int position) {
        bindListeners(data, list, position);
        bindListener(data, list, position);
        setListeners(data, list, position);
        bindClickListeners(data, list, position);
    }

    public void bindData(LorreVexTemplatesResp data) {
    }

    public void bind(LorreVexTemplatesResp data) {
    }

    public void bindState(LorreVexTemplatesResp data) {
    }

    public void bindListeners(LorreVexTemplatesResp data, List<LorreVexTemplatesResp> list, int position) {
    }

    public void bindListener(LorreVexTemplatesResp data, List<LorreVexTemplatesResp> list, int position) {
    }

    public void setListeners(LorreVexTemplatesResp data, List<LorreVexTemplatesResp> list, int position) {
    }

    public void bindClickListeners(LorreVexTemplatesResp data, List<LorreVexTemplatesResp> list, int position) {
    }
}
