/*
 * Application subclass that holds the process-wide login state and small preference helpers.
 * onCreate starts the MyNetworkListener service, creates the save and temp folders, publishes the
 * static instance, restores login from nine "user.*" properties and then starts JPush.
 * saveUserInfo, updateUserInfo, getSavedLoginUser and cleanLoginInfo all read or write that same
 * key set, so a key added to one must be added to the others.
 */
package com.dravotor.property.customer;

import android.content.Intent;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.dravotor.property.customer.base.BaseApplication;
import com.dravotor.property.customer.bean.LoginUserBean;
import com.dravotor.property.customer.config.AppConfig;
import com.dravotor.property.customer.listener.MyNetworkListener;
import com.dravotor.property.customer.tools.ToolFile;
import com.dravotor.property.customer.tools.ToolHTTP;
import com.dravotor.property.customer.tools.ToolString;
import com.dravotor.property.customer.tools.UIHelper;

import java.util.Properties;

/**
 * 全局应用程序类：用于保存和调用全局应用配置
 */
public class AppContext extends BaseApplication {
    public final static int PAGE_SIZE = 20;// 默认分页大小
    /**
     * Assigned in onCreate; getInstance, getApplicationInstance and showToast return or use null
     * until then.
     */
    private static AppContext instance;
    private boolean login; // 登录状态
    /**
     * In-memory copy of the signed-in user; after onCreate it is never null, because initLogin
     * stores either the restored user or, through cleanLoginInfo, an empty bean.
     */
    private LoginUserBean loginUser;
    public static String gainChannelId() {
        return "";
    }

