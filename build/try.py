#!/usr/bin/env python3
"""Compiles the largest part of the tree that compiles and runs JUnit test classes on it, in a
private folder, without Maven: for working beside others in one checkout.

  python3 build/try.py OUT N [TestClass ...]

OUT: private folder. N: 2..250, this run's loopback address 127.0.0.N (the backend stand-in
listens there, so several runs can go at once). Test classes by fully qualified name; none just
compiles. Files that don't compile (and those that need them) are left out; they are listed in
OUT/excluded.txt with their first error. Needs one `mvn -q test-compile -DskipTests` or
`mvn -q generate-sources` first (libraries, target/cp*.txt).
"""
import os, re, subprocess, sys

B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.abspath(sys.argv[1]); n = int(sys.argv[2]); tests = sys.argv[3:]
os.makedirs(out, exist_ok=True)

def cp(scope):
    f = f'{B}/target/cp-{scope}.txt'
    if not os.path.exists(f):
        subprocess.run(['mvn', '-q', 'dependency:build-classpath', f'-Dmdep.outputFile={f}', f'-Dmdep.includeScope={scope}'], cwd=B, check=True, stdout=subprocess.DEVNULL)
    return open(f).read().strip()

# Resources: aapt into OUT.
subprocess.run(['rm', '-rf', f'{out}/r', f'{out}/classes', f'{out}/test-classes'])
for d in ('r', 'classes', 'test-classes', 'cfg/com/android/tools'):
    os.makedirs(f'{out}/{d}', exist_ok=True)
res = ['-S', f'{B}/src/main/res']; pk = []
aar = f'{B}/target/aar'
for d in sorted(os.listdir(aar)):
    p = f'{aar}/{d}'
    if os.path.isdir(f'{p}/res') and os.listdir(f'{p}/res'):
        res += ['-S', f'{p}/res']
        pk.append(re.search(r'package="([^"]+)"', open(f'{p}/AndroidManifest.xml').read()).group(1))
pk += ['com.privetix.android.lib.mvp', 'com.privetix.base']
assets = ['-A', f'{B}/src/main/assets'] if os.path.isdir(f'{B}/src/main/assets') else []
r = subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-F', f'{out}/resources.ap_', '-J', f'{out}/r',
                    '-M', f'{B}/src/main/AndroidManifest.xml'] + res + assets + ['--extra-packages', ':'.join(pk),
                    '-I', '/usr/share/android-framework-res/framework-res.apk'], capture_output=True, text=True)
if r.returncode:
    print('AAPT FAILED\n' + r.stderr); sys.exit(1)
m = f'{out}/r/com/privetix/android/lib/mvp'
open(f'{m}/AppResources.java', 'w').write(open(f'{m}/R.java').read().replace('public final class R {', 'public final class AppResources {'))

def sources(*roots):
    fs = []
    for root in roots:
        for d, _, names in os.walk(root):
            fs += [os.path.join(d, x) for x in names if x.endswith('.java')]
    return fs

def fixpoint(files, classpath, dest):
    excluded = {}
    while True:
        todo = [f for f in files if f not in excluded]
        open(f'{out}/files.txt', 'w').write('\n'.join(todo))
        subprocess.run(['rm', '-rf', dest]); os.makedirs(dest)
        r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-Xmaxerrs', '100000', '-proc:none', '-d', dest,
                            '-cp', classpath, f'@{out}/files.txt'], capture_output=True, text=True)
        bad = {}
        for line in r.stderr.splitlines():
            mm = re.match(r'^(/.*\.java):\d+: error: (.*)', line)
            if mm and mm.group(1) not in bad:
                bad[mm.group(1)] = mm.group(2)
        if r.returncode == 0 or not bad:
            return excluded, r.returncode == 0
        excluded.update(bad)

main_files = sources(f'{B}/src/main/java', f'{B}/stubs/src', f'{out}/r', f'{B}/target/generated-sources/apklib')
main_cp = f'{B}/target/aar-classes:' + cp('compile')
ex, ok = fixpoint(main_files, main_cp, f'{out}/classes')
test_cp = f'{out}/classes:{B}/target/aar-classes:{B}/target/aar-test-classes:{B}/src/test/resources:' + cp('test')
tex, tok = fixpoint(sources(f'{B}/src/test/java', f'{B}/stubs/robolectric'), test_cp, f'{out}/test-classes')
with open(f'{out}/excluded.txt', 'w') as f:
    for k, v in sorted(list(ex.items()) + list(tex.items())):
        f.write(f'{os.path.relpath(k, B)}\t{v}\n')
print(f'left out: {len(ex)} main and {len(tex)} test files (see {out}/excluded.txt)')
if not tests:
    sys.exit(0)
open(f'{out}/cfg/com/android/tools/test_config.properties', 'w').write(
    f'android_resource_apk={out}/resources.ap_\nandroid_merged_manifest={B}/src/main/AndroidManifest.xml\nandroid_custom_package=com.privetix.android\n')
hosts = f'{out}/hosts'
open(hosts, 'w').write(open(f'{B}/stubs/hosts').read().replace('127.0.0.1 ', f'127.0.0.{n} '))
rc = 0
for test in tests:  # one JVM per test class, as Maven runs them (the app keeps static state)
    r = subprocess.run(['java', '-Xmx2g', '-Drobolectric.usePreinstrumentedJars=false', f'-Djdk.net.hosts.file={hosts}',
                        f'-Djavax.net.ssl.trustStore={B}/stubs/backend-trust.p12', '-Djavax.net.ssl.trustStorePassword=backend',
                        f'-Dbackend.host=127.0.0.{n}', '-cp', f'{out}/test-classes:{out}/cfg:' + test_cp,
                        'org.junit.runner.JUnitCore', test], cwd=B)
    rc = rc or r.returncode
sys.exit(rc)
