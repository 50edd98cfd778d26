/*
 * Response whose result list carries one entry per brand: a banner image, brand and company names,
 * a store count and a pid. Every value, the store count included, is kept as a string, so a caller
 * that needs a number must parse it and handle null or non-numeric text.
 */
package com.dortenix.apps.shopping.NetWork.respond;

import java.util.List;

public class FengGeData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String bannerimg;
        private String brand_name;
        private String stores_number;
        private String company_name;
        private String pid;

        public String getBannerimg() {
            return bannerimg;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getStores_number() {
            return stores_number;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getPid() {
            return pid;
        }
    }
}
