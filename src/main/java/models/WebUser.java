/*
 * Holds a web user's display name, login name, password and telephone number. The constructor sets
 * all four at once, and each setter replaces one afterwards. @Keep protects the class and its
 * members from removal or renaming by code shrinking.
 */
package models;

import androidx.annotation.Keep;

@Keep
    public class WebUser {

        private String Name;
        private String UserName;
        private String PassWord;
        private String TelNo;

        /**
         * Takes name, userName, passWord, telNo in that order. All are strings, so swapped
         * arguments still compile.
         */
        public WebUser(String name, String userName, String passWord, String telNo) {
            Name = name;
            UserName = userName;
            PassWord = passWord;
            TelNo = telNo;
        }

        public String getName() {
            return Name;
        }

        public String getPassWord() {
            return PassWord;
        }

        public String getTelNo() {
            return TelNo;
        }

        public String getUserName() {
            return UserName;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setPassWord(String passWord) {
            PassWord = passWord;
        }

        public void setTelNo(String telNo) {
            TelNo = telNo;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }
    }
