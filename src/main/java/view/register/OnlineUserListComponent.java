/*
 * Declares the one method through which an OnlineUserListActivity receives its injected
 * dependencies.
 */
package view.register;

public interface OnlineUserListComponent {
    void injectOnlineUserList(OnlineUserListActivity onlineUserListActivity);
}
