/*
 * Groups four lists. pics reuses ArtListEntity.PicsBean, while the person, org and case lists use
 * three empty subclasses of ItemBean that share id, title and pic. Because the subclasses add
 * nothing, one routine can handle any of them typed as ItemBean.
 */
package com.dalvitra.iyiqi.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Custom {
    private List<ArtListEntity.PicsBean> pics;
    private List<PersonBean> person;
    private List<OrgBean> org;
    /**
     * case is a Java keyword, so the field is named caseX and Gson maps the key "case" onto it.
     */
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

    /** 首页的名家、机构和案例条目：同样的字段 */
    public static class ItemBean {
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

    public static class PersonBean extends ItemBean {
    }

    public static class OrgBean extends ItemBean {
    }

    public static class CaseBean extends ItemBean {
    }
}
