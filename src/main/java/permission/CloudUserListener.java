package permission;

import models.CloudUser;

/**
 * Reports the cloud user chosen in the user list.
 */
public interface CloudUserListener {
    void onUserSelected(CloudUser user);
}
