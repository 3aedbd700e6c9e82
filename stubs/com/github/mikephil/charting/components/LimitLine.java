// Stands in for MPAndroidChart's LimitLine (com.github.mikephil.charting, not served). The app only declares
// a field of this type and never builds one.
package com.github.mikephil.charting.components;

public class LimitLine extends ComponentBase {
}
