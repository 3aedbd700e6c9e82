// Stands in for MPAndroidChart's Description (com.github.mikephil.charting, not served): the text a chart
// draws in its bottom-right corner when enabled and not empty.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String mText = "";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
