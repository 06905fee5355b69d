/*
 * Pairs a WebUser with a string Key. The accessors are named getCustomer and setCustomer, yet they
 * read and write the webuser field; both values stay null until set.
 */
package models;

import androidx.annotation.Keep;

@Keep
public class WebUserModel {
        private WebUser webuser;
        private String Key;

        public WebUser getCustomer() {
            return webuser;
        }

        public String getKey() {
            return Key;
        }

        public void setCustomer(WebUser webuser) {
            this.webuser = webuser;
        }

        public void setKey(String key) {
            Key = key;
        }
    }
