/*
 * Displays one week of a month-based calendar as seven tappable day cells under a month title,
 * moves by week on swipes and by month on the arrow buttons, and records a selected day. year and
 * month hold the displayed period, while day, selectedMonth and selectedYear describe the chosen
 * date. Every navigation path ends in updateCalendar, which finds the week's first column and has
 * fillDayViews draw the cells, tagging in-month cells with their day number. getNextView,
 * getPreviousView and selectDay all read those tags, and a selection is reported to an optional
 * WeekViewCallback.
 */
package component.weekView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.gheyas.cloud.R;
import com.google.android.material.textview.MaterialTextView;

import component.lineartouch.LinearTouch;
import component.lineartouch.SwipeListener;

import java.util.ArrayList;
import java.util.List;

import date.CurrentDateTime;

import utils.CalendarUtil;

public class CalendarView extends LinearTouch {
    /**
     * Seven cells in column order; a cell's tag is its day number when it belongs to the displayed
     * month and null when it is greyed out.
     */
    private List<MaterialTextView> dayViews = new ArrayList<>();
    private String[] weekNames;
    private String[] monthNames;
    private MaterialTextView monthTitle;
    private ImageView previousButton;
    private ImageView nextButton;
    private TextView todayText;
    /**
     * Displayed year, month and day; month runs 1 to 12 and indexes monthNames after subtracting
     * one.
     */
    private Integer year;
    private Integer month;
    private Integer day;
    private Integer selectedMonth;
    private Integer selectedYear;
    private WeekViewCallback weekViewCallback;

