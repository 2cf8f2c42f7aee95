package com.garretro.hm.hmyouzhu.model;

/**
 * An after-sale question with its answer.
 */
public class SaleIssueEntity {
    private String answer;
    private String matter;

    public String getAnswer() {
        return answer;
    }

    public String getMatter() {
        return matter;
    }
}
