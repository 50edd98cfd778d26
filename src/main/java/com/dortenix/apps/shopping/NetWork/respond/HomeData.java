/*
 * Response for the home page whose toutiaozixun section holds a list of articles, each with a
 * thumbnail, title, category name, creation time and link, all as strings. ItemBeanXX is also the
 * parent of ZiXunData.ResultBean, so news responses reuse these fields and ZiXunAdapter can hand
 * them to the home article rows.
 */
package com.dortenix.apps.shopping.NetWork.respond;

import java.util.List;

public class HomeData {
    private ToutiaozixunBean toutiaozixun;

    public ToutiaozixunBean getToutiaozixun() {
        return toutiaozixun;
    }

    public static class ToutiaozixunBean {
        /**
         * Null when the section has no item list in the source, so callers should check before
         * iterating.
         */
        private List<ItemBeanXX> item;

        public List<ItemBeanXX> getItem() {
            return item;
        }

        /**
         * Any field added here also appears on every news article, since ZiXunData.ResultBean
         * extends this class.
         */
        public static class ItemBeanXX {
            private String thumb;
            private String title;
            private String catename;
            /**
             * Kept as text in whatever format the sender uses; nothing here parses it into a date.
             */
            private String create_time;
            private String link;

            public String getThumb() {
                return thumb;
            }

            public String getTitle() {
                return title;
            }

            public String getCatename() {
                return catename;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getLink() {
                return link;
            }
        }
    }

    // Only the element type of HomeTopAdapter's list.
    public static class BannerBean {
    }
}
