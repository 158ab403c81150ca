/*
 * Read-only card of pic, companyname, content, add and renzheng strings; renzheng is text, so
 * checking it means a string comparison rather than a boolean test.
 */
package com.dalvitra.iyiqi.entity;

public class OrgCardInfo {
    private String pic;
    private String companyname;
    private String content;
    private String add;
    private String renzheng;

    public String getPic() {
        return pic;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getContent() {
        return content;
    }

    public String getAdd() {
        return add;
    }

    public String getRenzheng() {
        return renzheng;
    }
}
