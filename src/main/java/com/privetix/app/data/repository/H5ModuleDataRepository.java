/*
 * Reads and writes the H5 module descriptions. getModuleList fetches and parses the server's list.
 * getUpdateEntityList, saveModuleList and updateModule read or rewrite the whole local list while
 * holding this object's lock. downloadModule saves a package only when its digest matches the
 * given md5. All the work happens during the call itself, before an Observable is returned, and
 * failures come back as an error Observable or false rather than as exceptions.
 */
package com.privetix.app.data.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.privetix.android.tools.DigestUtil;
import com.privetix.app.data.exception.NetworkConnectionException;
import com.privetix.app.data.local.h5module.H5ModulePaths;
import com.privetix.app.domain.entity.H5ModuleUpdateEntity;
import com.privetix.app.domain.repository.H5ModuleRepository;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The H5 modules' data: the server's module list and packages over HTTP, the local list in
 * H5ModulePaths.CONFIG_FILE (a JSON array of modules, the format of the bundled package.json).
 * Every Observable works synchronously on the subscribing thread.
 */
public class H5ModuleDataRepository implements H5ModuleRepository {
    public static final String MODULE_LIST_URL = "http://m.videohub.example/mobile/apps/apps.php?module=h5module&func=list&os=1";
    private final Gson gson = new Gson();

    public H5ModuleDataRepository(Context context) {
        // Sets the static paths that every file operation below uses; until this runs, the
        // H5ModulePaths fields are null.
        H5ModulePaths.init(context);
    }

    @Override
    public Observable<List<H5ModuleUpdateEntity>> getModuleList() {
        try {
            // The reply is an object with code, msg and data; data holds the module array in the
            // same format as the local list.
            JsonObject reply = JsonParser.parseString(new String(get(MODULE_LIST_URL), "UTF-8")).getAsJsonObject();
            if (reply.get("code").getAsInt() != 0) {
                // A non-zero code becomes an error carrying the server's code and message.
                return Observable.error(new NetworkConnectionException(reply.get("code").getAsInt(), reply.get("msg").getAsString()));
            }
            return Observable.just(parse(reply.get("data").toString()));
        } catch (Exception e) {
            // Network, parse and missing-field failures all become a single error Observable
            // rather than a thrown exception.
            return Observable.error(new NetworkConnectionException(e));
        }
    }

    @Override
    public synchronized Observable<List<H5ModuleUpdateEntity>> getUpdateEntityList() {
        return Observable.just(readLocalList());
    }

    @Override
    public synchronized Observable<Boolean> saveModuleList(List<H5ModuleUpdateEntity> list) {
        return Observable.just(writeLocalList(list));
    }

    @Override
    public Observable<Boolean> downloadModule(String url, String md5, String path) {
        File file = new File(path);
        try {
            byte[] bytes = get(url);
            // A missing md5, or a digest of the downloaded bytes that differs from md5 ignoring
            // case, deletes any file already at path and reports false.
            if (md5 == null || !md5.equalsIgnoreCase(DigestUtil.digest(bytes))) {
                file.delete();
                return Observable.just(false);
            }
            // The whole package is held in memory until it is written.
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            return Observable.just(true);
        } catch (IOException e) {
            // An I/O failure also deletes a partly written file and reports false instead of an
            // error.
            file.delete();
            return Observable.just(false);
        }
    }

    /**
     * A module is recorded only while its package is held: unpacked, or downloaded and waiting in
     * DOWNLOAD_DIR to be unpacked on the next start. A rejected download leaves the list as it was.
     */
    @Override
    public synchronized Observable<Boolean> updateModule(H5ModuleUpdateEntity entity) {
        // A module that is not unpacked and has no package at DOWNLOAD_DIR plus its name is not
        // recorded.
        if (!entity.isUnpacked() && !new File(H5ModulePaths.DOWNLOAD_DIR + entity.getName()).isFile()) {
            return Observable.just(false);
        }
        List<H5ModuleUpdateEntity> list = readLocalList();
        // Walks backwards so that removing an entry does not skip the next one. Every entry with
        // the same name is removed before the new one is appended, so afterwards the name appears
        // once.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getName().equals(entity.getName())) {
                list.remove(i);
            }
        }
        list.add(entity);
        return Observable.just(writeLocalList(list));
    }

    private List<H5ModuleUpdateEntity> readLocalList() {
        File file = new File(H5ModulePaths.CONFIG_FILE);
        // No file yet means an empty list, not an error.
        if (!file.isFile()) {
            return new ArrayList<H5ModuleUpdateEntity>();
        }
        try {
            InputStream in = new FileInputStream(file);
            try {
                List<H5ModuleUpdateEntity> list = parse(new String(readAll(in), "UTF-8"));
                // Gson gives null for empty content, which also becomes an empty list.
                return list == null ? new ArrayList<H5ModuleUpdateEntity>() : list;
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // An unreadable or malformed file is treated as empty, so the next write replaces it.
            e.printStackTrace();
            return new ArrayList<H5ModuleUpdateEntity>();
        }
    }

    private boolean writeLocalList(List<H5ModuleUpdateEntity> list) {
        File file = new File(H5ModulePaths.CONFIG_FILE);
        file.getParentFile().mkdirs();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                // The file is rewritten in whole each time, as the same JSON array format that
                // parse reads.
                out.write(gson.toJson(list).getBytes("UTF-8"));
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private List<H5ModuleUpdateEntity> parse(String json) {
        // TypeToken keeps the element type, so Gson builds H5ModuleUpdateEntity objects rather
        // than maps.
        return gson.fromJson(json, new TypeToken<List<H5ModuleUpdateEntity>>() {
        }.getType());
    }

    private static byte[] get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Timeouts in milliseconds: 15 s to connect and 30 s to read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            // Any status other than 200 throws, and the callers turn that into an error or false.
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            try {
                return readAll(in);
            } finally {
                in.close();
            }
        } finally {
            // The connection is released on every path, after its stream is closed.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Copies the stream in 8 KB chunks until its end.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
