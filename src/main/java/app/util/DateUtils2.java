/*
 * Date helpers: per-thread date format objects, a fixed day length in milliseconds, a weekday
 * lookup counting Monday as 1, and a month-length table with leap years. dateTimeFormat and
 * dateOnlyFormat give each thread its own SimpleDateFormat, created on that thread's first get.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateUtils2 {
    public static final SimpleDateFormat shortDateFormat = new SimpleDateFormat("M-d-yyyy", Locale.CHINA);
    public static final ThreadLocal dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };
    public static final ThreadLocal dateOnlyFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
     public static long millisPerDay = 86_400_000L;

    /**
     * An empty string means today. A string that fails yyyy-MM-dd parsing is printed and also
     * yields today's weekday, because c still holds the current time.
     */
    public static int getWeekDay(String $Date) {

        Calendar c = Calendar.getInstance();
		if ($Date.equals("")){
			c.setTime(new Date(System.currentTimeMillis()));
		}else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			Date date = null;
			try {
				date = formatter.parse($Date);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			if (date != null){
				c.setTime(new Date(date.getTime()));
			}
		}

		// Calendar counts Sunday as 1 and Saturday as 7. Shifting down by one and moving Sunday to
		// 7 gives Monday 1 through Sunday 7: Calendar's Monday (2) returns 1, and Sunday (1)
		// returns 7.
		int ret = c.get(Calendar.DAY_OF_WEEK);

		if (ret!=Calendar.SUNDAY){
			//星期一到星期六
			ret = ret - 1;
		}else{
			ret = 7;
		}

    	return ret;

    }

	public static int getDaysInMonth(int year, int month)
	{
		int result = 0;
		// month is 1-based, and any value outside 1 to 12 returns 0. February follows the
		// Gregorian rule: year 100 gives 28, while years 400 and 4 give 29.
		switch (month)
		{
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			result = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			result = 30;
			break;
		case 2:
			result = 28;
			if (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0))
			{
				result = 29;
			}
		}
		return result;
	}
}
