package com.garretro.hm.hmyouzhu.model;

/**
 * An entry of my issues: a request (seek) or a question (help).
 */
public class IssueListEntity {
    private IssueBuyEntity seek;
    private IssueHelpEntity help;
    private long createTime;
    private String content;
    private int userId;

    public IssueBuyEntity getSeek() {
        return seek;
    }

    public IssueHelpEntity getHelp() {
        return help;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }

    public int getUserId() {
        return userId;
    }
}
