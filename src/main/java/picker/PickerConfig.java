/*
 * Holds the settings for a wheel date or options picker as public fields, with defaults in the
 * field initialisers for colors, text sizes, visible items, line spacing, typeface and divider
 * style. The constructor only chooses layoutRes from the picker type. Every other setting is made
 * by assigning the fields directly.
 */
package picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerConfig {
    /**
     * Like the other offset fields below, these default to 0 until assigned.
     */
    public int offsetMinute;
    public int offsetSecond;
    public ViewGroup contentContainer;
    public Context context;
    public String cancelText;
    public String submitText;
    public String titleText;
    public boolean isDialog;
    public OnTimeSelectListener onTimeSelectListener;
    public View.OnClickListener clickListener;
    public CustomListener customListener;
    public OnTimeSelectChangeListener dateListener;
    /*
     * time range
     * */
    public Calendar selectedDate;
    /**
     * selectedDate above, startDate and endDate start as null, and startYear and endYear start as
     * 0, until the caller assigns them.
     */
    public Calendar startDate;
    public Calendar endDate;
    public int startYear;
    public int endYear;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;
    public int offsetYear;
    public int offsetMonth;
    public int offsetDay;
    public int offsetHour;
    public boolean isCyclic = false;
    public boolean showDate = false;
    public boolean showTime = false;
    public boolean showSecond = false;
    /**
     * Six flags, with the first three on and the last three off; nothing in this class checks the
     * array's length.
     */
    public boolean[] visibleFlags = {true, true, true, false, false, false};
    public boolean isLoop = false;
    public boolean isTitleBarShown = false;
    public int gravity = 17;
    public int submitColor = -16417281;
    public int cancelColor = -16417281;
    public int titleTextColor = -16777216;
    public int wheelBackgroundColor = -1;
    public int titleBackgroundColor = -657931;
    public int buttonTextSize = 17;
    public int titleTextSize = 18;
    public int contentTextSize = 18;
    public int textColorOut = -5723992;
    public int textColorCenter = -14013910;
    public int dividerColor = -2763307;
    public int backgroundColor = -1;
    public float lineSpacingMultiplier = 1.6F;
    public boolean isCancelable = true;
    public boolean isCenterLabel = false;
    public Typeface typeface = Typeface.MONOSPACE;
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    /**
     * Nine visible wheel items by default; lineSpacingMultiplier above defaults to 1.6.
     */
    public int itemsVisible = 9;
    public boolean isRestoreItem = false;
    public int layoutRes;

    public PickerConfig(int pickerType) {
        // type 1 uses the options layout, every other type the time layout
        if (pickerType == 1) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_time;
        }
    }

}
