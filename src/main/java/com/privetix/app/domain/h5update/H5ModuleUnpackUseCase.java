/*
 * Turns H5 module archives into unzipped folders in two stages that run one after the other.
 * First, unless the app start is detected as normal, every bundled zip under the assets folder
 * h5module is extracted, and the bundled JSON config is copied out; UnpackOnSubscribe calls back
 * into unpackBundledModules for this. Then, if the download directory holds files, the stored
 * update-entity list is fetched, and each entity whose name matches a downloaded file is
 * extracted, after which the list is saved. Either stage emits false when it has nothing to do.
 */
package com.privetix.app.domain.h5update;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.privetix.app.data.local.h5module.H5ModulePaths;
import com.privetix.app.domain.entity.H5ModuleUpdateEntity;
import com.privetix.app.domain.repository.H5ModuleRepository;
import com.privetix.app.infrastructure.appstart.AppStart;
import com.privetix.app.infrastructure.appstart.AppStartDetector;
import com.welretra.ioc.QualifierPackageContext;
import com.welretra.kit.util.AssetUtils;
import com.welretra.kit.util.FileUtils;
import com.welretra.kit.util.ZipUtils;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class H5ModuleUnpackUseCase extends UpdateUseCase {
    private static final String TAG = H5ModuleUnpackUseCase.class.getSimpleName();
    private H5ModuleRepository repository;
    private Context context;


    @Inject
    public H5ModuleUnpackUseCase(@QualifierPackageContext Context context, H5ModuleRepository repository) {
        this.repository = repository;
        this.context = context;
    }

    @Override
    protected Observable buildObservable() {
        // checkAndUnzipObservable is called here, so the download directory is listed when the
        // pipeline is built, before the bundled stage runs. concatWith still delays subscribing to
        // the second stage until the first completes.
        return unpackAssetsObservable().concatWith(checkAndUnzipObservable());
    }

    private Observable<Boolean> unpackAssetsObservable() {
        return Observable.create(UnpackOnSubscribe.create(this));
    }

    final void unpackBundledModules(Subscriber subscriber) {
        boolean result = false;
        // Any start value other than NORMAL triggers extraction; on a normal start this stage just
        // emits false.
        if (!AppStart.NORMAL.equals(AppStartDetector.getStart(context))) {
            //若是非正常启动，尝试解压文件出来
            AssetManager assetManager = context.getAssets();
            // Default config asset name, replaced by the last .json entry met in the listing.
            String configFile = "package.json";
            try {
                String[] files = assetManager.list("h5module");
                for (String file : files) {
                    if (file.endsWith(".zip")) {
                        Log.i(TAG, "打开流：" + file);
                        InputStream inputStream = assetManager.open("h5module/" + file);
                        Log.i(TAG, "解压流：" + file);
                        // The folder is named after the archive without its extension: asset
                        // core.zip extracts to UNZIP_DIR + core.
                        String unzipFolderName = file.substring(0, file.lastIndexOf(".zip"));
                        File unzipFolder = new File(H5ModulePaths.UNZIP_DIR + unzipFolderName);
                        // Removing the old folder first keeps files from an earlier version from
                        // staying next to the new ones.
                        if (unzipFolder.exists()) {
                            FileUtils.deleteFile(unzipFolder);
                        }
                        ZipUtils.unzip(inputStream, unzipFolder.getAbsolutePath());
                    } else if (file.endsWith(".json")) {
                        //获取配置文件
                        configFile = file;
                    }
                }
                // Reached only if every entry was processed without an exception; any failure
                // skips the config copy and emits false.
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            //拷贝配置文件
            Log.i(TAG, "拷贝配置文件:" + result);
            if (result) {
                AssetUtils.copyAssetFile(context, "h5module/" + configFile, H5ModulePaths.CONFIG_FILE, true);
                Log.i(TAG, "拷贝配置文件成功");
            }
            subscriber.onNext(result);
            subscriber.onCompleted();
        } else {
            subscriber.onNext(false);
            subscriber.onCompleted();
        }
    }

    private Observable<Boolean> checkAndUnzipObservable() {
        File file = new File(H5ModulePaths.DOWNLOAD_DIR);
        File[] files = file.listFiles();
        Log.i(TAG, "检查并解压");
        // listFiles returns null when the directory is missing or unreadable. Both that case and
        // an empty directory make this stage emit false without touching the repository.
        if (files == null || files.length == 0) {
            return Observable.just(false);
        } else {
            Log.i(TAG, "存在文件夹" + file.toString());
            return repository.getUpdateEntityList().flatMap(CheckAndUnzipFunc.create(this, files));
        }
    }

    /**
     * Matches downloaded files to entities by exact name, the same name downloadAndUnpack uses for
     * the archive path. For each match the target folder is recreated, the archive is extracted
     * and deleted, and the entity is flagged unpacked. A failed extraction is only logged and
     * leaves the entity unflagged. Example: entities [a, b] with only download a present extracts
     * a and then saves both entities.
     */
    Observable checkAndUnzipH5Module(File[] files, List list) {
        Log.i(TAG, "执行checkAndUnzipH5Module");
        boolean result = false;
        for (Object obj : list) {
            H5ModuleUpdateEntity entity = (H5ModuleUpdateEntity) obj;
            Log.i(TAG, entity.toString());
            for (File file : files) {
                Log.i(TAG, file.toString());
                if (file.getName().equals(entity.getName())) {
                    //需要解压
                    String fileName = file.getName();
                    File unzipFolder = new File(H5ModulePaths.UNZIP_DIR + fileName);
                    if (unzipFolder.exists()) {
                        FileUtils.deleteFile(unzipFolder);
                    }
                    FileUtils.createDirectory(unzipFolder.getAbsolutePath(), false);
                    //解压
                    try {
                        Log.i(TAG, "准备解压" + fileName);
                        ZipUtils.unzip(file.getAbsolutePath(), unzipFolder.getAbsolutePath());
                        // The archive is deleted only after a successful unzip; after a failure it
                        // stays, so the next run sees it again.
                        file.delete();
                        Log.i(TAG, "解压成功" + fileName);
                        entity.setIsUnpacked(true);
                        result = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // The whole list is saved, unmatched entities included, only if at least one extraction
        // succeeded.
        if (result) {
            return repository.saveModuleList(list);
        } else {
            return Observable.just(false);
        }
    }
}
