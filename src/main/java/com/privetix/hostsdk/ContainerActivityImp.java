/*
 * Routes the lifecycle, input, menu and window callbacks of a host ContainerActivity either to an
 * Activity loaded from an add-on's class loader or back to the container's own super
 * implementation. onCreate reads the add-on path and class name from the launching intent, loads
 * the class through the matching PackageContext, instantiates it, hands it the context and
 * container, and then runs its onCreate. After that, forwarded calls go to the target first. When
 * the target's code calls back into the container, the re-entry is detected by a stack scan, a
 * per-overload toggle or a flag, and is sent to the matching super_ method. Activity starts always
 * go straight to the container's super, and onCallback hands a result bundle to the listener
 * registered under the intent's callback id.
 */
package com.privetix.hostsdk;

import android.annotation.TargetApi;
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
import android.view.Window;
import android.view.WindowManager;

import com.privetix.hostsdk.listener.DispatchListener;
import com.privetix.protocols.util.ReflectUtils;

/**
 * Holds per-container state: the loaded target, its context, the callback id and the re-entry
 * markers.
 */
public class ContainerActivityImp {

    private static String TAG = ContainerActivity.class.getName();
    /**
     * Set in onCreate to a clone of the add-on's PackageContext made with the container. It
     * supplies the class loader for the target and is passed to the target.
     */
    private PackageContext mPackageContext;
    /**
     * Null until onCreate loads the add-on class, and it stays null if onCreate closes the
     * container early. While it is null, the stack check always reports a first entry.
     */
    private Activity mTargetActivity;
    /**
     * The activity the framework actually runs. Its super_ methods are where re-entered calls are
     * sent.
     */
    private ContainerActivity containerActivity;
    /**
     * Taken from the launching intent's callback id extra in onCreate, and 0 when that extra is
     * absent.
     */
    private long mCallbackId;
    /**
     * One re-entry toggle per onCreateView overload, used instead of the stack check.
     */
    private boolean[] awaitingCallback = new boolean[2];
    /**
     * True while the target's one-argument onCreateDialog runs.
     */
    private boolean mInTargetCreateDialog;
    /**
     * True while the target's two-argument onPrepareDialog runs.
     */
    private boolean mInTargetPrepareDialog;

    /**
     * Only the container is stored here; the target and the package context stay null until
     * onCreate succeeds.
     */
    public ContainerActivityImp(ContainerActivity containerActivity) {
        this.containerActivity = containerActivity;
    }

    // True when the calling method appears again further down the stack,
    // i.e. the call came back through the target activity's super call.
    private boolean isCalledFromContainedActivity() {
        // With no target yet, every call counts as a first entry. onCreate relies on this, because
        // its first run happens before mTargetActivity is set.
        if (mTargetActivity != null) {
            try {
                boolean flag = false;
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                // Frame 3 is taken as the forwarding method that called this check. The scan below
                // starts one frame deeper, so only another, earlier activation of that same method
                // counts.
                StackTraceElement caller = stackTrace[3];
                String callerName = caller.getClassName() + "." + caller.getMethodName();

                // Frames are matched by class and method name only, so overloads with the same
                // name also count as a match. The onCreateView overloads do not use this check;
                // they track re-entry with awaitingCallback.
                for (int i = 4; i < stackTrace.length; i++) {
                    StackTraceElement element = stackTrace[i];
                    String elementName = element.getClassName() + "." + element.getMethodName();
                    // Example: the framework calls the container's onKeyDown, which lands in
                    // onKeyDown here. The scan finds no earlier ContainerActivityImp.onKeyDown
                    // frame, so the target's onKeyDown runs. If the target's code then calls the
                    // container's onKeyDown, this method runs again, the scan now finds the first
                    // activation, and super_onKeyDown handles the call.
                    if (callerName.equals(elementName)) {
                        flag = true;
                    }
                }

                return flag;
            } catch (Exception e) {
                // Any failure while reading the stack falls through to false, which routes the
                // call to the target.
                e.printStackTrace();
            }
        }

        return false;
    }


    public boolean dispatchKeyEvent(KeyEvent event) {
        // The chosen side's return value is passed back unchanged, so a true from the target marks
        // the key event as handled for the framework.
        return isCalledFromContainedActivity() ? containerActivity.super_dispatchKeyEvent(event) : mTargetActivity.dispatchKeyEvent(event);
    }

