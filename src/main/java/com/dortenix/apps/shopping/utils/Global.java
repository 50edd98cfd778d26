package com.dortenix.apps.shopping.utils;

public class Global {
    /** The logged-in user, filled by PreferencesUtil; never null. */
    public static UserInfo userInfo = new UserInfo();

    public static class UserInfo {
        private String phone = "";
        private String imgPath = "";

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }
    }
}
