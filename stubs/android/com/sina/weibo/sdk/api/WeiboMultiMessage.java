/*
 * Stand-in for the Weibo SDK's WeiboMultiMessage (com.sina.weibo.sdk.api.WeiboMultiMessage), which
 * is not served here: what a post carries; this stand-in carries text.
 */
package com.sina.weibo.sdk.api;

/**
 * A post to share.
 */
public class WeiboMultiMessage {

    public TextObject textObject;
}
