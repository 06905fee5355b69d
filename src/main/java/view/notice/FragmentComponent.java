/*
 * The contract through which the injection component fills the fields of a MessageAlarmFragment.
 */
package view.notice;

public interface FragmentComponent {

    void injectFragment(MessageAlarmFragment fragment);
}
