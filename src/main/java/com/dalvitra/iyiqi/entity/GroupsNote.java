/*
 * Pairs one GroupBean header with a list of NoteBean entries. The header's notecount is text and
 * is not tied to the list, so it can differ from note.size(); rely on one or the other
 * consistently.
 */
package com.dalvitra.iyiqi.entity;

import java.util.List;

public class GroupsNote {
    private GroupBean group;
    private List<NoteBean> note;

    public GroupBean getGroup() {
        return group;
    }

    public List<NoteBean> getNote() {
        return note;
    }

    /**
     * notecount and eye are Strings, so parse them before comparing numerically: as text, "9"
     * sorts after "10".
     */
    public static class GroupBean {
        private String pic;
        private String name;
        private String notecount;
        private String eye;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getNotecount() {
            return notecount;
        }

        public String getEye() {
            return eye;
        }
    }

    /**
     * Holds a single pic string but a thpic list, so the two fields cannot be matched index by
     * index.
     */
    public static class NoteBean {
        private String id;
        private String nick;
        private String head;
        private String createtime;
        private String replycou;
        private String content;
        private String pic;
        private List<String> thpic;

        public String getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getHead() {
            return head;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getReplycou() {
            return replycou;
        }

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public List<String> getThpic() {
            return thpic;
        }
    }
}
