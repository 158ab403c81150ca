/*
 * Wraps a list of ResultBean rows together with a count stored as a String. Callers must parse
 * count before doing arithmetic, and must handle a null list when result was never filled.
 */
package com.dalvitra.iyiqi.entity;

import java.util.List;

public class Allwork {
    private List<ResultBean> result;
    private String count;

    public List<ResultBean> getResult() {
        return result;
    }

    public String getCount() {
        return count;
    }

    /**
     * One row of id, pic, title, content, updatetime, add, type and price, all Strings; price
     * stays text, so any sum or sort needs parsing first.
     */
    public static class ResultBean {
        private String id;
        private String pic;
        private String title;
        private String content;
        private String updatetime;
        private String add;
        private String type;
        private String price;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getAdd() {
            return add;
        }

        public String getType() {
            return type;
        }

        public String getPrice() {
            return price;
        }
    }
}
