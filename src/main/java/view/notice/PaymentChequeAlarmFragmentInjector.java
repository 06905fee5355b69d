/*
 * Contract that injects dependencies into a given PaymentChequeAlarmFragment instance.
 */
package view.notice;

public interface PaymentChequeAlarmFragmentInjector {

    void inject(PaymentChequeAlarmFragment fragment);

}
