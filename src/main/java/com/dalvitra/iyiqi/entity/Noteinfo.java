/*
 * Detail record of one note: string fields such as collcount, eye and iscoll, the lists pic and
 * thpic, and a reply list. pic and thpic are independent lists, so nothing here guarantees they
 * have the same length or order. Index into each one separately and check each for null.
 */
package com.dalvitra.iyiqi.entity;

import java.util.List;

public class Noteinfo {
    private String collcount;
    private String content;
    private String createtime;
    private String eye;
    private String head;
    private String iscoll;
    private String nick;
    private List<String> pic;
    private List<String> thpic;
    private List<ReplyBean> reply;

    public String getCollcount() {
        return collcount;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEye() {
        return eye;
    }

    public String getHead() {
        return head;
    }

    public String getIscoll() {
        return iscoll;
    }

    public String getNick() {
        return nick;
    }

    public List<String> getPic() {
        return pic;
    }

    public List<String> getThpic() {
        return thpic;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    /**
     * Carries id, head, nick, floor, createtime, content, reply and time, which is NoteData's
     * field set without pic and thpic, so converting between the two needs only field-by-field
     * copying.
     */
    public static class ReplyBean {
        private String id;
        private String head;
        private String nick;
        private String floor;
        private String createtime;
        private String content;
        private String reply;
        private String time;

        public String getId() {
            return id;
        }

        public String getHead() {
            return head;
        }

        public String getNick() {
            return nick;
        }

        public String getFloor() {
            return floor;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getContent() {
            return content;
        }

        public String getReply() {
            return reply;
        }

        public String getTime() {
            return time;
        }
    }
}
