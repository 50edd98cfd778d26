/*
 * Response whose data list holds projects with an id, title, image address and amount, all
 * strings. XiangMuAdapter reads the image, title and amount of each entry; id is not read there.
 */
package com.dortenix.apps.shopping.NetWork.respond;

import java.util.List;

public class XiangMuData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String img;
        private String money;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }

        public String getMoney() {
            return money;
        }
    }
}
