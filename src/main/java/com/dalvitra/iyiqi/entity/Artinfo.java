/*
 * Detail record made of string fields plus a reply list of ReplyBean. Values such as iscoll and
 * eye are kept as text, videoid is a string too, and reply may be null rather than empty.
 */
package com.dalvitra.iyiqi.entity;

import java.util.List;

public class Artinfo {
    private String id;
    private String title;
    private String type;
    private String music;
    private String iscoll;
    private String eye;
    private String videoid;
    private String content;
    private List<ReplyBean> reply;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getMusic() {
        return music;
    }

    public String getIscoll() {
        return iscoll;
    }

    public String getEye() {
        return eye;
    }

    public String getVideoid() {
        return videoid;
    }

    public String getContent() {
        return content;
    }

    public List<ReplyBean> getReply() {
        return reply;
    }

    /**
     * Differs from Noteinfo.ReplyBean: it lacks id, reply and time, so the two types cannot be
     * swapped for each other.
     */
    public static class ReplyBean {
        private String head;
        private String nick;
        private String floor;
        private String createtime;
        private String content;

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
    }
}
