/*
 * Stand-in for the part of the Android runtime that Robolectric lacks: LocalActivityManager
 * (ActivityGroup-style hosting of child activities, as MainActivity does with its tab screens)
 * asks the system's ActivityThread to launch each child, which Robolectric cannot. This shadow
 * launches the child through Robolectric's ActivityController instead, with the host as its
 * parent (so the child's getParent() is the host), and drives it through the host's lifecycle.
 * Registered in src/test/resources/robolectric.properties.
 */
package stubs.robolectric;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds each child's controller by id and passes the host's lifecycle calls on to them.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {

    private Activity parent;
    private final Map<String, ActivityController<? extends Activity>> children = new LinkedHashMap<>();
    private String currentId;
    private boolean resumed;

    @Implementation
    protected void __constructor__(Activity parent, boolean singleMode) {
        // The singleMode flag is ignored here, so every started child stays resident; the real
        // LocalActivityManager in single mode keeps at most one alive.
        this.parent = parent;
    }

    @Implementation
    protected Window startActivity(String id, Intent intent) {
        ActivityController<? extends Activity> controller = children.get(id);
        if (controller == null) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("no activity class for " + intent, e);
            }
            controller = Robolectric.buildActivity(type, intent);
            shadowOf(controller.get()).setParent(parent);
            controller.create().start().postCreate(null);
            children.put(id, controller);
        } else {
            controller.newIntent(intent);
        }
        if (currentId != null && !currentId.equals(id) && resumed) {
            children.get(currentId).pause();
        }
        currentId = id;
        if (resumed) {
            controller.resume();
        }
        return controller.get().getWindow();
    }

    @Implementation
    protected Activity getCurrentActivity() {
        return currentId == null ? null : children.get(currentId).get();
    }

    @Implementation
    protected String getCurrentId() {
        return currentId;
    }

    @Implementation
    protected Activity getActivity(String id) {
        ActivityController<? extends Activity> c = children.get(id);
        return c == null ? null : c.get();
    }

    @Implementation
    protected void dispatchCreate(Bundle state) {
    }

    @Implementation
    protected void dispatchResume() {
        resumed = true;
        if (currentId != null) {
            children.get(currentId).resume();
        }
    }

    @Implementation
    protected void dispatchPause(boolean finishing) {
        if (resumed && currentId != null) {
            children.get(currentId).pause();
        }
        resumed = false;
    }

    @Implementation
    protected void dispatchStop() {
        for (ActivityController<? extends Activity> c : children.values()) {
            c.stop();
        }
    }

    @Implementation
    protected void dispatchDestroy(boolean finishing) {
        for (ActivityController<? extends Activity> c : children.values()) {
            c.destroy();
        }
        children.clear();
        currentId = null;
    }
}