    public static AppContext getApplicationInstance() {
        return instance;
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Only the presence of the key counts; the stored comment count is not compared.
     */
    public static boolean isOnReadedPostList(String idfile, String postID) {
        return getPreferences(idfile).contains(postID);
    }

    public static void putReadedPostList(String idfile, String postID, String commentCount) {
        SharedPreferences prefs = getPreferences(idfile);
        // Caps each file at about 100 entries: once 100 or more keys exist, the editor's clear
        // takes effect before its puts, so only this post remains. Example: 100 stored ids plus a
        // new one leave 1 entry, not 101.
        int size = prefs.getAll().size();
        SharedPreferences.Editor editor = prefs.edit();
        if (size >= 100) {
            editor.clear();
        }
        editor.putString(postID, commentCount);
        apply(editor);
    }

    public static void showToast(String message) {
        UIHelper.ToastMessage(getInstance(), message);
    }

    private void cleanCookie() {
    }

    /**
     * 退出登录状态 清空登录信息
     */
    public void cleanLoginInfo() {
        // Resets memory and storage together so isLogin, getLoginUser and getSavedLoginUser agree;
        // afterwards getLoginUser returns an empty bean rather than null.
        login = false;
        loginUser = new LoginUserBean();

        removeProperty("user.communityId", "user.logintype", "user.address", "user.communityName",
                "user.communityUserId", "user.status", "user.realName", "user.token", "user.mobile");
    }

    /**
     * 退出应用程序注销服务
     */
    @Override
    public void exit() {
        // If any step throws, the empty catch ends the method and System.exit is not reached.
        try {
            Intent intent = new Intent(this, MyNetworkListener.class);
            stopService(intent);
            ToolHTTP.stopAllRequest();
            removeAll();
            System.exit(0);
        } catch (Exception e) {
        }
    }

    public LoginUserBean getLoginUser() {
        return this.loginUser;
    }

    /**
     * 获取本地登陆用户信息
     */
    public LoginUserBean getSavedLoginUser() {
        // Always returns a new bean built from the stored strings; numeric fields go through
        // ToolString.toInt with 0 as the second argument.
        LoginUserBean user = new LoginUserBean();
        user.setCommunityId(ToolString.toInt(getProperty("user.communityId"), 0));
        user.setCommunityName(getProperty("user.communityName"));
        user.setToken(getProperty("user.token"));
        user.setStatus(ToolString.toInt(getProperty("user.status"), 0));
        user.setLoginType(ToolString.toInt(getProperty("user.logintype"), 0));
        user.setPhoneNo(getProperty("user.mobile"));
        user.setRealName(getProperty("user.realName"));
        user.setAddress(getProperty("user.address"));
        user.setCommunityUserId(ToolString.toInt(getProperty("user.communityUserId"), 0));
        return user;
    }

    /**
     * 初始化文件目录
     */
    private void initFileSystem() {
        // 初始化各个目录
        ToolFile.isFolderExists(AppConfig.DEFAULT_SAVE_IMAGE_PATH);
        ToolFile.isFolderExists(AppConfig.DEFAULT_SAVE_VOICE_PATH);
        ToolFile.isFolderExists(AppConfig.DEFAULT_SAVE_FILE_PATH);
        ToolFile.isFolderExists(AppConfig.Temp_IMAGE_PATH);
        ToolFile.isFolderExists(AppConfig.Temp_VOICE_PATH);
    }

    /**
     * 初始化时 判断是否已登录
     */
    private void initLogin() {
        LoginUserBean user = getSavedLoginUser();
        // A non-empty token is the only test for being logged in, whatever the other stored fields
        // hold; without one, the stored keys are removed as well.
        if (user != null && user.getToken() != null && user.getToken().length() != 0) {
            login = true;
            loginUser = user;
        } else {
            this.cleanLoginInfo();
        }
    }

    @Override
    public boolean isLogin() {
        return login;
    }

    /**
     * 注销
     */
    public void Logout() {
        this.cleanLoginInfo();
        this.cleanCookie();
        this.login = false;

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 启动网络监听
        Intent intent = new Intent(this, MyNetworkListener.class);
        startService(intent);

        initFileSystem();
        // Set after the folders exist and before initLogin, so static callers such as showToast
        // work from here on.
        instance = this;
        initLogin();
        JPushInterface.setDebugMode(true); // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this); // 初始化 JPush
        // resumePush resumes delivery in case push had been stopped in an earlier run.
        JPushInterface.resumePush(this);
    }

    /**
     * 保存登录信息
     */
    @SuppressWarnings("serial")
    public void saveUserInfo(final LoginUserBean user) {
        this.loginUser = user;
        this.login = true;
        // The anonymous Properties subclass fills itself in an instance initializer, hence the
        // serial suppression. Properties is a Hashtable, so a null name, token, address, real name
        // or phone makes setProperty throw NullPointerException after loginUser and login have
        // already changed.
        this.setProperties(new Properties() {
            {
                setProperty("user.communityId", String.valueOf(user.getCommunityId()));
                setProperty("user.communityName", user.getCommunityName());
                setProperty("user.token", user.getToken());
                setProperty("user.status", String.valueOf(user.getStatus()));
                setProperty("user.address", user.getAddress());
                setProperty("user.logintype", String.valueOf(user.getLoginType()));
                setProperty("user.realName", user.getRealName());
                setProperty("user.communityUserId", String.valueOf(user.getCommunityUserId()));
                setProperty("user.mobile", user.getPhoneNo());

            }
        });
    }

    @SuppressWarnings("serial")
    public void updateUserInfo(final LoginUserBean user) {
        // Writes the same nine keys as saveUserInfo but leaves loginUser and login untouched, so
        // getLoginUser keeps the old bean until saveUserInfo or a restart reloads it.
        this.setProperties(new Properties() {
            {
                setProperty("user.communityId", String.valueOf(user.getCommunityId()));
                setProperty("user.communityName", user.getCommunityName());
                setProperty("user.token", user.getToken());
                setProperty("user.status", String.valueOf(user.getStatus()));
                setProperty("user.logintype", String.valueOf(user.getLoginType()));
                setProperty("user.address", user.getAddress());
                setProperty("user.realName", user.getRealName());
                setProperty("user.communityUserId", String.valueOf(user.getCommunityUserId()));
                setProperty("user.mobile", user.getPhoneNo());
            }
        });
    }
}
