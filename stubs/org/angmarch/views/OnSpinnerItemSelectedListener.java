// Stands in for org.angmarch.views.OnSpinnerItemSelectedListener of NiceSpinner, which no registry serves.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
