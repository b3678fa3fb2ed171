/*
 * Reuses UserDetailsBean.SkillsEntity for each item, so any change to that nested type changes the
 * shape of this list too.
 */
package com.jaldaro.app.bean.me;

import com.jaldaro.app.bean.home.UserDetailsBean;

import java.util.List;

/**
 * 可申请的技能列表
 */
public class SkillListBean {
    private List<UserDetailsBean.SkillsEntity> list;

    public List<UserDetailsBean.SkillsEntity> getList() {
        return list;
    }
}
