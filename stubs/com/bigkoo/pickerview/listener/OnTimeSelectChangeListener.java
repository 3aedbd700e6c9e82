// Stands in for com.bigkoo.pickerview.listener.OnTimeSelectChangeListener of Android-PickerView, which no registry serves.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
