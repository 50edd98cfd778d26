package com.dortenix.apps.shopping.utils;

public class Global {
    /** The logged-in user, filled by PreferencesUtil; never null. */
    public static UserInfo userInfo = new UserInfo();

    public static class UserInfo {
        private String imgPath = "";

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }
    }
}
