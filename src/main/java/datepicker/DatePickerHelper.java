package datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Locale;

import app.helpers.ConvertUtils;
import utils.CalendarUtil;

/**
 * Turns an EditText into a Jalali date field: typing is disabled and a tap opens a picker with
 * day, month and year wheels. The chosen date is written into the field as "yyyy/MM/dd".
 */
public class DatePickerHelper {

    private static final String TAG = "JalaliDatePicker";
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};

    private static DatePickerHelper instance;

    public static DatePickerHelper getInstance() {
        if (instance == null)
            instance = new DatePickerHelper();
        return instance;
    }

    /**
     * Called with the date written into the field, as "yyyy/MM/dd".
     */
    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }

    /**
     * @param fragmentManager the activity's fragment manager that hosts the picker dialog; when
     *                        null the dialog is shown without a fragment
     * @param target          the field that receives the date
     * @param listener        optional; told about each chosen date
     * @param fillToday       when true and the field is empty, today's date is written at once
     */
    public void attach(final FragmentManager fragmentManager, final EditText target,
                       final OnDateSelectedListener listener, boolean fillToday) {
        target.setFocusable(false);
        target.setFocusableInTouchMode(false);
        target.setCursorVisible(false);
        target.setLongClickable(false);
        if (fillToday && (target.getText() == null || target.getText().length() == 0))
            target.setText(new CalendarUtil().getCurrentDate());
        target.setOnClickListener(view -> open(fragmentManager, target, listener));
    }

    private void open(FragmentManager fragmentManager, EditText target, OnDateSelectedListener listener) {
        if (fragmentManager == null || fragmentManager.isDestroyed()) {
            createDialog(target.getContext(), target, listener).show();
            return;
        }
        if (fragmentManager.findFragmentByTag(TAG) != null)
            return;
        PickerDialogFragment fragment = new PickerDialogFragment();
        fragment.target = target;
        fragment.listener = listener;
        fragment.show(fragmentManager, TAG);
    }

    /**
     * Reads "yyyy/MM/dd" (Persian digits allowed) from the text; anything else gives today.
     */
    static int[] parseDate(CharSequence text) {
        CalendarUtil today = new CalendarUtil();
        int[] date = {today.getYear(), today.getMonth(), today.getDay()};
        if (text == null)
            return date;
        String[] parts = ConvertUtils.getInstance().normalizeDigits(text.toString().trim()).split("[/\\-]");
        if (parts.length != 3)
            return date;
        try {
            int year = Integer.parseInt(parts[0].trim());
            int month = Integer.parseInt(parts[1].trim());
            int day = Integer.parseInt(parts[2].trim());
            if (month >= 1 && month <= 12 && day >= 1 && day <= daysInMonth(year, month))
                return new int[]{year, month, day};
        } catch (RuntimeException ignored) {
            // not a date: keep today
        }
        return date;
    }

    static int daysInMonth(int year, int month) {
        if (month <= 6)
            return 31;
        if (month <= 11)
            return 30;
        return new CalendarUtil().isLeapYear(year) ? 30 : 29;
    }

    static Dialog createDialog(Context context, final EditText target, final OnDateSelectedListener listener) {
        int[] initial = parseDate(target.getText());
        int thisYear = new CalendarUtil().getYear();

        final NumberPicker dayPicker = new NumberPicker(context);
        final NumberPicker monthPicker = new NumberPicker(context);
        final NumberPicker yearPicker = new NumberPicker(context);

        yearPicker.setMinValue(Math.min(initial[0], thisYear - 100));
        yearPicker.setMaxValue(Math.max(initial[0], thisYear + 50));
        yearPicker.setValue(initial[0]);
        yearPicker.setWrapSelectorWheel(false);

        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(MONTH_NAMES);
        monthPicker.setValue(initial[1]);

        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(daysInMonth(initial[0], initial[1]));
        dayPicker.setValue(initial[2]);

        NumberPicker.OnValueChangeListener monthLength = (picker, oldValue, newValue) ->
                dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        layout.addView(dayPicker, params);
        layout.addView(monthPicker, new LinearLayout.LayoutParams(params));
        layout.addView(yearPicker, new LinearLayout.LayoutParams(params));

        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String date = String.format(Locale.US, "%04d/%02d/%02d", yearPicker.getValue(),
                            monthPicker.getValue(), dayPicker.getValue());
                    target.setText(date);
                    target.setError(null);
                    if (listener != null)
                        listener.onDateSelected(date);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Hosts the picker dialog. Its target is not saved, so a copy restored after the activity is
     * recreated closes itself.
     */
    public static class PickerDialogFragment extends DialogFragment {
        EditText target;
        OnDateSelectedListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (target == null) {
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return createDialog(getActivity(), target, listener);
        }
    }
}
