// Stands in for com.contrarywind.adapter.WheelAdapter of Android-PickerView (wheelview), which no registry serves.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
