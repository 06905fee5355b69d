package models.general;

import androidx.annotation.Keep;

/**
 * Search text such as "Mobile=0912..." and whether to search user names.
 */
@Keep
public class SearchUserAccountInfoReqModel {

    private String Search;
    private boolean UserName;

    public void setSearch(String search) {
        Search = search;
    }

    public void setUserName(boolean userName) {
        UserName = userName;
    }
}
