/*
 * Holds startup settings read from a response: feature switches kept as strings, the two policy
 * page links, a resource base URL, a default avatar per gender and a nested block of third-party
 * SDK identifiers. The class exposes only getters, so callers read each value through them and
 * nothing here changes a value after parsing.
 */
package com.jaldaro.app.bean.login;

/**
 * /setting/init 启动配置
 */
public class InitParamBean {
    /**
     * The switch flags in this class are strings, not ints or booleans, so callers must compare
     * them as text; the accepted values are not defined here.
     */
    private String is_jianhuang_switch;
    private ThirdConfigBean third_config;
    /**
     * The only int setting at this level, so an absent value reads as 0 rather than null, unlike
     * the string fields around it.
     */
    private int online_callback_time;
    private String private_link;
    private String protocol_link;
    private String is_balance_tips;
    private String is_freedom_send_photo;
    private String resource_url;
    /**
     * One default avatar link for each gender, kept as two separate fields.
     */
    private String avatar_woman;
    private String avatar_men;

    public String getIs_jianhuang_switch() {
        return is_jianhuang_switch;
    }

    public ThirdConfigBean getThird_config() {
        return third_config;
    }

    public int getOnline_callback_time() {
        return online_callback_time;
    }

    public String getPrivate_link() {
        return private_link;
    }

    public String getProtocol_link() {
        return protocol_link;
    }

    public String getIs_balance_tips() {
        return is_balance_tips;
    }

    public String getIs_freedom_send_photo() {
        return is_freedom_send_photo;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getAvatar_woman() {
        return avatar_woman;
    }

    public String getAvatar_men() {
        return avatar_men;
    }

    /**
     * 第三方SDK的key
     */
    public static class ThirdConfigBean {
        /**
         * Keys and ids for third-party SDKs, all kept as strings and exposed through getters only;
         * none are checked or combined inside this class.
         */
        private String ry_appKey;
        private String wxPay_appId;
        private String wxPay_appsecret;
        private String qq_appId;
        private String qq_appKey;
        private String ym_appKey;
        /**
         * Further settings sharing the ry_ prefix with ry_appKey, each a plain string whose
         * meaning is not fixed by this class.
         */
        private String ry_authority_push;
        private String ry_system_push;
        private String ry_wx_push;
        private String ry_kefu;
        private String sw_appId;
        private String cl_appId;
        private String aliyun_auth_secret;
        private String sm_appId;

        public String getRy_appKey() {
            return ry_appKey;
        }

        public String getWxPay_appId() {
            return wxPay_appId;
        }

        public String getWxPay_appsecret() {
            return wxPay_appsecret;
        }

        public String getQq_appId() {
            return qq_appId;
        }

        public String getQq_appKey() {
            return qq_appKey;
        }

        public String getYm_appKey() {
            return ym_appKey;
        }

        public String getRy_authority_push() {
            return ry_authority_push;
        }

        public String getRy_system_push() {
            return ry_system_push;
        }

        public String getRy_wx_push() {
            return ry_wx_push;
        }

        public String getRy_kefu() {
            return ry_kefu;
        }

        public String getSw_appId() {
            return sw_appId;
        }

        public String getCl_appId() {
            return cl_appId;
        }

        public String getAliyun_auth_secret() {
            return aliyun_auth_secret;
        }

        public String getSm_appId() {
            return sm_appId;
        }
    }
}
