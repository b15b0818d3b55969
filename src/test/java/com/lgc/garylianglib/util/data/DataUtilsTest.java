package com.lgc.garylianglib.util.data;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DataUtilsTest {

    @Test
    public void passwordGoesOutAsLowerCaseHexMd5() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Utils.getMd5Value("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.getMd5Value(""));
    }

    @Test
    public void mobileIsElevenDigitsOnAMainlandPrefix() {
        assertTrue(UserUtil.isMobile("13800138000"));
        assertTrue(UserUtil.isMobile("19912345678"));
        assertFalse(UserUtil.isMobile("12800138000"));
        assertFalse(UserUtil.isMobile("1380013800"));
        assertFalse(UserUtil.isMobile("138001380001"));
        assertFalse(UserUtil.isMobile("1380013800a"));
        assertFalse(UserUtil.isMobile(""));
        assertFalse(UserUtil.isMobile(null));
    }
}
