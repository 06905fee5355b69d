package view.definition;

/**
 * Injection entry point that InviteUserToCloudActivityBase.inject() casts to for this activity.
 */
public interface InviteUserToCloudComponent {
    void injectInviteUserToCloudActivity(InviteUserToCloudActivity inviteUserToCloudActivity);
}
