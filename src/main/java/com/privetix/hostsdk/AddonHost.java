/*
 * Loads a plugin package on a background thread and relays host requests to a dispatcher object
 * created from the plugin's own class loader. The constructor derives the plugin paths, creates a
 * MessageHandler and starts a LoaderThread, whose run calls load. load prepares an AddonManager,
 * records the plugin Context in PackageContextList, creates the dispatcher and posts either an
 * initialize or a load-failed message. Attach, detach, start-activity, invoke and finalize
 * requests are queued to the handler and applied there through reflective dispatcher calls, while
 * postEvent and invokeDispatcher call the dispatcher on the caller's thread.
 */
package com.privetix.hostsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.privetix.hostsdk.listener.DispatchListener;
import com.privetix.protocols.event.BusEvent;
import com.privetix.protocols.util.FileUtils;
import com.privetix.protocols.util.ReflectUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AddonHost {

    /**
     * Message.what codes switched on in MessageHandler; when no dispatcher exists, only
     * MSG_INITIALIZE and MSG_LOAD_FAILED produce a failure report and every other code is dropped.
     */
    protected static final int MSG_INITIALIZE = 1;
    protected static final int MSG_FINALIZE = 2;
    protected static final int MSG_START_ACTIVITY = 3;
    protected static final int MSG_INVOKE = 4;
    protected static final int MSG_ATTACH_ACTIVITY = 5;
    protected static final int MSG_DETACH_ACTIVITY = 6;
    protected static final int MSG_LOAD_FAILED = 7;

    /**
     * Loaded by name from the plugin's class loader in getDispatcher, so the plugin package must
     * contain a class with this name.
     */
    private static final String DISPATCHER_CLASS = "com.privetix.addonsdk.Dispatcher";
    /**
     * Joined to basePath with no separator of its own: with baseName foo, dexDir is basePath
     * followed by dex/foo, while apkBasePath is basePath, a slash, then foo.
     */
    private static final String DEX_DIR = "dex/";
    private static final String SEPARATOR = "/";
    private static String TAG = AddonHost.class.getName();
    /**
     * Null until load obtains it from AddonManager, and null again after release; getDispatcher
     * returns null while it is unset.
     */
    private Context pluginContext;
    private Context hostContext;
    private Object dispatcher;
    private MessageHandler handler;
    private AddonManager loader;
    /**
     * The caller's own bundle; load writes the newVersion flag into this same instance before it
     * reaches the dispatcher's initialize.
     */
    private Bundle extras;

    private String dexDir = "";
    private String apkFileName = "";
    private String baseDir = "";
    /**
     * Path without extension; apkBasePath plus .apk is both the PackageContextList key and the
     * path handed to the six-parameter initialize.
     */
    private String apkBasePath = "";
    private DispatchListener listener;
    private String[] initArgs;
    private String version = "0";
    /**
     * Holds the construction time in milliseconds until MSG_INITIALIZE replaces it with the
     * elapsed load time: built at 1000 and initialized at 1250 leaves 250.
     */
    private long loadStartTime;

    /**
     * Returns at once; loading continues on the LoaderThread started last, after every field that
     * load reads is set and the handler exists to receive its result.
     */
    protected AddonHost(String basePath, String filename, String[] args, Context context, Bundle bundle,
            DispatchListener callback) {
        String baseName = FileUtils.getBaseName(filename);
        initArgs = args;
        hostContext = context;
        dispatcher = null;
        loader = null;

        baseDir = basePath;
        dexDir = basePath + DEX_DIR + baseName;
        apkBasePath = basePath + SEPARATOR + baseName;
        apkFileName = baseName + ".apk";

        extras = bundle;
        listener = callback;

        // Handler's no-argument constructor binds it to the Looper of the thread running this
        // constructor, so that thread must have one.
        handler = new MessageHandler(this);
        loadStartTime = System.currentTimeMillis();
        new LoaderThread(this).start();
    }

    /**
     * Calls the dispatcher's four-parameter initialize on the current thread with the host
     * Context, plugin Context, given bundle and listener; does nothing while no dispatcher can be
     * created.
     */
    private void initialize(Bundle forwardExtras) {
        Object dispatcher = getDispatcher();

        if (dispatcher != null) {
            Context newVersion = hostContext;
            Class<?>[] initializeParameterTypes = { Context.class, Context.class, Bundle.class, Object.class };
            ReflectUtils.invokeMethod(dispatcher, "initialize", initializeParameterTypes, newVersion,
                getPluginContext(), forwardExtras, listener);
        }
    }

    /**
     * Queues finalization through unload first, then drops the loader, dispatcher and plugin
     * Context and removes the PackageContextList entry load added under the same key.
     */
    private void release() {
        unload();
        dispatcher = null;
        pluginContext = null;
        loader = null;

        PackageContextList.remove(apkBasePath + ".apk");
    }

    private void notifyLoadFailed() {
        if (listener != null) {
            // Result code 1 marks failure; the success path in MessageHandler sends 0.
            listener.onResult(new LoadResult(baseDir, apkFileName, 1));
        }
    }

    public void detachActivity() {
        Message msg = handler.obtainMessage(MSG_DETACH_ACTIVITY);
        handler.sendMessage(msg);
    }

    public void attachActivity(Activity activity, Intent rawIntent, DispatchListener callback) {
        Object[] args = { activity, rawIntent, callback };
        Message msg = handler.obtainMessage(MSG_ATTACH_ACTIVITY, args);
        handler.sendMessage(msg);
    }

    protected void startActivity(Intent rawIntent, DispatchListener callback) {
        // The intent must name an explicit component; any target other than ContainerActivity is
        // ignored, so nothing starts and the callback is never registered.
        String targetClassName = rawIntent.getComponent().getClassName();
        if (ContainerActivity.class.getName().equals(targetClassName)) {
            long callbackId = DispatchListenerRegistry.register(callback);
            rawIntent.putExtra("__callback_id__", callbackId);
            Message msg = handler.obtainMessage(MSG_START_ACTIVITY, rawIntent);
            handler.sendMessage(msg);
        }
    }

    /**
     * Runs on the caller's thread, not through the handler, so it can reach the dispatcher before
     * queued messages such as MSG_INITIALIZE are handled.
     */
    void postEvent(BusEvent event, DispatchListener callback) {

        Object dispatcher = getDispatcher();
        if (dispatcher != null) {
            Context context = hostContext;
            Class<?>[] postEventParameterTypes = { Context.class, Object.class, Object.class };
            ReflectUtils.invokeMethod(dispatcher, "postEvent", postEventParameterTypes, getPluginContext(), event,
                callback);
        }
    }

    void invokeDispatcher(Object customMsg, DispatchListener callback) {
        Object dispatcher = getDispatcher();
        if (dispatcher != null) {
            Context context = hostContext;
            Class<?>[] invokeParameterTypes = { Context.class, Intent.class, Object.class };
            ReflectUtils.invokeMethod(dispatcher, "invoke", invokeParameterTypes, getPluginContext(), customMsg,
                callback);
        }
    }

    public void load() {
        // Runs on the LoaderThread; the parent of the system class loader, not the host's own
        // loader, is passed to AddonManager as the parent loader.
        loader = new AddonManager(hostContext, apkBasePath, dexDir, ClassLoader.getSystemClassLoader()
                .getParent());
        loader.update();
        this.pluginContext = loader.getPackageContext();
        if (pluginContext != null) {
            PackageContextList.put(apkBasePath + ".apk", pluginContext);
        }
        // Creating the dispatcher here lets the branch below choose between initialize and failure
        // now rather than at the first request.
        dispatcher = getDispatcher();
        if (pluginContext != null && dispatcher != null) {
            extras.putBoolean("newVersion", loader.isInstalled());
            Message msg = handler.obtainMessage(MSG_INITIALIZE, new Object[] { hostContext, pluginContext,
                extras });
            handler.sendMessage(msg);
        } else {
            Message msg = new Message();
            msg.what = MSG_LOAD_FAILED;
            handler.sendMessage(msg);
        }
    }

    protected void invokeWithIntent(Intent customMsg, DispatchListener callback) {
        long callbackId = DispatchListenerRegistry.register(callback);
        customMsg.putExtra("__callback_id__", callbackId);
        Message msg = handler.obtainMessage(MSG_INVOKE, customMsg);
        handler.sendMessage(msg);
    }

    /**
     * Releases the loader at once on the calling thread, while the dispatcher's finalize runs
     * later on the handler thread; the dispatcher reference itself is kept.
     */
    public void unload() {
        if (loader != null) {
            loader.release();
        }

        Message msg = handler.obtainMessage(MSG_FINALIZE, hostContext);
        handler.sendMessage(msg);
    }

    /**
     * Synchronized because the loader thread, the handler thread and postEvent or invokeDispatcher
     * callers all reach it; a cached non-null instance is reused, a null result is retried next
     * call.
     */
    synchronized Object getDispatcher() {
        if (this.dispatcher != null) {
            return this.dispatcher;
        }

        Context context = getPluginContext();
        if (context == null) {
            return null;
        }

        // Instantiate the dispatcher from the plugin's own class loader
        this.dispatcher = ReflectUtils.newInstance(DISPATCHER_CLASS, getPluginContext().getClassLoader());

        return this.dispatcher;
    }

    public Context getPluginContext() {
        return pluginContext;
    }

    /**
     * Inner class, so besides host it reads initArgs, apkBasePath, listener and loadStartTime of
     * the enclosing AddonHost directly.
     */
    final class MessageHandler extends Handler {
        private AddonHost host;

        public MessageHandler(AddonHost host) {
            this.host = host;
        }

        @Override
        public void handleMessage(Message msg) {
            if (this.host == null) {
                super.handleMessage(msg);
                return;
            }

            Object dispatcher = host.getDispatcher();
            if (dispatcher == null) {
                if (msg.what == MSG_INITIALIZE || msg.what == MSG_LOAD_FAILED) {
                    notifyLoadFailed();
                }
                super.handleMessage(msg);
                return;
            }

            switch (msg.what) {
                case MSG_INITIALIZE:
                    loadStartTime = System.currentTimeMillis() - loadStartTime;
                    Object[] args = (Object[]) msg.obj;
                    Context context = (Context) args[0];
                    Context pluginContext = (Context) args[1];
                    Bundle extras = (Bundle) args[2];
                    try {
                        Class<?> dispatcherClz = dispatcher.getClass();
                        // Looked up and invoked directly instead of through
                        // ReflectUtils.invokeMethod, so a missing method or a throwing initialize
                        // reaches the catch clauses and becomes a failure report.
                        Class<?>[] parameterTypes = { Context.class, Context.class, String[].class, String.class,
                                Bundle.class, Object.class };
                        Method initMethod = ReflectUtils.getMethod(dispatcherClz, "initialize", parameterTypes);
                        initMethod.invoke(dispatcher, context, pluginContext, initArgs, apkBasePath + ".apk", extras,
                            listener);
                        if (listener != null) {
                            listener.onResult(new LoadResult(baseDir, apkFileName, 0));
                        }
                        // Skips super.handleMessage; every other path falls through to it.
                        return;
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                        notifyLoadFailed();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        notifyLoadFailed();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        notifyLoadFailed();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                        notifyLoadFailed();
                    }
                    break;
                case MSG_FINALIZE:
                    ReflectUtils.invokeMethod(dispatcher, "finalize");
                    break;
                // When the dispatcher names a plugin activity class, the component becomes the
                // plugin package plus that class; otherwise the intent still targets
                // ContainerActivity. Either way the plugin Context starts it.
                case MSG_START_ACTIVITY:
                    Intent intent = (Intent) msg.obj;
                    Context context1 = host.getPluginContext();

                    Class<?>[] _startActivityParameterTypes = { Context.class, Intent.class };
                    Class<?> activity = (Class<?>) ReflectUtils.invokeMethod(dispatcher, "getActivityClass",
                        _startActivityParameterTypes, context1, intent);
                    if (activity != null) {
                        String activityName = activity.getName();
                        intent.setClassName(context1.getPackageName(), activityName);
                    }
                    host.pluginContext.startActivity(intent);
                    break;
                case MSG_INVOKE:
                    Intent msg1 = (Intent) msg.obj;
                    Context pluginContext1 = host.getPluginContext();
                    // Removes the callback from the registry, so each id from invokeWithIntent is
                    // used once; an intent without the extra looks up id 0.
                    DispatchListener callback = DispatchListenerRegistry.unregister(msg1.getLongExtra(
                        "__callback_id__", 0L));

                    Class<?>[] _invokeParameterTypes = { Context.class, Intent.class, Object.class };
                    ReflectUtils.invokeMethod(dispatcher, "invoke", _invokeParameterTypes, pluginContext1, msg1,
                        callback);
                    break;
                case MSG_ATTACH_ACTIVITY:
                    Object[] obj = (Object[]) msg.obj;
                    Activity act = (Activity) obj[0];
                    Intent rawIntent = (Intent) obj[1];
                    DispatchListener callback1 = (DispatchListener) obj[2];
                    Class<?>[] parameterTypes = { Activity.class, Intent.class, Object.class };
                    ReflectUtils.invokeMethod(dispatcher, "attachActivity", parameterTypes, act, rawIntent,
                        callback1);
                    break;
                case MSG_DETACH_ACTIVITY:
                    ReflectUtils.invokeMethod(dispatcher, "detachActivity");
                    break;
                case MSG_LOAD_FAILED:
                    notifyLoadFailed();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * baseDir and apkFileName identify the plugin; resultCode is 0 after a successful initialize
     * and 1 for every failure reported by this class.
     */
    public static class LoadResult {
        public String baseDir;
        public String apkFileName;
        public int resultCode = 0;

        public LoadResult(String baseDir, String apkFileName, int errorCode) {
            this.baseDir = baseDir;
            this.apkFileName = apkFileName;
            this.resultCode = errorCode;
        }
    }

    public class LoadException extends Exception {

        private static final long serialVersionUID = 5593337891169934455L;

    }
}
