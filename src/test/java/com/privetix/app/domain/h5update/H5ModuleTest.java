/*
 * Tests the H5 module lifecycle on disk against the seeded backend's discover_h5modules list.
 * start() runs the unpack use case and then the update use case, as an app start would. Each runs
 * through run(), which waits for its subscriber to finish. Module records are read back through
 * local(), which blocks on the repository's list, and files through index() and the download
 * folder. serverModule() edits the backend's entry before a start, so a test can alter a checksum
 * or add modules.
 */
package com.privetix.app.domain.h5update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.privetix.android.R;
import com.privetix.android.activity.DiscoverTabTest;
import com.privetix.app.data.executor.BackgroundExecutor;
import com.privetix.app.data.local.h5module.H5ModulePaths;
import com.privetix.app.data.repository.H5ModuleDataRepository;
import com.privetix.app.domain.entity.H5ModuleUpdateEntity;
import com.privetix.app.view.activity.H5ModuleActivity;
import com.privetix.app.view.fragment.WebPageFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.Backend;
import rx.Subscriber;
import support.AppTest;

/** The H5 modules unpacked on a first start, updated from the server, and shown. */
public class H5ModuleTest extends AppTest {
    /**
     * The md5 recorded for the module packaged with the app; any other md5 in the repository means
     * a downloaded package has been recorded.
     */
    private static final String BUNDLED_MD5 = "6bae14c001825eac84a3eeecff7600fb";
    private Application app;
    private H5ModuleDataRepository repository;

    @Before
    public void setUp() {
        // work a previous test's start left on the background thread ends first
        final boolean[] idle = new boolean[1];
        // The flag is only set once the executor reaches this task, so the wait holds setUp until
        // then.
        new BackgroundExecutor().execute(() -> idle[0] = true);
        waitUntil(() -> idle[0]);
        app = RuntimeEnvironment.getApplication();
        repository = new H5ModuleDataRepository(app);
    }

    /** Runs a use case as the app's start does and waits until it has finished. */
    private void run(UpdateUseCase useCase) {
        final boolean[] done = new boolean[1];
        // onError sets done before throwing, so the wait below still ends when the use case fails.
        useCase.setSubscriber(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                done[0] = true;
            }

            @Override
            public void onError(Throwable e) {
                done[0] = true;
                throw new AssertionError(e);
            }

            @Override
            public void onNext(Object o) {
            }
        }).execute();
        // The use case's work may finish after execute returns, hence the poll for completion or
        // error.
        waitUntil(() -> done[0]);
    }

    private void start() {
        // Unpack runs before update, so a package downloaded in one start is unpacked by the next.
        run(new H5ModuleUnpackUseCase(app, repository));
        run(new H5ModuleUpdateUseCase(app, repository));
    }

    /** The page a module opens with: index.html in its unpacked folder. */
    private static File index(String module) {
        return new File(H5ModulePaths.UNZIP_DIR + module, "index.html");
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private H5ModuleUpdateEntity local(String name) {
        // Blocks on the repository's observable and scans it by name; returns null when the module
        // has no record.
        List<H5ModuleUpdateEntity> list = repository.getUpdateEntityList().toBlocking().single();
        for (H5ModuleUpdateEntity e : list) {
            if (e.getName().equals(name)) {
                return e;
            }
        }
        return null;
    }

    private JsonObject serverModule(String name) {
        // The entry from the backend store is returned itself, so edits made to it change what the
        // next update request is served.
        for (int i = 0; i < Backend.store.array("discover_h5modules").size(); i++) {
            JsonObject m = Backend.store.array("discover_h5modules").get(i).getAsJsonObject();
            if (m.get("name").getAsString().equals(name)) {
                return m;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void firstStartUnpacksBundledModuleThenNewerOneIsDownloadedAndUnpackedOnNextStart() throws Exception {
        // There is no record before the first start.
        assertEquals(null, local("demo"));
        DiscoverTabTest.startOnDiscoverTab();
        // the newer package is downloaded, checked and recorded, waiting for the next start
        waitUntil(() -> local("demo") != null && !local("demo").getMd5().equals(BUNDLED_MD5));
        // The folder still holds the bundled version 1 while the new package waits in the download
        // folder, not yet unpacked.
        File index = index("demo");
        assertTrue(read(index).contains("version 1"));
        assertTrue(new File(H5ModulePaths.DOWNLOAD_DIR + "demo").isFile());
        assertFalse(local("demo").isUnpacked());

        // the next start
        start();
        // The second start unpacks the waiting package: version 2 is in place, the record is
        // marked unpacked and the download is removed.
        assertTrue(read(index).contains("version 2"));
        assertTrue(local("demo").isUnpacked());
        assertFalse(new File(H5ModulePaths.DOWNLOAD_DIR + "demo").exists());

        // The unpacked index page is opened in H5ModuleActivity by its file URL, and the
        // fragment's WebView must have loaded exactly that URL.
        Intent intent = new Intent(app, H5ModuleActivity.class)
                .putExtra("baseUrl", "file://" + index.getAbsolutePath()).putExtra("type", "loading");
        ActivityController<H5ModuleActivity> controller = Robolectric.buildActivity(H5ModuleActivity.class, intent).setup();
        WebPageFragment page = (WebPageFragment) controller.get().getSupportFragmentManager().findFragmentByTag("H5ModuleFragment");
        WebView webView = (WebView) page.getView().findViewById(R.id.web_view);
        assertEquals("file://" + index.getAbsolutePath(), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void packageWithWrongMd5IsRejectedAndModuleKept() throws Exception {
        // With the server's md5 no longer matching its package, the download is deleted instead of
        // recorded, and the repository keeps the bundled md5.
        serverModule("demo").addProperty("md5", "00000000000000000000000000000000");
        start();
        assertFalse(new File(H5ModulePaths.DOWNLOAD_DIR + "demo").exists());
        assertEquals(BUNDLED_MD5, local("demo").getMd5());
        // A second start finds nothing waiting, so version 1 stays in place.
        start();
        assertTrue(read(index("demo")).contains("version 1"));
    }

    @Test
    public void newModuleIsUnpackedAtOnceAndNameLeavingTheFolderIsRefused() throws Exception {
        // Two copies of the demo entry are added: one under a new name, and one whose name climbs
        // out of the unpack folder.
        JsonObject news = serverModule("demo").deepCopy();
        news.addProperty("name", "news");
        Backend.store.array("discover_h5modules").add(news);
        JsonObject evil = serverModule("demo").deepCopy();
        evil.addProperty("name", "../evil");
        Backend.store.array("discover_h5modules").add(evil);
        // A module with no local copy is unpacked in the same start that downloads it, so news has
        // version 2 at once; the climbing name gets no record and no folder under the root.
        start();
        assertTrue(read(index("news")).contains("version 2"));
        assertTrue(local("news").isUnpacked());
        assertEquals(null, local("../evil"));
        assertFalse(new File(H5ModulePaths.ROOT_DIR + "evil").exists());
    }
}
