/*
 * A mutable data holder for agency, address, category and process ids plus a money amount, read
 * and written only through its getters and setters.
 */
package com.garretro.hm.hmyouzhu.ui.newbyeight;

public class YuFeiBean {
    private int agencyId;
    private int addressId;
    private int pCategoryId;
    private int process;
    private double money;

    public int getAddressId() {
        return addressId;
    }

    public int getAgencyId() {
        return agencyId;
    }

    public double getMoney() {
        return money;
    }

    /**
     * The process field is read and written under the name processId.
     */
    public int getProcessId() {
        return process;
    }

    public int getpCategoryId() {
        return pCategoryId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAgencyId(int agencyId) {
        this.agencyId = agencyId;
    }

    /**
     * The int argument widens into the double field; for example, 25 is stored as 25.0.
     */
    public void setMoney(int money) {
        this.money = money;
    }

    public void setProcessId(int process) {
        this.process = process;
    }

    public void setpCategoryId(int pCategoryId) {
        this.pCategoryId = pCategoryId;
    }
}
