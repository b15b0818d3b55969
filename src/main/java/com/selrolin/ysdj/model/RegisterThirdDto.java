package com.selrolin.ysdj.model;

/**
 * A user signed in through WeChat: the name the app's server knows the WeChat account by.
 */
public class RegisterThirdDto {

    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
