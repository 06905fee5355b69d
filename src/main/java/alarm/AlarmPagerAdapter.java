/*
 * Supplies the four alarm pages of a ViewPager2, in this order: received cheques, payment cheques,
 * order counts and messages. FragmentStateAdapter asks createFragment for each position from 0 to
 * getItemCount() minus one. The count and the switch must therefore change together.
 */
package alarm;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import view.notice.MessageAlarmFragment;
import view.notice.OrderCountAlarmFragment;
import view.notice.PaymentChequeAlarmFragment;
import view.notice.ReceivedChequeAlarmFragment;

public class AlarmPagerAdapter extends FragmentStateAdapter {

    public AlarmPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases in createFragment; a larger value would reach the default
        // branch and throw.
        return 4;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The placeholder is never returned, because every position from 0 to 3 replaces it and
        // any other position throws.
        Fragment fragment = new Fragment();
        switch (position) {
            case 0:
                fragment = new ReceivedChequeAlarmFragment();
                break;
            case 1:
                fragment = new PaymentChequeAlarmFragment();
                break;

            case 2:
                fragment = new OrderCountAlarmFragment();
                break;
            case 3:
                fragment = new MessageAlarmFragment();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + position);
        }

        return fragment;
    }
}
