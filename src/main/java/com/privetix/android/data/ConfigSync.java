package com.privetix.android.data;

import android.content.Context;

import com.privetix.app.data.repository.H5ModuleDataRepository;
import com.privetix.app.domain.h5update.H5ModuleUnpackUseCase;
import com.privetix.app.domain.h5update.H5ModuleUpdateUseCase;
import com.privetix.app.domain.repository.H5ModuleRepository;

/**
 * Brings the app's H5 modules in line at the start: on a first start (or after an update) the
 * modules bundled in assets are unpacked, then the server's module list is checked and newer
 * modules are downloaded.
 */
public class ConfigSync {

    public static void start(Context context) {
        H5ModuleRepository repository = new H5ModuleDataRepository(context.getApplicationContext());
        new H5ModuleUnpackUseCase(context, repository).execute();
        new H5ModuleUpdateUseCase(context.getApplicationContext(), repository).execute();
    }
}
