/*
 * Runs the start-up handler of E01_AccessActivity through the callbacks of its library base class.
 * a() runs DataSyncTask.sync and returns an empty Message. b() may pause for a second. a(Message)
 * hands off to b(Message), which hands off to c(Message), so all three Message callbacks end in c,
 * which picks the first real screen and closes the access activity.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.DataSyncTask;
import com.example.examda.data.AppConfig;

class AccessHandler extends com.ruking.library.c.b.e {
    final E01_AccessActivity activity;
    AccessHandler(E01_AccessActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(Message result) {
        b(result);
    }
    @Override
    public void b(Message result) {
        c(result);
    }
    @Override
    public void c(Message result) {
        // 这个app 第一个进入的页面
        Intent intent;
        // The guide check comes first: when AppConfig says to show it, cluster and city selection
        // are skipped. Otherwise the order is cluster selection, then city selection, then home,
        // and both selection screens get the extra type 0.
        if (AppConfig.getInstance(activity.context).shouldShowGuide()) {
            intent = new Intent(activity.context, E08_WebWelcomeActivity.class);
        } else {
            if (activity.dataManager.needSelectCluster(activity.context)) {
                intent = new Intent(activity.context, E10_SelectClustersActivity.class);
                intent.putExtra("type", 0);
            } else if (activity.dataManager.needSelectCity(activity.context)) {
                intent = new Intent(activity.context, E11_SelectCityActivity.class);
                intent.putExtra("type", 0);
            } else {
                intent = new Intent(activity.context, E03_HomeActivity.class);
            }
        }
        activity.startActivity(intent);
        // finish() removes the access activity from the back stack, so Back on the next screen
        // does not return here.
        activity.finish();
    }
    /**
     * 在后台经行的网络任务
     */
    @Override
    public Message a() {
        new DataSyncTask().sync(activity.context);
        return new Message();
    }
    @Override
    public void b() {
        // When f.a(context) returns false, the thread sleeps for one second; an interrupt only
        // ends the wait early.
        if (!new com.ruking.library.c.c.f().a(activity.context)) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {}
        }
    }
}
