/*
 * Response nesting a result object whose category_info list gives each entry one slipImage
 * address; entries are read only through getters, and a missing list or value stays null.
 */
package com.dortenix.apps.shopping.NetWork.respond;

import java.util.List;

public class KongJianData {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<CategoryInfoBean> category_info;

        public List<CategoryInfoBean> getCategory_info() {
            return category_info;
        }

        public static class CategoryInfoBean {
            private String slipImage;

            public String getSlipImage() {
                return slipImage;
            }
        }
    }
}
