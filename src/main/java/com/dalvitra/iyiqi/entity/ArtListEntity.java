/*
 * Pairs two lists that are filled together: pics of PicsBean items and list of ListBean items.
 * Either getter returns null rather than an empty list when its field was never filled, so check
 * before iterating.
 */
package com.dalvitra.iyiqi.entity;

import java.util.List;

public class ArtListEntity {
    private List<PicsBean> pics;
    private List<ListBean> list;

    public List<PicsBean> getPics() {
        return pics;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * eye is text like every other field here and must be parsed before any numeric use.
     */
    public static class ListBean {
        private String id;
        private String title;
        private String eye;
        private String indexpic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getEye() {
            return eye;
        }

        public String getIndexpic() {
            return indexpic;
        }
    }

    /**
     * Custom reuses PicsBean for its own pics list, so changing this class changes both.
     */
    public static class PicsBean {
        private String type;
        private String url;
        private String pic;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getPic() {
            return pic;
        }
    }
}
