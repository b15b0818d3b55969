package com.selrolin.ysdj.model;

/**
 * Reply of person/systemUpdate/latest: the newest version of the app.
 */
public class UpdateDto {

    private int result;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * versionNum : 版本号
         * versionName : 版本名称
         * downloadUrl : 下载地址
         * introduce : 更新说明（HTML）
         */

        private int versionNum;
        private String versionName;
        private String downloadUrl;
        private String introduce;

        public int getVersionNum() {
            return versionNum;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getIntroduce() {
            return introduce;
        }
    }
}