    public boolean dispatchTouchEvent(MotionEvent event) {
        return isCalledFromContainedActivity() ? containerActivity.super_dispatchTouchEvent(event) : mTargetActivity.dispatchTouchEvent(event);
    }

    @TargetApi(11)
    public FragmentManager getFragmentManager() {
        return isCalledFromContainedActivity() ? containerActivity.super_getFragmentManager() : mTargetActivity.getFragmentManager();
    }

    /**
     * Null until onCreate has loaded a target. It returns the clone made there, not the entry kept
     * in PackageContextList.
     */
    PackageContext getPackageContext() {
        return mPackageContext;
    }

    public Activity getTargetActivity() {
        return mTargetActivity;
    }

    /**
     * Any index other than 0 or 1 throws ArrayIndexOutOfBoundsException.
     */
    protected boolean isAwaitingCallback(int index) {
        return awaitingCallback[index];
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onActivityResult(requestCode, resultCode, data);
        } else {
            // Public Activity methods are called directly on the target, but protected ones such
            // as this go through ReflectUtils by name and parameter types, since this class cannot
            // call them across packages.
            ReflectUtils.invokeMethod(mTargetActivity, "onActivityResult",
                    new Class[]{Integer.TYPE, Integer.TYPE, Intent.class},
                    new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
            return;
        }
    }

