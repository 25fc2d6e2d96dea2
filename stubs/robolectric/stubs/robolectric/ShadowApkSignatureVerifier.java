/*
 * Stand-in for the part of the Android runtime that reads an APK's v1 (JAR) signature: the
 * framework does it through StrictJarFile's native code, which Robolectric lacks, so
 * PackageManager.getPackageArchiveInfo(..., GET_SIGNATURES) failed for every APK. This shadow
 * checks the signature with the JDK's JarFile instead: every entry outside META-INF/ must be signed,
 * all by the same certificates, and each must match its digest. Registered in
 * src/test/resources/robolectric.properties.
 */
package stubs.robolectric;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningDetails;
import android.content.pm.parsing.result.ParseInput;
import android.content.pm.parsing.result.ParseResult;
import android.util.apk.ApkSignatureVerifier;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStream;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

@Implements(ApkSignatureVerifier.class)
public class ShadowApkSignatureVerifier {

    /**
     * verifyFull is ignored here, so every entry outside META-INF/ is always read and checked;
     * Android's verifier checks only AndroidManifest.xml when verifyFull is false.
     */
    @Implementation
    protected static ParseResult<?> verifyV1Signature(ParseInput input, String apkPath, boolean verifyFull) {
        Certificate[] signers = null;
        try (JarFile jar = new JarFile(apkPath, true)) {
            byte[] buffer = new byte[8192];
            for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
                JarEntry entry = entries.nextElement();
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    while (in.read(buffer) > 0) {
                        // reading to the end checks the entry's digest
                    }
                }
                Certificate[] certs = entry.getCertificates();
                if (certs == null || certs.length == 0) {
                    return input.error(PackageManager.INSTALL_PARSE_FAILED_NO_CERTIFICATES,
                            "Package " + apkPath + " has no certificates at entry " + entry.getName());
                }
                if (signers == null) {
                    signers = certs;
                } else if (!Arrays.equals(signers, certs)) {
                    return input.error(PackageManager.INSTALL_PARSE_FAILED_INCONSISTENT_CERTIFICATES,
                            "Package " + apkPath + " has mismatched certificates at entry " + entry.getName());
                }
            }
            if (signers == null) {
                return input.error(PackageManager.INSTALL_PARSE_FAILED_NO_CERTIFICATES,
                        "Package " + apkPath + " has no signed entries");
            }
            Signature[] signatures = new Signature[signers.length];
            for (int i = 0; i < signers.length; i++) {
                signatures[i] = new Signature(signers[i].getEncoded());
            }
            SigningDetails details = new SigningDetails(signatures, SigningDetails.SignatureSchemeVersion.JAR);
            Map<Integer, byte[]> digests = new HashMap<Integer, byte[]>();
            Object withDigests = ReflectionHelpers.callConstructor(
                    Class.forName("android.util.apk.ApkSignatureVerifier$SigningDetailsWithDigests"),
                    ClassParameter.from(SigningDetails.class, details), ClassParameter.from(Map.class, digests));
            return input.success(withDigests);
        } catch (SecurityException e) {
            return input.error(PackageManager.INSTALL_PARSE_FAILED_CERTIFICATE_ENCODING,
                    "Failed to verify the signature of " + apkPath, e);
        } catch (Exception e) {
            return input.error(PackageManager.INSTALL_PARSE_FAILED_NO_CERTIFICATES,
                    "Failed to collect certificates from " + apkPath, e);
        }
    }
}
