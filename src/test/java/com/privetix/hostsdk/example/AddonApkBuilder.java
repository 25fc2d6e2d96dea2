/*
 * Assembles an add-on APK and a zip that carries it under assets/plugins/, for tests that load it.
 * build writes the manifest and has aapt package it into a manifest-only APK. It then copies that
 * APK's entries and the listed class files into hello.apk, makes a keystore on first use, signs
 * with jarsigner and wraps the signed APK. addClasses and collect find the class files on the test
 * class path. run executes the external tools and fails with their output on a non-zero exit, and
 * build turns any I/O or interrupt failure into an IllegalStateException.
 */
package com.privetix.hostsdk.example;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Builds the example add-on, hello.apk, as the example's build would: aapt compiles its manifest,
 * its classes go into the APK (as .class files, which the DexClassLoader stand-in reads in place of
 * classes.dex), the JDK's jarsigner signs it, and it is put in a host asset pack (assets/plugins/).
 * Its classes: com.privetix.addonsdk (its Dispatcher and activities), the protocol classes it shares
 * with hosts (com.privetix.protocols), and the example's GreetingEvent.
 */
public class AddonApkBuilder {
    /**
     * One activity is declared, and its class must be among those packed from CLASSES.
     */
    static final String MANIFEST = "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\"\n"
            + "    package=\"com.privetix.example.addon\" android:versionCode=\"1\" android:versionName=\"1.0\">\n"
            + "  <application android:label=\"Hello add-on\">\n"
            + "    <activity android:name=\"com.privetix.addonsdk.HelloActivity\" />\n"
            + "  </application>\n</manifest>\n";
    /**
     * Entries ending in / take a whole package folder with its subfolders; the entry without a
     * slash takes one class and its nested classes.
     */
    static final String[] CLASSES = { "com/privetix/addonsdk/", "com/privetix/protocols/",
            "com/privetix/hostsdk/example/GreetingEvent" };

    /** Builds into dir and returns the asset pack that holds assets/plugins/hello.apk. */
    public static File build(File dir) {
        try {
            dir.mkdirs();
            File manifest = new File(dir, "AndroidManifest.xml");
            Files.write(manifest.toPath(), MANIFEST.getBytes(StandardCharsets.UTF_8));
            File bare = new File(dir, "manifest-only.apk");
            // aapt links the manifest against the framework resources at that fixed path; its
            // output holds only the compiled manifest.
            run("aapt", "package", "-f", "-M", manifest.getPath(), "-F", bare.getPath(),
                    "-I", "/usr/share/android-framework-res/framework-res.apk");
            File apk = new File(dir, "hello.apk");
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(apk));
                    ZipFile in = new ZipFile(bare)) {
                // Entries are re-created by name only, so the copies are written with the output
                // stream's default compression, not the source's settings.
                for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements();) {
                    ZipEntry entry = e.nextElement();
                    out.putNextEntry(new ZipEntry(entry.getName()));
                    copy(in.getInputStream(entry), out);
                }
                // Shared across prefixes so a class reached twice is written once; a duplicate
                // entry name would make ZipOutputStream throw.
                Set<String> added = new HashSet<String>();
                for (String prefix : CLASSES) {
                    addClasses(out, prefix, added);
                }
            }
            File keystore = new File(dir, "addon.keystore");
            // The keystore stays in dir and is reused, so the key pair is only generated the first
            // time build runs in that directory.
            if (!keystore.exists()) {
                run(tool("keytool"), "-genkeypair", "-keystore", keystore.getPath(), "-storepass", "example",
                        "-keypass", "example", "-alias", "addon", "-keyalg", "RSA", "-dname", "CN=Example add-on",
                        "-validity", "3650");
            }
            // Signing comes after the zip is closed, because jarsigner rewrites hello.apk in
            // place.
            run(tool("jarsigner"), "-keystore", keystore.getPath(), "-storepass", "example", apk.getPath(), "addon");
            File pack = new File(dir, "host-assets.zip");
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(pack))) {
                out.putNextEntry(new ZipEntry("assets/plugins/hello.apk"));
                copy(new FileInputStream(apk), out);
            }
            // The returned pack holds only the signed APK, under assets/plugins/hello.apk.
            return pack;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("building the example add-on failed", e);
        }
    }

    /** Adds the class files under prefix (a package folder, or a class name without .class). */
    private static void addClasses(ZipOutputStream out, String prefix, Set<String> added) throws IOException {
        // For com/privetix/hostsdk/example/GreetingEvent, dir becomes
        // com/privetix/hostsdk/example/ and only GreetingEvent.class and GreetingEvent$….class
        // pass; for com/privetix/protocols/, every class below the folder passes.
        boolean folder = prefix.endsWith("/");
        String dir = folder ? prefix : prefix.substring(0, prefix.lastIndexOf('/') + 1);
        // Every class path root that holds the folder is searched; roots that are not plain files,
        // such as jars, are passed over.
        Enumeration<URL> roots = AddonApkBuilder.class.getClassLoader().getResources(dir);
        while (roots.hasMoreElements()) {
            URL root = roots.nextElement();
            if (!"file".equals(root.getProtocol())) {
                continue;
            }
            List<File> files = new ArrayList<File>();
            collect(new File(root.getPath()), folder, files);
            for (File f : files) {
                // The file's path relative to the root, appended to dir, gives its entry name.
                String name = dir + new File(root.getPath()).toURI().relativize(f.toURI()).getPath();
                // added.add returns false for a name already written, which skips the duplicate.
                if (name.endsWith(".class") && (folder || name.startsWith(prefix + ".") || name.startsWith(prefix + "$")) && added.add(name)) {
                    out.putNextEntry(new ZipEntry(name));
                    copy(new FileInputStream(f), out);
                }
            }
        }
    }

    /**
     * listFiles returns null for a missing or unreadable folder, which then adds nothing; sorting
     * keeps the entry order stable from run to run.
     */
    private static void collect(File dir, boolean deep, List<File> files) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File f : children) {
            if (f.isDirectory()) {
                // Without deep, only the folder's own files are taken, which is what a single
                // class needs.
                if (deep) {
                    collect(f, true, files);
                }
            } else {
                files.add(f);
            }
        }
    }

    /**
     * keytool and jarsigner come from the running JDK's bin folder, while aapt is looked up on the
     * PATH.
     */
    private static String tool(String name) {
        return new File(System.getProperty("java.home"), "bin/" + name).getPath();
    }

    private static void run(String... command) throws IOException, InterruptedException {
        // Errors are merged into the output, so the exception message carries whatever the tool
        // printed; the output is read fully before waitFor, so a full pipe cannot stall the
        // process.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException(String.join(" ", command) + " failed: " + output);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Only the input is closed after the copy; the output stays open for the next entry.
        try (InputStream input = in) {
            input.transferTo(out);
        }
    }
}
