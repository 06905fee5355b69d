/*
 * Contract that injects dependencies into a given NoticeDetailActivity instance.
 */
package view.notice;

public interface NoticeDetailActivityInjector {

    void inject(NoticeDetailActivity activity);

}