    @TargetApi(11)
    public void onAttachFragment(Fragment fragment) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onAttachFragment(fragment);
        } else {
            mTargetActivity.onAttachFragment(fragment);
            return;
        }
    }


    public void onAttachedToWindow() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onAttachedToWindow();
        } else {
            mTargetActivity.onAttachedToWindow();
            return;
        }
    }

    public void onBackPressed() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onBackPressed();
        } else {
            mTargetActivity.onBackPressed();
            return;
        }

    }

    public void onCallback(Bundle data) {
        // The id comes from onCreate and is 0 when the launching intent carried none. If no
        // listener is found under that id, the bundle is dropped.
        DispatchListener listener = DispatchListenerRegistry.unregister(mCallbackId);
        if (listener != null) {
            listener.onResult(data);
            return;
        }
    }

    protected void onChildTitleChanged(Activity childActivity, CharSequence title) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onChildTitleChanged(childActivity, title);
        } else {
            ReflectUtils.invokeMethod(mTargetActivity, "onChildTitleChanged", new Class[]{Activity.class, CharSequence.class}, new Object[]{childActivity, title});
            return;
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onConfigurationChanged(newConfig);
        } else {
            mTargetActivity.onConfigurationChanged(newConfig);
            return;
        }
    }

    public void onContentChanged() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onContentChanged();
        } else {
            mTargetActivity.onContentChanged();
            return;
        }


    }

    public boolean onContextItemSelected(MenuItem item) {
        return isCalledFromContainedActivity() ? containerActivity.super_onContextItemSelected(item) : mTargetActivity.onContextItemSelected(item);
    }

    public void onContextMenuClosed(Menu menu) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onContextMenuClosed(menu);
        } else {
            mTargetActivity.onContextMenuClosed(menu);
            return;
        }
    }

    /**
     * For a working target this runs twice. First the framework calls it while mTargetActivity is
     * still null, so the stack check fails and the target is built. Then, if the target's onCreate
     * calls back into the container, the stack check catches the second entry and sends it to the
     * first branch.
     */
    protected void onCreate(Bundle bundle) {
        if (isCalledFromContainedActivity()) {
            Bundle extras = containerActivity.getIntent().getExtras();
            if (extras == null) {
                containerActivity.super_onCreate(bundle);
                containerActivity.finish();
                return;
            }
            // getInt returns 0 for a missing key, so setFlags runs only when both extras are
            // present and positive. A flag or mask of 0 skips it.
            int flags = extras.getInt("window_flag");
            int mask = extras.getInt("window_mask");
            if ((flags > 0) && (mask > 0)) {
                containerActivity.getWindow().setFlags(flags, mask);
            }
            // Each entry of the optional array is added on its own, on top of any flags and mask
            // applied above.
            int[] flagArray = extras.getIntArray("window_flag_array");
            if (flagArray != null) {
                for (int index = 0; index < flagArray.length; index++) {
                    int flag = flagArray[index];
                    containerActivity.getWindow().addFlags(flag);
                }

            }
            // The container's super onCreate runs only here, on the re-entry path, once a target
            // has been loaded.
            containerActivity.super_onCreate(bundle);
            // requestWindowFeature must run before any content is added to the window.
            containerActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            return;
        }
        Intent intent = containerActivity.getIntent();
        Bundle extras = intent.getExtras();
        if (extras == null) {
            // super_onCreate is called before finish so that the Activity's required super call is
            // made even when the container closes at once.
            containerActivity.super_onCreate(bundle);
            containerActivity.finish();
            return;
        }
        // Both keys are required: the add-on path selects the PackageContext and the class name
        // selects the activity inside it. If either is missing, the container closes.
        String addon_path = extras.getString("__target_activity_addonpath__");
        String target_class = extras.getString("__target_activity_class__");
        if ((addon_path == null) || (target_class == null)) {
            containerActivity.super_onCreate(bundle);
            containerActivity.finish();
            return;
        }
        // Read before the class is checked. onCallback later looks up its listener by this id.
        mCallbackId = intent.getLongExtra("__callback_id__", 0L);
        PackageContext pkgContext = (PackageContext) PackageContextList.get(addon_path);
        if (pkgContext != null) {
            try {
                // The class is loaded only to check that it exists. A ClassNotFoundException or a
                // null result clears pkgContext, so the shared exit below closes the container.
                Class targetClass = pkgContext.getClassLoader().loadClass(target_class);
                if (targetClass == null) {
                    pkgContext = null;
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                pkgContext = null;
            }
        }
        if (pkgContext == null) {
            containerActivity.super_onCreate(bundle);
            containerActivity.finish();
            return;
        }
        // The clone made with this container, rather than the list entry, is what the target and
        // later calls see. resetTheme runs only after it is set.
        mPackageContext = pkgContext.clone(containerActivity);
        containerActivity.resetTheme();
        // The instance is built with the cloned context's class loader. A null result closes the
        // container the same way as the other failures.
        Object currentObj = ReflectUtils.newInstance(target_class, mPackageContext.getClassLoader());
        if (currentObj == null) {
            containerActivity.super_onCreate(bundle);
            containerActivity.finish();
            return;
        }

        // mTargetActivity is set before the target's onCreate is invoked. Otherwise the stack
        // check would still return false when the target calls back into the container's onCreate,
        // and that call would be sent to the target again.
        mTargetActivity = ((Activity) currentObj);
        // setContainerActivity is looked up by name with (Context, Activity) parameters on the
        // target's class. It runs before onCreate, so the target already has its context and
        // container during onCreate.
        ReflectUtils.invokeMethod(mTargetActivity, "setContainerActivity", new Class[]{Context.class, Activity.class}, new Object[]{mPackageContext, containerActivity});
        ReflectUtils.invokeMethod(mTargetActivity, "onCreate", new Class[]{Bundle.class}, new Object[]{bundle});
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onCreateContextMenu(menu, v, menuInfo);
        } else {
            mTargetActivity.onCreateContextMenu(menu, v, menuInfo);
            return;
        }

    }

    public CharSequence onCreateDescription() {
        return isCalledFromContainedActivity() ? containerActivity.super_onCreateDescription() : mTargetActivity.onCreateDescription();
    }

    @Deprecated
    @TargetApi(16)
    protected Dialog onCreateDialog(int id) {
        // Re-entry is tracked with a flag here because the stack check matches frames by name
        // alone, and so cannot tell this overload from the two-argument onCreateDialog.
        if (mInTargetCreateDialog) {
            return containerActivity.super_onCreateDialog(id);
        }
        mInTargetCreateDialog = true;
        try {
            return (Dialog) ReflectUtils.invokeMethod(this.mTargetActivity, "onCreateDialog", new Class[]{Integer.TYPE}, new Object[]{Integer.valueOf(id)});
        } finally {
            // The finally clears the flag even if the target throws, so a later call still goes to
            // the target first.
            mInTargetCreateDialog = false;
        }
    }

    @Deprecated
    protected Dialog onCreateDialog(int id, Bundle args) {
        return isCalledFromContainedActivity() ? containerActivity.super_onCreateDialog(id, args) : (Dialog) ReflectUtils.invokeMethod(mTargetActivity, "onCreateDialog", new Class[]{Integer.TYPE, Bundle.class}, new Object[]{Integer.valueOf(id), args});
    }

    @TargetApi(16)
    public void onCreateNavigateUpTaskStack(TaskStackBuilder builder) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onCreateNavigateUpTaskStack(builder);
        } else {
            mTargetActivity.onCreateNavigateUpTaskStack(builder);
            return;
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // A false from the target is returned as is, so the framework treats the menu as not
        // created.
        return isCalledFromContainedActivity() ? containerActivity.super_onCreateOptionsMenu(menu) : mTargetActivity.onCreateOptionsMenu(menu);
    }

    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return isCalledFromContainedActivity() ? containerActivity.super_onCreatePanelMenu(featureId, menu) : mTargetActivity.onCreatePanelMenu(featureId, menu);
    }

    public View onCreatePanelView(int featureId) {
        return isCalledFromContainedActivity() ? containerActivity.super_onCreatePanelView(featureId) : mTargetActivity.onCreatePanelView(featureId);
    }

    public boolean onCreateThumbnail(Bitmap outBitmap, Canvas canvas) {
        return isCalledFromContainedActivity() ? containerActivity.super_onCreateThumbnail(outBitmap, canvas) : mTargetActivity.onCreateThumbnail(outBitmap, canvas);
    }

    @TargetApi(12)
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View target = null;
        // The first call goes to the target and arms the toggle. The next call on this overload is
        // taken as the target's super call, goes to the container, and disarms the toggle. The
        // toggle is also disarmed once the target call returns, whether or not it re-entered.
        // With no target (onCreate finished early, while the framework still builds the window's
        // views) the container's super takes it, as in onWindowAttributesChanged.
        if (isAwaitingCallback(1) || mTargetActivity == null) {
            awaitingCallback[1] = false;
            target = containerActivity.super_onCreateView(parent, name, context, attrs);
        } else {
            awaitingCallback[1] = true;
            target = mTargetActivity.onCreateView(parent, name, context, attrs);
            awaitingCallback[1] = false;
        }
        return target;
    }


    @TargetApi(11)
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        View target = null;
        // Same alternation and null fallback as the four-argument overload, using slot 0.
        if (isAwaitingCallback(0) || mTargetActivity == null) {
            awaitingCallback[0] = false;
            target = this.containerActivity.super_onCreateView(name, context, attrs);
        } else {
            awaitingCallback[0] = true;
            target = this.mTargetActivity.onCreateView(name, context, attrs);
            awaitingCallback[0] = false;
        }
        return target;
    }


    /**
     * Unlike most forwarders, this one handles a missing target. When onCreate finished early, the
     * framework's later onDestroy goes to the container's super.
     */
    protected void onDestroy() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onDestroy();
        } else if (mTargetActivity == null) {
            containerActivity.super_onDestroy();
        } else {
            ReflectUtils.invokeNoArgMethod(mTargetActivity, "onDestroy");
            return;
        }
    }

    public void onDetachedFromWindow() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onDetachedFromWindow();
        } else {
            mTargetActivity.onDetachedFromWindow();
            return;
        }

    }

    @TargetApi(12)
    public boolean onGenericMotionEvent(MotionEvent event) {
        return isCalledFromContainedActivity() ? containerActivity.super_onGenericMotionEvent(event) : mTargetActivity.onGenericMotionEvent(event);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return isCalledFromContainedActivity() ? containerActivity.super_onKeyDown(keyCode, event) : mTargetActivity.onKeyDown(keyCode, event);
    }

    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return isCalledFromContainedActivity() ? containerActivity.super_onKeyLongPress(keyCode, event) : mTargetActivity.onKeyLongPress(keyCode, event);
    }

    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return isCalledFromContainedActivity() ? containerActivity.super_onKeyMultiple(keyCode, repeatCount, event) : mTargetActivity.onKeyMultiple(keyCode, repeatCount, event);
    }

    @TargetApi(11)
    public boolean onKeyShortcut(int keyCode, KeyEvent event) {
        return isCalledFromContainedActivity() ? containerActivity.super_onKeyShortcut(keyCode, event) : mTargetActivity.onKeyShortcut(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return isCalledFromContainedActivity() ? containerActivity.super_onKeyUp(keyCode, event) : mTargetActivity.onKeyUp(keyCode, event);
    }

    public void onLowMemory() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onLowMemory();
        } else {
            mTargetActivity.onLowMemory();
            return;
        }
    }

    @TargetApi(16)
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return isCalledFromContainedActivity() ? containerActivity.super_onMenuItemSelected(featureId, item) : mTargetActivity.onMenuItemSelected(featureId, item);
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        return isCalledFromContainedActivity() ? containerActivity.super_onMenuOpened(featureId, menu) : mTargetActivity.onMenuOpened(featureId, menu);
    }

    @TargetApi(16)
    public boolean onNavigateUp() {
        return isCalledFromContainedActivity() ? containerActivity.super_onNavigateUp() : mTargetActivity.onNavigateUp();
    }

    @TargetApi(16)
    public boolean onNavigateUpFromChild(Activity child) {
        return isCalledFromContainedActivity() ? containerActivity.super_onNavigateUpFromChild(child) : mTargetActivity.onNavigateUpFromChild(child);
    }

    protected void onNewIntent(Intent intent) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onNewIntent(intent);
        } else {
            ReflectUtils.invokeMethod(mTargetActivity, "onNewIntent", new Class[]{Intent.class}, new Object[]{intent});
            return;
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return isCalledFromContainedActivity() ? containerActivity.super_onOptionsItemSelected(item) : mTargetActivity.onOptionsItemSelected(item);
    }

    public void onOptionsMenuClosed(Menu menu) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onOptionsMenuClosed(menu);
        } else {
            mTargetActivity.onOptionsMenuClosed(menu);
            return;
        }
    }

    public void onPanelClosed(int featureId, Menu menu) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onPanelClosed(featureId, menu);
        } else {
            mTargetActivity.onPanelClosed(featureId, menu);
            return;
        }
    }

    protected void onPause() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onPause();
        } else {
            ReflectUtils.invokeNoArgMethod(mTargetActivity, "onPause");
            return;
        }


    }

    protected void onPostCreate(Bundle savedInstanceState) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onPostCreate(savedInstanceState);
        } else {
            ReflectUtils.invokeMethod(mTargetActivity, "onPostCreate", new Class[]{Bundle.class}, new Object[]{savedInstanceState});
            return;
        }
    }

    protected void onPostResume() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onPostResume();
        } else {
            ReflectUtils.invokeNoArgMethod(mTargetActivity, "onPostResume");
            return;
        }
    }

    @Deprecated
    protected void onPrepareDialog(int id, Dialog dialog) {
        // Uses a flag like the one-argument onCreateDialog, so the three-argument overload's
        // frames are not mistaken for a re-entry here. The finally resets the flag if the target
        // throws.
        if (mInTargetPrepareDialog) {
            containerActivity.super_onPrepareDialog(id, dialog);
        } else {
            mInTargetPrepareDialog = true;
            try {
                ReflectUtils.invokeMethod(mTargetActivity, "onPrepareDialog", new Class[]{Integer.TYPE, Dialog.class}, new Object[]{Integer.valueOf(id), dialog});
            } finally {
                mInTargetPrepareDialog = false;
            }
            return;
        }

    }

    @Deprecated
    protected void onPrepareDialog(int id, Dialog dialog, Bundle args) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onPrepareDialog(id, dialog, args);
        } else {
            ReflectUtils.invokeMethod(mTargetActivity, "onPrepareDialog", new Class[]{Integer.TYPE, Dialog.class, Bundle.class}, new Object[]{Integer.valueOf(id), dialog, args});
            return;
        }
    }

    @TargetApi(16)
    public void onPrepareNavigateUpTaskStack(TaskStackBuilder builder) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onPrepareNavigateUpTaskStack(builder);
        } else {
            mTargetActivity.onPrepareNavigateUpTaskStack(builder);
            return;
        }
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        return isCalledFromContainedActivity() ? containerActivity.super_onPrepareOptionsMenu(menu) : mTargetActivity.onPrepareOptionsMenu(menu);
    }

    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return isCalledFromContainedActivity() ? containerActivity.super_onPreparePanel(featureId, view, menu) : mTargetActivity.onPreparePanel(featureId, view, menu);
    }

    @TargetApi(18)
    public void onProvideAssistData(Bundle data) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onProvideAssistData(data);
        } else {
            mTargetActivity.onProvideAssistData(data);
            return;
        }
    }

    protected void onRestart() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onRestart();
        } else {
            ReflectUtils.invokeNoArgMethod(mTargetActivity, "onRestart");
            return;
        }
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onRestoreInstanceState(savedInstanceState);
        } else {
            ReflectUtils.invokeMethod(mTargetActivity, "onRestoreInstanceState", new Class[]{Bundle.class}, new Object[]{savedInstanceState});
            return;
        }
    }

    protected void onResume() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onResume();
        } else {
            ReflectUtils.invokeNoArgMethod(mTargetActivity, "onResume");
            return;
        }
    }

    @Deprecated
    public Object onRetainNonConfigurationInstance() {
        return isCalledFromContainedActivity() ? containerActivity.super_onRetainNonConfigurationInstance() : mTargetActivity.onRetainNonConfigurationInstance();
    }

    protected void onSaveInstanceState(Bundle outState) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onSaveInstanceState(outState);
        } else {
            // The target writes into the same bundle the framework later hands to onCreate and
            // onRestoreInstanceState, so its saved values come back to it through those
            // forwarders.
            ReflectUtils.invokeMethod(mTargetActivity, "onSaveInstanceState", new Class[]{Bundle.class}, new Object[]{outState});
            return;
        }
    }

    public boolean onSearchRequested() {
        return isCalledFromContainedActivity() ? containerActivity.super_onSearchRequested() : mTargetActivity.onSearchRequested();
    }

    /**
     * The target's onStart runs only when a target was built. With no target and no re-entry,
     * neither side is called.
     */
    protected void onStart() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onStart();
        } else if (mTargetActivity != null) {
            ReflectUtils.invokeNoArgMethod(mTargetActivity, "onStart");
            return;
        }
    }

    protected void onStop() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onStop();
        } else if (mTargetActivity != null) {
            ReflectUtils.invokeNoArgMethod(mTargetActivity, "onStop");
            return;
        }
    }

    protected void onTitleChanged(CharSequence title, int color) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onTitleChanged(title, color);
        } else {
            ReflectUtils.invokeMethod(mTargetActivity, "onTitleChanged", new Class[]{CharSequence.class, Integer.TYPE}, new Object[]{title, Integer.valueOf(color)});
            return;
        }
    }

    public boolean onTouchEvent(MotionEvent event) {
        return isCalledFromContainedActivity() ? containerActivity.super_onTouchEvent(event) : mTargetActivity.onTouchEvent(event);
    }

    public boolean onTrackballEvent(MotionEvent event) {
        return isCalledFromContainedActivity() ? containerActivity.super_onTrackballEvent(event) : mTargetActivity.onTrackballEvent(event);
    }

    @TargetApi(14)
    public void onTrimMemory(int level) {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onTrimMemory(level);
        } else {
            mTargetActivity.onTrimMemory(level);
            return;
        }
    }

    public void onUserInteraction() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onUserInteraction();
        } else {
            mTargetActivity.onUserInteraction();
            return;
        }
    }

    protected void onUserLeaveHint() {
        if (isCalledFromContainedActivity()) {
            containerActivity.super_onUserLeaveHint();
        } else {
            ReflectUtils.invokeNoArgMethod(mTargetActivity, "onUserLeaveHint");
            return;
        }
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {

        // Window attributes can change before a target exists, or after onCreate closed the
        // container without one. A null target therefore falls back to the container's super.
        if ((isCalledFromContainedActivity()) || (mTargetActivity == null))
            containerActivity.super_onWindowAttributesChanged(params);
        else {
            mTargetActivity.onWindowAttributesChanged(params);
            return;
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus changes also reach a container that closed itself in onCreate, so the null check
        // keeps those changes on the container's super.
        if ((isCalledFromContainedActivity()) || (mTargetActivity == null))
            containerActivity.super_onWindowFocusChanged(hasFocus);
        else {
            mTargetActivity.onWindowFocusChanged(hasFocus);
            return;
        }
    }

    /**
     * Starts skip both the target and the stack check. Every start, whether from the container or
     * from the target's code calling back, goes to the container's own Activity implementation.
     */
    public void startActivity(Intent intent) {
        containerActivity.super_startActivity(intent);
    }

    @TargetApi(16)
    public void startActivity(Intent intent, Bundle bundle) {
        containerActivity.super_startActivity(intent, bundle);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        // Results of a start made here come back through onActivityResult, which forwards them to
        // the target.
        containerActivity.super_startActivityForResult(intent, requestCode);
    }

    @TargetApi(16)
    public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {
        containerActivity.super_startActivityForResult(intent, requestCode, bundle);
    }

    @TargetApi(16)
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle bundle) {
        // Fragment-started launches take the same direct route to the container's super.
        containerActivity.super_startActivityFromFragment(fragment, intent, requestCode, bundle);
    }
}
