package com.privetix.zhw;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.AppConfig;
import com.privetix.zhw.application.wall.Walls;

import org.junit.Before;

import support.AppTest;

/**
 * Base of the earn-coins module's tests: each test starts as a fresh process would, with no user
 * logged in to the module and its offer walls not yet set up.
 */
public abstract class CoinTest extends AppTest {

    @Before
    public void freshModule() throws Exception {
        Walls.release();
        AppConfig.firstPosition = 0;
        AppConfig.firstPositionSet = false;
        UserManager.getInstance().logout();
        UserManager.getInstance().setCoinCount(0);
        UserManager.getInstance().setPoints(0);
    }
}
