/*
 * Contract that injects dependencies into a given OrderCountAlarmFragment instance.
 */
package view.notice;

public interface OrderCountAlarmFragmentInjector {

    void inject(OrderCountAlarmFragment fragment);

}
