/*
 * Read-only row of eight strings: id, title, conttile, content, pic, thpic, price and paymoney.
 * price and paymoney are separate text fields, so neither is derived from the other here, and both
 * need parsing before any arithmetic.
 */
package com.dalvitra.iyiqi.entity;

public class CustomListBean {
    private String id;
    private String title;
    private String conttile;
    private String content;
    private String pic;
    private String thpic;
    private String price;
    private String paymoney;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getConttile() {
        return conttile;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getThpic() {
        return thpic;
    }

    public String getPrice() {
        return price;
    }

    public String getPaymoney() {
        return paymoney;
    }
}