    /**
     * setToday runs after initViews because it needs todayText and the day cells to exist.
     */
    public CalendarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
        setToday();
    }

    // Maps the weekday index to its 1-based column in the week row.
    private int convertWeekday(int day) {
        // Example: weekday 5 maps to column 1 and weekday 0 to column 3; anything outside 0 to 6
        // gives 0.
        switch (day) {
            case 0:
                return 3;
            case 1:
                return 4;
            case 2:
                return 5;
            case 3:
                return 6;
            case 4:
                return 7;
            case 5:
                return 1;
            case 6:
                return 2;
            default:
                return 0;
        }
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_calendar, this);
        previousButton = findViewById(R.id.calendar_month_previous_linear);
        nextButton = findViewById(R.id.calendar_month_next_linear);
        monthTitle = findViewById(R.id.calendar_month_txt_view);
        MaterialTextView tv1 = findViewById(R.id.calendar_week_day_1);
        MaterialTextView tv2 = findViewById(R.id.calendar_week_day_2);
        MaterialTextView tv3 = findViewById(R.id.calendar_week_day_3);
        MaterialTextView tv4 = findViewById(R.id.calendar_week_day_4);
        MaterialTextView tv5 = findViewById(R.id.calendar_week_day_5);
        MaterialTextView tv6 = findViewById(R.id.calendar_week_day_6);
        MaterialTextView tv7 = findViewById(R.id.calendar_week_day_7);
        dayViews.add(tv1);
        dayViews.add(tv2);
        dayViews.add(tv3);
        dayViews.add(tv4);
        dayViews.add(tv5);
        dayViews.add(tv6);
        dayViews.add(tv7);
        for (MaterialTextView day : dayViews) {
            day.setOnClickListener(this::onDayClicked);
        }

        monthNames = getResources().getStringArray(R.array.month_names);
        weekNames = getResources().getStringArray(R.array.week_names);
        setOnSwipeListener(this::onSwipe);
        previousButton.setOnClickListener(this::onPreviousClicked);
        nextButton.setOnClickListener(this::onNextClicked);
        todayText = findViewById(R.id.calendar_week_today_txt);
        // The label shows today's day number and stays visible only while the selection is not
        // today.
        todayText.setText(String.valueOf(new CalendarUtil().getDay()));
        todayText.setOnClickListener(this::onTodayClicked);
    }

    private String getCurrentMonth() {
        return monthNames[month - 1];
    }

    private int[] getNextView() {
        // Scans from the last column back and returns the first tagged cell as {column, day}, that
        // is, the last in-month day of the week, or {0, 0} when no cell is tagged.
        for (int index = 7; index > 0; index--) {
            MaterialTextView view = dayViews.get(index - 1);
            if (view.getTag() != null) {
                return new int[]{index, (Integer) view.getTag()};
            }
        }
        return new int[]{0, 0};
    }

    private void onDayClicked(View view) {
        selectDay(view);
    }

    private void onSwipe(SwipeListener.Direction type) {
        CalendarUtil calendarUtil = new CalendarUtil();
        // Forward starts from the last in-month day of the week and backward from the first, and
        // stepping one day past it lands in the neighbouring week. Example: month 5 with last
        // tagged day 31 becomes 6/1, and month advances to 6.
        boolean increase = type == SwipeListener.Direction.Next;
        if (increase) {
            int daysInMonth = daysInMonth(year, month);
            int[] previousDay = getNextView();
            // Swiping stops at the year's edge: forward past the last day of month 12, or backward
            // before day 1 of month 1, nothing changes.
            if (month == 12 && previousDay[1] == daysInMonth)
                return;
            calendarUtil.setDate(year, month, previousDay[1]);
            calendarUtil.addDays(+1);
            if (previousDay[1] == daysInMonth) {
                // Only month is advanced here; year is left unchanged and the new date goes to
                // updateCalendar, which redraws the title from month.
                month = month + 1;
            }
        } else {
            int[] previousDay = getPreviousView();
            if (month == 1 && previousDay[1] == 1)
                return;
            calendarUtil.setDate(year, month, previousDay[1]);
            calendarUtil.addDays(-1);
            if (previousDay[1] == 1) {
                month = month - 1;
            }
        }

        updateCalendar(calendarUtil.getYear(), calendarUtil.getMonth(), calendarUtil.getDay(), increase);
    }

    private void onPreviousClicked(View view) {

        // Slides the title in from 50 pixels to the right over 100 ms; the next button does the
        // same from the left.
        TranslateAnimation animation = new TranslateAnimation(50, 0, 0, 0);
        animation.setDuration(100);
        monthTitle.startAnimation(animation);
        goToPreviousMonth();
    }

    private void onNextClicked(View view) {
        TranslateAnimation animation = new TranslateAnimation(-50, 0, 0, 0);
        animation.setDuration(100);
        monthTitle.startAnimation(animation);
        goToNextMonth();
    }

    private void onTodayClicked(View view) {
        setToday();
    }

    private int daysInMonth(int year, int month) {
        CalendarUtil calendarUtil = new CalendarUtil();
        // Months 1 to 6 give 31 days and 7 to 11 give 30. Month 12 gives 29, or 30 when isLeapYear
        // reports the year as leap.
        return ((month < 7) ? 31 : ((month == 12 && !calendarUtil.isLeapYear(year)) ? 29 : 30));
    }

    private void selectDay(View view) {
        // Greyed cells carry no tag, so tapping a day outside the displayed month is ignored.
        if (view == null || view.getTag() == null) {
            return;
        }
        updateSelectionStyle((TextView) view);
        day = (Integer) view.getTag();
        // The selection takes the displayed month and year, so after paging it refers to the month
        // now shown.
        selectedMonth = month;
        selectedYear = year;
        if ((day == new CurrentDateTime().getDay()) && (selectedMonth == new CurrentDateTime().getMonth())) {
            todayText.setVisibility(GONE);
        } else {
            todayText.setVisibility(VISIBLE);
        }

        if (weekViewCallback != null) {
            weekViewCallback.onDaySelected(view);
        }
    }

    private void goToNextMonth() {
        // Month 12 rolls over to month 1 of the next year. The stored day number is kept, so the
        // redrawn week is the one holding the same day in the new month.
        if (month == 12) {
            setYear(year + 1);
            setMonth(1);
        } else {
            setMonth(month + 1);
        }
        updateCalendar(year, month, day, true);

    }

    private void goToPreviousMonth() {
        if (month == 1) {
            setYear(year - 1);
            setMonth(12);
        } else {
            setMonth(month - 1);
        }
        updateCalendar(year, month, day, false);
    }

    private void fillDayViews(int position, int startDay, int daysInMonth, boolean forward) {
        CalendarUtil calendarUtil = new CalendarUtil();
        TranslateAnimation animation = new TranslateAnimation(forward ? -50 : 50, 0, 0, 0);
        animation.setDuration(100);
        // Columns before the start position show days outside the month, greyed out.
        for (int index = 1; index < position; index++) {
            MaterialTextView dayView = dayViews.get(index - 1);
            dayView.startAnimation(animation);
            String week = dayView.getText().toString().split("\n")[0];
            dayView.setTag(null);
            // Wraps at daysInMonth, so with 30 days a run starting at 29 reads 29, 30, 01. Labels
            // keep the week name before the newline and zero-pad the day.
            startDay = (startDay > daysInMonth) ? 1 : startDay;
            dayView.setText(week + "\n" + (startDay < 10 ? ("0" + startDay) : startDay));
            dayView.setBackgroundDrawable(null);
            dayView.setTextColor(Color.parseColor("#ffbdc3c7"));
            startDay++;
            startDay = (startDay > daysInMonth) ? 1 : startDay;
        }
        while (position < 8) {
            MaterialTextView dayView = dayViews.get(position - 1);
            // Days past daysInMonth belong to the following month: startDay 32 with 31 days shows
            // 01, greyed and untagged.
            if (startDay > daysInMonth) {
                String week = dayView.getText().toString().split("\n")[0];
                int nextMonthDay = startDay - daysInMonth;
                dayView.startAnimation(animation);
                dayView.setTag(null);
                dayView.setText(week + "\n" + (nextMonthDay < 10 ? ("0" + nextMonthDay) : nextMonthDay));
                dayView.setBackgroundDrawable(null);
                dayView.setTextColor(Color.parseColor("#ffbdc3c7"));
            } else {
                int color;
                // A filled circle marks the selected day only while the displayed month equals the
                // selected month; an outline circle marks today's date.
                if (month.equals(selectedMonth) && startDay == day) {
                    dayView.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_fill_view));
                    color = getResources().getColor(R.color.white);
                    dayView.setTextColor(color);
                } else if (calendarUtil.getMonth() == month && calendarUtil.getDay() == startDay) {
                    dayView.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_view));
                    color = getResources().getColor(R.color.black_tundora);
                    dayView.setTextColor(color);
                } else {
                    dayView.setBackgroundDrawable(null);
                    color = getResources().getColor(R.color.black_tundora);
                    dayView.setTextColor(color);
                    dayView.startAnimation(animation);
                }

                // weekNames is indexed by the 1-based column, and the tag written here is what
                // selection and swiping read back.
                dayView.setText(weekNames[position] + "\n" + (startDay < 10 ? ("0" + startDay) : startDay) + "");
                dayView.setTag(startDay);

            }
            startDay++;
            position++;
        }
    }

    private void updateSelectionStyle(TextView selectedView) {
        CalendarUtil calendarUtil = new CalendarUtil();
        for (int index = 1; index < 8; index++) {
            MaterialTextView clearView = dayViews.get(index - 1);
            if (clearView.getTag() != null) {
                // Resets every in-month cell to an outline when it is today, or to no background
                // otherwise, before the chosen cell is filled.
                clearView.setBackgroundDrawable((calendarUtil.getMonth() == month && clearView.getTag().equals(calendarUtil.getDay())) ? getResources().getDrawable(R.drawable.circle_view) : null);
                clearView.setTextColor(getResources().getColor(R.color.black_tundora));
            }
        }

        if (selectedView != null) {
            selectedView.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_fill_view));
            selectedView.setTextColor(getResources().getColor(R.color.white));
        }
    }

    public String getCurrentDateTenDigits() {
        // Uses the selected year and month, not the displayed ones. For example, year 2024, month 3
        // and day 7 give "2024/03/07".
        return selectedYear + "/" + getSelectedMonthTwoDigits() + "/" + getDayTwoDigits();
    }

    public int getDay() {
        return day;
    }

    public String getDayTwoDigits() {
        return day >= 10 ? day + "" : "0" + day;
    }

    public int getMonth() {
        return month;
    }

    public int[] getPreviousView() {
        for (int i = 1; i < 8; i++) {
            MaterialTextView view = dayViews.get(i - 1);
            if (view.getTag() != null) {
                return new int[]{i, Integer.parseInt(view.getTag().toString())};
            }
        }
        return new int[]{0, 0};
    }

    public View getSelectedDayView() {
        View selectedView = null;
        for (View view : this.dayViews) {
            // Any background counts, the today outline included, so the last column with a drawn
            // circle is returned, or null when none has one.
            if (view.getBackground() != null)
                selectedView = view;
        }
        return selectedView;
    }

    public String getSelectedMonthTwoDigits() {
        return selectedMonth >= 10 ? selectedMonth + "" : "0" + selectedMonth;
    }

    public int getYear() {
        return year;
    }

    public int getYearTwoDigits() {
        // Example: 2024 gives 24.
        return year % 100;
    }

    public void setDate(Integer year, Integer month, Integer day, boolean sync) {
        // The fields are stored before the week is drawn, so the title uses the month passed in.
        setYear(year);
        setMonth(month);
        setDay(day);
        this.selectedYear = year;
        this.selectedMonth = month;
        updateCalendar(year, month, day, sync);
        // Selects whichever cell updateCalendar drew with a background, which also reports the
        // selection to the callback.
        selectDay(getSelectedDayView());
    }

    public void setToday() {
        todayText.setVisibility(GONE);
        CalendarUtil calendarUtil = new CalendarUtil();
        // Displayed and selected period both take the current date, so fillDayViews draws today as
        // the filled selection.
        this.selectedYear = this.year = calendarUtil.getYear();
        this.selectedMonth = this.month = calendarUtil.getMonth();
        this.day = calendarUtil.getDay();
        updateCalendar(year, month, day, false);
        selectDay(getSelectedDayView());
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setWeekViewCallback(WeekViewCallback weekViewCallback) {
        this.weekViewCallback = weekViewCallback;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void updateCalendar(Integer year, Integer month, Integer day, boolean forward) {
        CalendarUtil calendarUtil = new CalendarUtil();
        calendarUtil.setDate(year, month, day);
        // Example: a date in column 4 steps back 3 days to the date shown in column 1, whose day
        // number becomes the first label drawn.
        int weekday = convertWeekday(calendarUtil.getWeekday());
        // Step back to the first day of the displayed week.
        if (weekday != 1 && weekday > 1) {
            calendarUtil.addDays(1 - weekday);
        }
        int today = calendarUtil.getDay();
        int daysInMonth = daysInMonth(calendarUtil.getYear(), calendarUtil.getMonth());
        // Advances up to seven days while the date is still before the target year or month, so a
        // week that begins in the previous month reaches the target month's first day, whose
        // column becomes the start position. Example: column 1 on the 29th of a 30-day month, with
        // the target month starting in column 3, gives fillDayViews(3, 29, 30, forward).
        for (int index = 1; index < 8; index++) {
            if (calendarUtil.getYear() < year || calendarUtil.getMonth() < month) {
                calendarUtil.nextDay();
            }
        }

        fillDayViews(convertWeekday(calendarUtil.getWeekday()), today, daysInMonth, forward);
        String currentMonth = getCurrentMonth();
        // Title text is the month name followed by the year argument.
        monthTitle.setText(currentMonth + " " + year);
    }
}
