package component.weekView;

import android.view.View;

/**
 * Told when a day cell of the week calendar is selected; the cell's tag holds the day number.
 */
public interface WeekViewCallback {
    void onDaySelected(View dayView);
}
