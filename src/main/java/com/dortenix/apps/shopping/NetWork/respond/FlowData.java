/*
 * Two-level category tree: the data list holds groups with a name and a child list, and each child
 * has an id and a name. ShoppingAdapter shows each group's name with its children in a grid and
 * reports a child's id and name on tap.
 */
package com.dortenix.apps.shopping.NetWork.respond;

import java.util.List;

public class FlowData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * May be null when the group has no children; ShoppingAdapter replaces a null list with an
         * empty one before binding.
         */
        private List<ChildBean> child;

        public String getName() {
            return name;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        public static class ChildBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
