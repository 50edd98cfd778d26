/*
 * Detail record for one project or brand, wrapped in a data object: list image, title, investment
 * range, store counts, brand, product, founding time, province, introduction and telephone. All
 * twelve values are strings exposed only through getters, so each stays null when its key is
 * absent and any numeric value must be parsed by the caller.
 */
package com.dortenix.apps.shopping.NetWork.respond;

public class InfoData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String m_search_list_img;
        private String title;
        /**
         * The range is held as two separate strings, min_money and max_money; any ordering between
         * them is left to the sender.
         */
        private String min_money;
        private String max_money;
        /**
         * A count carried as text, like total_direct_store below.
         */
        private String join_store;
        private String brand_name;
        private String product;
        /**
         * Kept in the sender's own format; nothing here converts it to a date.
         */
        private String buildtime;
        private String province_name;
        private String total_direct_store;
        private String project_introduce;
        private String telephone;

        public String getM_search_list_img() {
            return m_search_list_img;
        }

        public String getTitle() {
            return title;
        }

        public String getMin_money() {
            return min_money;
        }

        public String getMax_money() {
            return max_money;
        }

        public String getJoin_store() {
            return join_store;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getProduct() {
            return product;
        }

        public String getBuildtime() {
            return buildtime;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getTotal_direct_store() {
            return total_direct_store;
        }

        public String getProject_introduce() {
            return project_introduce;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
