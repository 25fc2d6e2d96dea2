/*
 * Updates H5 modules against a server list. buildObservable fetches the module list and passes it
 * through ServerListFunc to fetchLocalListAndCompare. That method loads the stored update-entity
 * list and diffs the two through UpdateDiffFunc and computeUpdates. ListToObservableFunc then
 * emits the resulting modules one at a time, and EntityUpdateFunc runs downloadAndUnpack on each.
 * Results of the repository's download and update calls come back through ResultSubscriber and
 * BooleanResultAction, which write into a one-element array that is read after subscribe returns.
 */
package com.privetix.app.domain.h5update;

import android.content.Context;
import android.util.Log;

import com.privetix.app.data.local.h5module.H5ModulePaths;
import com.privetix.app.domain.entity.H5ModuleUpdateEntity;
import com.privetix.app.domain.repository.H5ModuleRepository;
import com.welretra.ioc.QualifierApplicationContext;
import com.welretra.kit.util.FileUtils;
import com.welretra.kit.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class H5ModuleUpdateUseCase extends UpdateUseCase {
    private static final String TAG = H5ModuleUpdateUseCase.class.getSimpleName();
    private H5ModuleRepository repository;
    private Context context;


    @Inject
    public H5ModuleUpdateUseCase(@QualifierApplicationContext Context context, H5ModuleRepository repository) {
        this.repository = repository;
        this.context = context;
    }


    @Override
    protected Observable buildObservable() {
        return repository.getModuleList().flatMap(ServerListFunc.create(this)).flatMap(ListToObservableFunc.create()).map(EntityUpdateFunc.create(this));
    }

    /**
     * 获取另一份模块列表，再与传入的列表对比
     */
    Observable fetchLocalListAndCompare(List serverList) {
        return repository.getUpdateEntityList().flatMap(UpdateDiffFunc.create(this, serverList));
    }

    /**
     * 对比两份列表，返回需要更新的模块
     */
    Observable compareLists(List serverList, List localList) {
        return computeUpdates(serverList, localList);
    }

    /**
     * 计算需要更新（下载并解压）的模块列表
     */
    private Observable<List<H5ModuleUpdateEntity>> computeUpdates(List<H5ModuleUpdateEntity> serverModules, List<H5ModuleUpdateEntity> localModules) {
        // temp starts as a copy of every server module and loses each one whose name appears
        // locally, so what remains are modules new on the server. Example: server [A/1, B/2, C/3]
        // and local [A/1, B/9] give updates [B] from the md5 mismatch and temp [C], so the result
        // is [B, C].
        List updates = new ArrayList();
        H5ModuleUpdateEntity[] serverArray = new H5ModuleUpdateEntity[serverModules.size()];
        serverModules.toArray(serverArray);
        List temp = new ArrayList();
        temp.addAll(Arrays.asList(serverArray));
        for (H5ModuleUpdateEntity localEntity : localModules) {
            for (H5ModuleUpdateEntity serverEntity : serverModules) {
                if (localEntity.getName().equals(serverEntity.getName())) {
                    // remove uses the entity's equals and drops the first equal element from temp.
                    temp.remove(serverEntity);
                    if (!localEntity.getMd5().equals(serverEntity.getMd5())) {
                        updates.add(serverEntity);
                        // The break is taken only on a mismatch; a matching md5 keeps scanning the
                        // rest of the server list for the same name.
                        break;
                    }
                }
            }
        }
        updates.addAll(temp);
        Log.i(TAG, "查到需要更新的：" + updates.toString());
        return Observable.just(updates);
    }

    /**
     * 下载并解压文件
     */
    boolean downloadAndUnpack(H5ModuleUpdateEntity entity) {
        // 订阅回调中的结果写入数组
        final boolean[] result = new boolean[1];
        Log.i(TAG, "准备下载H5模块包" + entity.getName());
        // Paths are plain concatenations with the module name, so a name containing .. could point
        // elsewhere; the check below returns false for any path outside the two directories.
        String zipFilePath = H5ModulePaths.DOWNLOAD_DIR + entity.getName();
        File unzipFileFolder = new File(H5ModulePaths.UNZIP_DIR + entity.getName());
        File file = new File(zipFilePath);
        if (!isInsideDir(H5ModulePaths.DOWNLOAD_DIR, file) || !isInsideDir(H5ModulePaths.UNZIP_DIR, unzipFileFolder)) {
            Log.w(TAG, "H5模块名称无效：" + entity.getName());
            return false;
        }
        // result[0] gets the download result only if the Observable emits before subscribe
        // returns, and the updateModule callback below overwrites it.
        repository.downloadModule(entity.getUrl(), entity.getMd5(), zipFilePath).subscribe(new ResultSubscriber( this, result));
        // Extraction runs only when no folder exists yet and the archive is present. An existing
        // folder is kept as is, and the archive stays on disk, where H5ModuleUnpackUseCase can
        // match it later.
        if (!unzipFileFolder.exists() && file.exists()) {
            FileUtils.createDirectory(unzipFileFolder.getAbsolutePath(), false);
            //解压
            try {
                Log.i(TAG, "准备解压" + entity.getName());
                ZipUtils.unzip(file.getAbsolutePath(), unzipFileFolder.getAbsolutePath());
                file.delete();
                Log.i(TAG, "解压成功" + entity.getName());
                entity.setIsUnpacked(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The module record is updated whether or not extraction succeeded, carrying any unpacked
        // flag set above; this emission decides the returned value.
        repository.updateModule(entity).subscribe(BooleanResultAction.create(result));
        if (result[0]) {
            Log.i(TAG, "更新H5模块配置" + entity.getName() + "成功!");
        } else {
            Log.w(TAG, "更新H5模块配置" + entity.getName() + "失败！");
        }
        return result[0];
    }

    static void setResult(boolean[] result, Boolean isSuccess) {
        result[0] = isSuccess.booleanValue();
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. The added
     * trailing separator rules out siblings that share a prefix: with base /d/dl, the target
     * /d/dl2/x fails because it does not start with /d/dl/. Any IOException counts as outside.
     */
    private static boolean isInsideDir(String baseDir, File target) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }


}
