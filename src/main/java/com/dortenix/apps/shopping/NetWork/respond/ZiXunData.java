package com.dortenix.apps.shopping.NetWork.respond;

import java.util.List;

public class ZiXunData {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /** A news article: the same fields as a home article. */
    public static class ResultBean extends HomeData.ToutiaozixunBean.ItemBeanXX {
    }
}
