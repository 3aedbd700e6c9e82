package app.adapter;

/**
 * The listener WeeklyReportAdapter hands to each week's chart; the chart reports nothing back.
 */
public class WeekChartListener implements WeekChartAdapter.WeekChartListener {
}
