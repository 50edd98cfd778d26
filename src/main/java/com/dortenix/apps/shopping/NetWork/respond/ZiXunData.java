package com.dortenix.apps.shopping.NetWork.respond;

import java.util.List;

public class ZiXunData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String link;
        private String title;
        private String thumb;
        private String catename;
        private String create_time;

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getCatename() {
            return catename;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
