/*
 * Five strings: backpic and pic as two independent fields, plus companyname, createtime and
 * content. createtime stays unparsed text, so ordering by date needs parsing first.
 */
package com.dalvitra.iyiqi.entity;

public class OrgZhaoPin {
    private String backpic;
    private String pic;
    private String companyname;
    private String createtime;
    private String content;

    public String getBackpic() {
        return backpic;
    }

    public String getPic() {
        return pic;
    }

    public String getCompanyname() {
        return companyname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }
}
