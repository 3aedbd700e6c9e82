/*
 * Applies a choice from the school time dialog: it shows the chosen mode name on the holder and
 * records a data type on the list entry the tapped card was bound to.
 */
package com.melromex.phonemanager.parent.ui.adapter.viewHolder.selfplan;

import com.melromex.phonemanager.parent.network.response.LorreVexTemplatesResp;
import com.melromex.phonemanager.parent.ui.view.SelfExecuteTimeDialog;

public class SchoolTimeSelectListener implements SelfExecuteTimeDialog.OnClickListener {
    public final SchoolTimeClickListener clickListener;

    public SchoolTimeSelectListener(SchoolTimeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(int position, String text) {
        // position indexes the two-entry modeNames, so the dialog must offer at most two choices;
        // position 0 stores data type 4 and any other position stores 5.
        clickListener.holder.tvTime.setText(clickListener.holder.modeNames[position]);

        ((LorreVexTemplatesResp) clickListener.list.get(clickListener.position)).setDataType(position == 0?4:5);
    }
}
