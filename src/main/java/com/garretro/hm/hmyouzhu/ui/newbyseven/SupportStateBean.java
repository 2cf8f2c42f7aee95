/*
 * Holds a negative-comment count, a praise-points count and a state value as plain ints with a
 * getter and a setter for each; no values are checked, and all three start at 0.
 */
package com.garretro.hm.hmyouzhu.ui.newbyseven;

public class SupportStateBean {
    private int negativeComment;
    private int praisePoints;

    public void setNegativeComment(int negativeComment) {
        this.negativeComment = negativeComment;
    }

    public void setPraisePoints(int praisePoints) {
        this.praisePoints = praisePoints;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getNegativeComment() {
        return negativeComment;
    }

    public int getPraisePoints() {
        return praisePoints;
    }

    public int getState() {
        return state;
    }

    private int state;
}
