package com.selrolin.ysdj.util.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Hands the push alias of the signed-in user to JPush.
 */
public class TagAliasOperatorHelper {

    /** The action value that sets an alias. */
    private static final int ACTION_SET = 2;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    /**
     * One alias operation: what to do and with which alias.
     */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Carries out bean: an alias action with action {@link #ACTION_SET} sets its alias.
     * sequence is passed on to JPush, which reports it back with the result.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        if (bean.isAliasAction && bean.action == ACTION_SET) {
            JPushInterface.setAlias(context, sequence, bean.alias);
        }
    }
}
