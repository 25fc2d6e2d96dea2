/*
 * Base activity that replaces the action bar with a caller-supplied view and relays in-process
 * login, logout and forced-logout broadcasts to overridable hooks. It also builds a three-state
 * loading/error/content layout whose reload button calls onReload. The login receiver is
 * registered in onCreate and unregistered in onDestroy, so the hooks fire only between those two
 * calls. The hooks onLoginSuccess, onLogout, onForceLogout and onReload, and onClick, all do
 * nothing until a subclass overrides them.
 */
package com.privetix.zhw.presentation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.privetix.android.lib.mvp.R;
import com.privetix.zhw.uikit.MultiViewLayout;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected final String className=getClass().getSimpleName();

    /**
     * Puts v into the action bar as its only content, filling the bar in both directions. After
     * setCustomView, v's parent is cast to Toolbar and its content insets are zeroed so v reaches
     * both edges. This requires an action bar backed by a Toolbar.
     */
    public void setCustomTitle(View v){
        ActionBar ab = getSupportActionBar();
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT);

        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // Elevation is cleared only on API 21 and later, which removes the bar's shadow there.
        if (ab != null && Build.VERSION.SDK_INT >= 21) {
            ab.setElevation(0.0f);
        }
        ab.setCustomView(v, layoutParams);
        Toolbar parent = (Toolbar) v.getParent();
        parent.setContentInsetsAbsolute(0, 0);
    }

    /**
     * The login receiver is registered from the one-argument onCreate, which this one reaches through super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerLoginReceiver();
    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app process with one of the
     * three actions reach the receiver.
     */
    private void registerLoginReceiver() {
        loginReceiver=new LoginStateReceiver(this);
        IntentFilter filter =new IntentFilter();
        filter.addAction("privetix.mvp.action.user.login");
        filter.addAction("privetix.mvp.action.user.logout");
        filter.addAction("privetix.mvp.action.user.force_logout");
        LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver,filter);
    }
    private LoginStateReceiver loginReceiver;
    private void unregisterLoginReceiver() {
        // loginReceiver is set only by registerLoginReceiver, so this check skips unregistering
        // when onCreate never registered it.
        if(loginReceiver!=null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterLoginReceiver();
        super.onDestroy();
    }

    /**
     * The cast is unchecked. T is inferred from the assignment target, and a view of another type
     * fails with ClassCastException where the result is used.
     */
    protected <T> T findView(@IdRes int id) {
        return (T) findViewById(id);
    }
    protected <T> T findChildView(View parent, @IdRes int id) {
        return (T) parent.findViewById(id);
    }

    protected void onLoginSuccess(){

    }
    protected void onLogout(){

    }
    protected void onForceLogout(){

    }



    /**
     * Maps each of the three action strings to the matching hook on the activity and ignores any
     * other action. The strings must stay identical to those added to the filter in
     * registerLoginReceiver.
     */
    static class LoginStateReceiver extends BroadcastReceiver{
        BaseActivity activity;

        public LoginStateReceiver(BaseActivity activity) {
            this.activity=activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if("privetix.mvp.action.user.login".equals(action)){
                activity.onLoginSuccess();
            }else if("privetix.mvp.action.user.logout".equals(action)){
                activity.onLogout();
            }else if("privetix.mvp.action.user.force_logout".equals(action)){
                activity.onForceLogout();
            }
        }
    }


    /**
     * Slot one is the loading layout, slot two the inflated error view and slot three the caller's
     * content layout. The caller must call build() on the result. The error view's reload button
     * is wired here, so clicking it calls this activity's onReload.
     */
    protected MultiViewLayout.MultiViewBuilder createLoadingView(@LayoutRes int contentResId){
        View loadingErrorView = View.inflate(this, R.layout.view_loading_error, null);
        MultiViewLayout.MultiViewBuilder builder = MultiViewLayout.MultiViewBuilder.create(this)
                .setFirstLayout(R.layout.view_loading)
                .setSecondView(loadingErrorView)
                .setThirdLayout(contentResId);

        loadingErrorView.findViewById(R.id.btn_data_reload).setOnClickListener( new ReloadClickListener(this));
        return builder;
    }
    protected void  onReload(){

    }
    @Override
    public void onClick(View v) {

    }


}
