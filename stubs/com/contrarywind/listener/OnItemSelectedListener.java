// Stands in for com.contrarywind.listener.OnItemSelectedListener of Android-PickerView (wheelview), which no registry serves.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
