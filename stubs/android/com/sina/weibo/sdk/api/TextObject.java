/*
 * Stand-in for the Weibo SDK's TextObject (com.sina.weibo.sdk.api.TextObject), which is not served
 * here: the text of a post.
 */
package com.sina.weibo.sdk.api;

/**
 * The text of a post.
 */
public class TextObject {

    public String text;
}
