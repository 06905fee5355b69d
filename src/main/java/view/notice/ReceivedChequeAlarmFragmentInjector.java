/*
 * Contract that injects dependencies into a given ReceivedChequeAlarmFragment instance.
 */
package view.notice;

public interface ReceivedChequeAlarmFragmentInjector {

    void inject(ReceivedChequeAlarmFragment fragment);

}
