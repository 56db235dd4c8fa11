/*
 * Serializable bean for one account. It holds profile and contact handles, payment account fields,
 * a session token, invitation data, and point and money balances, all reached through plain
 * getters and setters plus a toString that prints every field.
 */
package com.welsalio.app.api.pojo.user;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding, removing or
 * retyping a field changes it and stops objects serialized before the change from being read back.
 */
public class User implements Serializable {
    private int user_id;
    private String user_portrait;
    private String user_nick_name;
    private String user_phone;
    private String user_qq;
    private String user_weixin;
    private String user_alipay;
    private String user_email;
    /**
     * Registration time is kept as the raw string it arrives as; nothing here parses or validates
     * it.
     */
    private String user_reg_time;
    /**
     * Stored as given and only read back through getToken; this class never derives or checks it.
     */
    private String token;
    private String invitation_code;
    /**
     * Points are a double so fractional values survive; see the two setUser_points overloads
     * below.
     */
    private double user_points;
    private double money_count;
    private int invitation_count;
    private String alipay_name;

    public String getAlipay_name() {
        return alipay_name;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public int getInvitation_count() {
        return invitation_count;
    }

    public double getMoney_count() {
        return money_count;
    }

    public String getToken() {
        return token;
    }

    public String getUser_alipay() {
        return user_alipay;
    }

    public String getUser_email() {
        return user_email;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public double getUser_points() {
        return user_points;
    }

    public String getUser_portrait() {
        return user_portrait;
    }

    public String getUser_qq() {
        return user_qq;
    }

    public String getUser_reg_time() {
        return user_reg_time;
    }

    public String getUser_weixin() {
        return user_weixin;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public void setInvitation_count(int invitation_count) {
        this.invitation_count = invitation_count;
    }

    public void setMoney_count(double money_count) {
        this.money_count = money_count;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUser_alipay(String user_alipay) {
        this.user_alipay = user_alipay;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_nick_name(String user_nick_name) {
        this.user_nick_name = user_nick_name;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }


    /**
     * Two overloads share this name: an int argument binds to the int version, which widens it to
     * double, so setUser_points(5) and setUser_points(5.0) both store 5.0.
     */
    public void setUser_points(double user_points) {
        this.user_points = user_points;
    }

    public void setUser_points(int user_points) {
        this.user_points = user_points;
    }

    public void setUser_portrait(String user_portrait) {
        this.user_portrait = user_portrait;
    }

    public void setUser_qq(String user_qq) {
        this.user_qq = user_qq;
    }

    public void setUser_reg_time(String user_reg_time) {
        this.user_reg_time = user_reg_time;
    }

    public void setUser_weixin(String user_weixin) {
        this.user_weixin = user_weixin;
    }

    /**
     * Prints all fifteen fields in declaration order, token included; strings are single-quoted
     * and a null string prints as 'null', while numbers are bare, for example user_points=5.0.
     */
    @Override
    public String toString() {
        return "User{" +
                "user_id=" + user_id +
                ", user_portrait='" + user_portrait + '\'' +
                ", user_nick_name='" + user_nick_name + '\'' +
                ", user_phone='" + user_phone + '\'' +
                ", user_qq='" + user_qq + '\'' +
                ", user_weixin='" + user_weixin + '\'' +
                ", user_alipay='" + user_alipay + '\'' +
                ", user_email='" + user_email + '\'' +
                ", user_reg_time='" + user_reg_time + '\'' +
                ", token='" + token + '\'' +
                ", invitation_code='" + invitation_code + '\'' +
                ", user_points=" + user_points +
                ", money_count=" + money_count +
                ", invitation_count=" + invitation_count +
                ", alipay_name='" + alipay_name + '\'' +
                '}';
    }
}
