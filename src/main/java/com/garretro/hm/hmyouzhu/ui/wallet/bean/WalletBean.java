/*
 * Mutable holder of wallet figures: a money balance, an integer coupon count, and several income
 * totals plus points, all stored as doubles. Each field has a plain getter and setter that store
 * and return the value unchanged, with no validation or rounding, so values may be negative or
 * zero, or carry floating-point error.
 */
package com.garretro.hm.hmyouzhu.ui.wallet.bean;

public class WalletBean {

    private double money;
    /**
     * This is the only integer field. Every other figure is a double, so if callers add them, 0.1
     * + 0.2 comes out as 0.30000000000000004.
     */
    private int couponsNum;
    private double bindingProfit;
    private double managementIncome;
    private double identityGains;
    private double shareIncome;
    private double vipIncome;
    private double salesRrevenue;
    private double points;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getCouponsNum() {
        return couponsNum;
    }

    public void setCouponsNum(int couponsNum) {
        this.couponsNum = couponsNum;
    }

    public double getBindingProfit() {
        return bindingProfit;
    }

    public void setBindingProfit(double bindingProfit) {
        this.bindingProfit = bindingProfit;
    }

    public double getManagementIncome() {
        return managementIncome;
    }

    public void setManagementIncome(double managementIncome) {
        this.managementIncome = managementIncome;
    }

    public double getIdentityGains() {
        return identityGains;
    }

    public void setIdentityGains(double identityGains) {
        this.identityGains = identityGains;
    }

    public double getShareIncome() {
        return shareIncome;
    }

    public void setShareIncome(double shareIncome) {
        this.shareIncome = shareIncome;
    }

    public double getVipIncome() {
        return vipIncome;
    }

    public void setVipIncome(double vipIncome) {
        this.vipIncome = vipIncome;
    }

    public double getSalesRrevenue() {
        return salesRrevenue;
    }

    public void setSalesRrevenue(double salesRrevenue) {
        this.salesRrevenue = salesRrevenue;
    }

    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
    }
}
