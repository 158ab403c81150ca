/*
 * Combines one PersonBean with a list of picture strings. The getters return the stored lists
 * directly, so a caller that edits them changes this object's state.
 */
package com.dalvitra.iyiqi.entity;

import java.util.List;

public class ArtUserBusiness {
    private PersonBean person;
    private List<String> pics;

    public PersonBean getPerson() {
        return person;
    }

    public List<String> getPics() {
        return pics;
    }

    /**
     * renzheng and sex are Strings, not booleans or enums, so tests against them must compare
     * text; urllist is returned as stored.
     */
    public static class PersonBean {
        private String advertid;
        private String companyname;
        private String content;
        private String nick;
        private String pic;
        private String renzheng;
        private String sex;
        private List<String> urllist;

        public String getAdvertid() {
            return advertid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public String getContent() {
            return content;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public String getRenzheng() {
            return renzheng;
        }

        public String getSex() {
            return sex;
        }

        public List<String> getUrllist() {
            return urllist;
        }
    }
}
