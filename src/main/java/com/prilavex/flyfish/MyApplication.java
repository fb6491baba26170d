/*
 * Holds a static handle to the application object, set in onCreate, and offers initApp, which
 * creates the data folder and then sets up Fresco. onCreate does not call initApp, so that setup
 * runs only when some caller invokes it.
 */
package com.prilavex.flyfish;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.prilavex.flyfish.util.FileUtil;
import com.prilavex.flyfish.util.fresco.FrescoUtil;

/**
 * @Des: 一些初始化工作
 */

public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static MyApplication mInstance;
    // 记录处于前台的Activity
    public  static Activity topActivity;

    @Override
    public void onCreate() {
        super.onCreate();
         mInstance = this;

    }

    /**
     * 应用初始化
     */
    public void initApp() {
        // 初始化App
        createFilePath();

        // 初始化Fresco配置
        initFrescoConfig();

    }

    public static MyApplication getInstance() {
        return mInstance;
    }



    /** 本地文件处理工具 */

    /**
     * 创建相关文件存储目录
     */
    public void createFilePath() {
        FileUtil.createFolder(FileUtil.getDataPath());
    }



    /** Fresco配置 */

    /**
     * Init Fresco
     */
    public void initFrescoConfig() {
        // 初始化 Fresco（run() 在当前线程同步执行）
        new Thread(new Runnable() {
            @Override
            public void run() {
                FrescoUtil.init(mInstance, 50);
            }
        }).run();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs secondary dex files before onCreate, so classes outside the main dex can load.
        MultiDex.install(this);
    }
}
