/*
 * Contract for locally stored session and preference data: login details and the user, night-mode
 * settings, and a serialized list cache.
 */
package com.obbetia.lib_base.data.source;

import com.obbetia.lib_base.data.bean.UserBean;

import java.io.Serializable;
import java.util.List;

/**
 * 本地数据源：登录状态、用户信息、界面模式与列表缓存
 */
public interface LocalDataSource {
    String getLocalData();

    String getLoginName();

    void saveUserData(UserBean userBean);

    UserBean getUserData();

    int getUserId();

    void clearLoginState();

    void saveFollowSysModeFlag(boolean isFollow);

    boolean getFollowSysUiModeFlag();

    void saveUiMode(boolean nightModeFlag);

    boolean getUiMode();

    <T extends Serializable> void saveCacheListData(List<T> list);

    <T extends Serializable> List<T> getCacheListData(String key);
}
