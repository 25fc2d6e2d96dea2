/*
 * Routes an add-on activity's framework calls to a host activity. setContainerActivity must run
 * first: every override reads container, and before it is set each of them throws
 * NullPointerException. setContentView, findViewById, getIntent and finish call the container's
 * public methods directly. All the other overrides pass a method name and exact parameter types to
 * up. up finds that method on the container by reflection, invokes it and casts the result back to
 * the overridden return type.
 */
package com.privetix.addonsdk;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base of an add-on's activities (part of the example add-on, packed into its APK): the host's
 * ContainerActivity creates one, hands it the add-on's package context and itself, and passes it
 * each framework call. An add-on activity is never attached to a window itself, so each call it
 * makes up to Activity (its super call) goes back to the container, which then runs Activity's own
 * code; content views and intents are the container's.
 */
public class AddonActivity extends Activity {
    /** The add-on's package context: its resources and class loader. */
    protected Context addonContext;
    /** The host activity this one is shown in. */
    protected Activity container;

    /**
     * addonContext is only stored here, for subclasses; container is read by every forwarding
     * method.
     */
    public void setContainerActivity(Context addonContext, Activity container) {
        this.addonContext = addonContext;
        this.container = container;
    }

    /** Calls the container's method of that name (its own and inherited ones, protected included). */
    private Object up(String name, Class<?>[] types, Object... args) {
        // Starts at the container's runtime class, so a method the container declares itself is
        // found first. Climbing superclasses then reaches methods declared only in Activity.
        for (Class<?> c = container.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // getDeclaredMethod matches parameter types exactly, so callers must pass
                // int.class rather than Integer.class for primitive parameters.
                Method method = c.getDeclaredMethod(name, types);
                // Needed because many targets, such as onCreate and onPause, are protected members
                // of another package.
                method.setAccessible(true);
                // Invocation is virtual, so an override on the container runs. Void methods return
                // null, and primitive results come back boxed.
                return method.invoke(container, args);
            } catch (NoSuchMethodException e) {
                // on to the superclass
            } catch (InvocationTargetException e) {
                // Unwraps the container method's own exception, rethrown unchecked because the
                // overridden signatures declare no checked exceptions.
                throw new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        // Reached when no class from the container up to Object declares this name with these
        // exact types.
        throw new IllegalStateException("no method " + name + " on " + container.getClass().getName());
    }

    @Override
    public void setContentView(View view) {
        // The view goes into the container's window, since that is the only window on screen.
        container.setContentView(view);
    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Searches the container's view hierarchy; T comes from the caller, so a wrong view type
        // fails there with ClassCastException.
        return container.findViewById(id);
    }

    @Override
    public Intent getIntent() {
        // Returns the intent that started the container, not one addressed to this class.
        return container.getIntent();
    }

    @Override
    public void finish() {
        // Finishing the container closes the add-on screen along with it.
        container.finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The cast unboxes invoke's Boolean; a declared boolean result cannot come back null.
        return (Boolean) up("dispatchKeyEvent", new Class<?>[] { KeyEvent.class }, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return (Boolean) up("dispatchTouchEvent", new Class<?>[] { MotionEvent.class }, event);
    }

    @Override
    public FragmentManager getFragmentManager() {
        // An empty types array selects the no-argument overload.
        return (FragmentManager) up("getFragmentManager", new Class<?>[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The two ints arrive boxed in the args array; invoke unboxes them to match int.class.
        up("onActivityResult", new Class<?>[] { int.class, int.class, Intent.class }, requestCode, resultCode, data);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        up("onAttachFragment", new Class<?>[] { Fragment.class }, fragment);
    }

    @Override
    public void onAttachedToWindow() {
        up("onAttachedToWindow", new Class<?>[0]);
    }

    @Override
    public void onBackPressed() {
        up("onBackPressed", new Class<?>[0]);
    }

    @Override
    protected void onChildTitleChanged(Activity childActivity, CharSequence title) {
        up("onChildTitleChanged", new Class<?>[] { Activity.class, CharSequence.class }, childActivity, title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        up("onConfigurationChanged", new Class<?>[] { Configuration.class }, newConfig);
    }

    @Override
    public void onContentChanged() {
        up("onContentChanged", new Class<?>[0]);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return (Boolean) up("onContextItemSelected", new Class<?>[] { MenuItem.class }, item);
    }

    @Override
    public void onContextMenuClosed(Menu menu) {
        up("onContextMenuClosed", new Class<?>[] { Menu.class }, menu);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // A null bundle is passed through as is, since invoke accepts null for object parameters.
        up("onCreate", new Class<?>[] { Bundle.class }, bundle);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        up("onCreateContextMenu", new Class<?>[] { ContextMenu.class, View.class, ContextMenu.ContextMenuInfo.class }, menu, v, menuInfo);
    }

    @Override
    public CharSequence onCreateDescription() {
        return (CharSequence) up("onCreateDescription", new Class<?>[0]);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // This overload and the next share the name and differ only in their types array.
        return (Dialog) up("onCreateDialog", new Class<?>[] { int.class }, id);
    }

    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        return (Dialog) up("onCreateDialog", new Class<?>[] { int.class, Bundle.class }, id, args);
    }

    @Override
    public void onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
        up("onCreateNavigateUpTaskStack", new Class<?>[] { TaskStackBuilder.class }, builder);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return (Boolean) up("onCreateOptionsMenu", new Class<?>[] { Menu.class }, menu);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return (Boolean) up("onCreatePanelMenu", new Class<?>[] { int.class, Menu.class }, featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return (View) up("onCreatePanelView", new Class<?>[] { int.class }, featureId);
    }

    @Override
    public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        return (Boolean) up("onCreateThumbnail", new Class<?>[] { Bitmap.class, Canvas.class }, outBitmap, canvas);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // This four-argument form and the three-argument form below are told apart by the types
        // arrays alone.
        return (View) up("onCreateView", new Class<?>[] { View.class, String.class, Context.class, AttributeSet.class }, parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return (View) up("onCreateView", new Class<?>[] { String.class, Context.class, AttributeSet.class }, name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        // Forwarded like every lifecycle call, so the container decides what its destroy step
        // does.
        up("onDestroy", new Class<?>[0]);
    }

    @Override
    public void onDetachedFromWindow() {
        up("onDetachedFromWindow", new Class<?>[0]);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return (Boolean) up("onGenericMotionEvent", new Class<?>[] { MotionEvent.class }, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (Boolean) up("onKeyDown", new Class<?>[] { int.class, KeyEvent.class }, keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return (Boolean) up("onKeyLongPress", new Class<?>[] { int.class, KeyEvent.class }, keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        // keyCode and repeatCount both need int.class, in declared order.
        return (Boolean) up("onKeyMultiple", new Class<?>[] { int.class, int.class, KeyEvent.class }, keyCode, repeatCount, event);
    }

    @Override
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return (Boolean) up("onKeyShortcut", new Class<?>[] { int.class, KeyEvent.class }, keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return (Boolean) up("onKeyUp", new Class<?>[] { int.class, KeyEvent.class }, keyCode, event);
    }

    @Override
    public void onLowMemory() {
        up("onLowMemory", new Class<?>[0]);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return (Boolean) up("onMenuItemSelected", new Class<?>[] { int.class, MenuItem.class }, featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return (Boolean) up("onMenuOpened", new Class<?>[] { int.class, Menu.class }, featureId, menu);
    }

    @Override
    public boolean onNavigateUp() {
        return (Boolean) up("onNavigateUp", new Class<?>[0]);
    }

    @Override
    public boolean onNavigateUpFromChild(Activity child) {
        return (Boolean) up("onNavigateUpFromChild", new Class<?>[] { Activity.class }, child);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        up("onNewIntent", new Class<?>[] { Intent.class }, intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return (Boolean) up("onOptionsItemSelected", new Class<?>[] { MenuItem.class }, item);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        up("onOptionsMenuClosed", new Class<?>[] { Menu.class }, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        up("onPanelClosed", new Class<?>[] { int.class, Menu.class }, featureId, menu);
    }

    @Override
    protected void onPause() {
        up("onPause", new Class<?>[0]);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        up("onPostCreate", new Class<?>[] { Bundle.class }, savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        up("onPostResume", new Class<?>[0]);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        up("onPrepareDialog", new Class<?>[] { int.class, Dialog.class }, id, dialog);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        // The Bundle in third position selects the three-argument overload over the two-argument
        // one above.
        up("onPrepareDialog", new Class<?>[] { int.class, Dialog.class, Bundle.class }, id, dialog, args);
    }

    @Override
    public void onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
        up("onPrepareNavigateUpTaskStack", new Class<?>[] { TaskStackBuilder.class }, builder);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return (Boolean) up("onPrepareOptionsMenu", new Class<?>[] { Menu.class }, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return (Boolean) up("onPreparePanel", new Class<?>[] { int.class, View.class, Menu.class }, featureId, view, menu);
    }

    @Override
    public void onProvideAssistData(Bundle data) {
        up("onProvideAssistData", new Class<?>[] { Bundle.class }, data);
    }

    @Override
    protected void onRestart() {
        up("onRestart", new Class<?>[0]);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        up("onRestoreInstanceState", new Class<?>[] { Bundle.class }, savedInstanceState);
    }

    @Override
    protected void onResume() {
        up("onResume", new Class<?>[0]);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // The cast is a no-op; the container's retained object is returned as it is.
        return (Object) up("onRetainNonConfigurationInstance", new Class<?>[0]);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        up("onSaveInstanceState", new Class<?>[] { Bundle.class }, outState);
    }

    @Override
    public boolean onSearchRequested() {
        return (Boolean) up("onSearchRequested", new Class<?>[0]);
    }

    @Override
    protected void onStart() {
        up("onStart", new Class<?>[0]);
    }

    @Override
    protected void onStop() {
        up("onStop", new Class<?>[0]);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        // The colour is matched as int.class, and title as CharSequence, the declared type,
        // whatever its runtime class.
        up("onTitleChanged", new Class<?>[] { CharSequence.class, int.class }, title, color);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (Boolean) up("onTouchEvent", new Class<?>[] { MotionEvent.class }, event);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        return (Boolean) up("onTrackballEvent", new Class<?>[] { MotionEvent.class }, event);
    }

    @Override
    public void onTrimMemory(int level) {
        // level is boxed into the args array and unboxed by invoke.
        up("onTrimMemory", new Class<?>[] { int.class }, level);
    }

    @Override
    public void onUserInteraction() {
        up("onUserInteraction", new Class<?>[0]);
    }

    @Override
    protected void onUserLeaveHint() {
        up("onUserLeaveHint", new Class<?>[0]);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        up("onWindowAttributesChanged", new Class<?>[] { WindowManager.LayoutParams.class }, params);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // boolean.class is required here: Boolean.class would match no declared method, and up
        // would throw IllegalStateException.
        up("onWindowFocusChanged", new Class<?>[] { boolean.class }, hasFocus);
    }
}
