package com.dalvitra.iyiqi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Custom {
    private List<ArtListEntity.PicsBean> pics;
    private List<PersonBean> person;
    private List<OrgBean> org;
    @SerializedName("case")
    private List<CaseBean> caseX;

    public List<ArtListEntity.PicsBean> getPics() {
        return pics;
    }

    public List<PersonBean> getPerson() {
        return person;
    }

    public List<OrgBean> getOrg() {
        return org;
    }

    public List<CaseBean> getCaseX() {
        return caseX;
    }

    public static class PersonBean {
        private String id;
        private String title;
        private String pic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }

    public static class OrgBean {
        private String id;
        private String title;
        private String pic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }

    public static class CaseBean {
        private String id;
        private String title;
        private String pic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
