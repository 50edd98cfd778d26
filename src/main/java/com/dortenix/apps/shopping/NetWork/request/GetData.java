/*
 * Wraps one data object holding three strings, str, type and i, exposed only through getters;
 * nothing here assigns them, so each stays null until its private field is set directly, as a
 * reflective JSON reader does.
 */
package com.dortenix.apps.shopping.NetWork.request;

public class GetData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String str;
        private String type;
        private String i;

        public String getStr() {
            return str;
        }

        public String getType() {
            return type;
        }

        public String getI() {
            return i;
        }
    }
}
