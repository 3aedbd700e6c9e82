// Stands in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting, not served): turns a value into
// the text a chart draws. The app overrides getFormattedValue; the default prints at most one decimal.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("0.#").format(value);
    }
}
