/*
 * Contract that injects dependencies into a given NotificationActivity instance.
 */
package view.notice;

public interface NotificationActivityInjector {

    void inject(NotificationActivity activity);

}
