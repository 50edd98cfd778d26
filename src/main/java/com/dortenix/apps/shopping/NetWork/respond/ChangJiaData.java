/*
 * Response holding a data object whose brand list gives each entry an icon address and a title,
 * all read through getters only; any field absent from the source stays null.
 */
package com.dortenix.apps.shopping.NetWork.respond;

import java.util.List;

public class ChangJiaData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BrandBean> brand;

        public List<BrandBean> getBrand() {
            return brand;
        }

        public static class BrandBean {
            private String brang_icon;
            private String title;

            public String getBrang_icon() {
                return brang_icon;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
