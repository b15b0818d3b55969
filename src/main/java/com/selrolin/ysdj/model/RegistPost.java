package com.selrolin.ysdj.model;

/**
 * The registration in progress, filled step by step by the sign-up screens and sent by
 * RegisteredAction and InviteCodeAction.
 */
public class RegistPost {

    /**
     * id : 邀请人id
     * username : 手机号
     * mobileCode : 短信验证码
     * password : 密码
     * inviteCode : 邀请码
     */

    private int id = -1;
    private String username;
    private String mobileCode;
    private String password;
    private String inviteCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
