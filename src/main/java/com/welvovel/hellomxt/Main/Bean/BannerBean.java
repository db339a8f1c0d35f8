/*
 * Read-only holder: one list of ads, each with three string fields.
 */
package com.welvovel.hellomxt.Main.Bean;

import java.util.List;

/**
 * Home banner ads (data of yxrdc/ad/list).
 */
public class BannerBean {

    private List<AdListBean> adList;

    public List<AdListBean> getAdList() {
        return adList;
    }

    /**
     * One ad: picture url, id for the access call and remark used as page title.
     */
    public static class AdListBean {

        private String picUrl;
        /**
         * id, picUrl and remark are independent strings; an ad may lack any of them, so each needs
         * its own null check.
         */
        private String id;
        private String remark;

        public String getPicUrl() {
            return picUrl;
        }

        public String getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }
    }
}
