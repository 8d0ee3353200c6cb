#!/usr/bin/env python3
"""The Android steps that Maven has no plugin for, run by the build (exec-maven-plugin, generate-sources).

1. Links src/main/java, less the files named in tools/out-of-build.txt, into target/sources-in:
   the sources that Maven compiles. `all-files` links every file (the whole-tree compile).
2. Unpacks the AARs that copy-dependencies left in target/aar: their classes.jar and libs/*.jar
   into target/classes (on the compile and test class path), their res/ made readable for aapt v1.
3. Links the app's res/ with the libraries' res/ with Debian's aapt against framework-res.apk:
   target/resources.ap_ and the R classes of the app and of every library package.
4. Writes Robolectric's com/android/tools/test_config.properties into target/test-classes.
"""
import fnmatch
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.ralsarex.coachboard'


def link_sources(everything):
    patterns = []
    if not everything:
        with open(os.path.join(ROOT, 'tools/out-of-build.txt')) as f:
            patterns = [line.split('#')[0].strip() for line in f]
        patterns = [p for p in patterns if p]
    out = os.path.join(T, 'sources-in')
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, files in os.walk(SRC):
        for name in files:
            path = os.path.relpath(os.path.join(dirpath, name), SRC)
            if not name.endswith(('.java', '.kt')) or any(fnmatch.fnmatch(path, p) for p in patterns):
                continue
            dest = os.path.join(out, path)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            os.symlink(os.path.join(SRC, path), dest)


def fix_values(text):
    """aapt2-only syntax in library values files, written the way aapt v1 reads it."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def unpack_aars():
    aar_dir = os.path.join(T, 'aar')
    aars = sorted(glob.glob(os.path.join(aar_dir, '*.aar')))
    x_dir = os.path.join(T, 'aar-x')
    shutil.rmtree(x_dir, ignore_errors=True)
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(x_dir, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs/*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as j:
                    members = [m for m in j.namelist()
                               if not m.startswith('META-INF/') and not m.endswith('module-info.class')]
                    j.extractall(classes, members)
        res = os.path.join(dest, 'res')
        manifest = os.path.join(dest, 'AndroidManifest.xml')
        package = None
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            package = m.group(1) if m else None
        rtxt = os.path.join(dest, 'R.txt')
        has_res = os.path.isdir(res) and any(os.scandir(res))
        if package and (has_res or (os.path.exists(rtxt) and os.path.getsize(rtxt) > 0)):
            libs.append((package, res if has_res else None))
    # aapt2-only syntax: values fixes, macros inlined, "@id/x" before its "@+id/x"
    macros = {}
    for _, res in libs:
        if not res:
            continue
        for path in glob.glob(os.path.join(res, 'values*/*.xml')):
            text = open(path, encoding='utf-8').read()
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                macros[m.group(1)] = m.group(2).strip()
    for _, res in libs:
        if not res:
            continue
        for path in glob.glob(os.path.join(res, '*/*.xml')):
            text = open(path, encoding='utf-8').read()
            new = text
            if os.path.basename(os.path.dirname(path)).startswith('values'):
                new = fix_values(new)
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
            else:
                new = new.replace('"@id/', '"@+id/')
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)
    return libs


def aapt(args):
    run = subprocess.run(['aapt'] + args, capture_output=True, text=True)
    if run.returncode != 0:
        sys.stderr.write(run.stdout + run.stderr)
        sys.exit('aapt failed')


def link_resources(libs):
    # android:attr/lStar (API 31) is named by androidx.core, absent from the API 29 framework-res.apk:
    # a second -I apk declares it with its real id.
    lstar = os.path.join(T, 'lstar')
    os.makedirs(os.path.join(lstar, 'res/values'), exist_ok=True)
    with open(os.path.join(lstar, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(lstar, 'res/values/attrs.xml'), 'w') as f:
        f.write('<resources><attr name="lStar" format="float"/>'
                '<public type="attr" name="lStar" id="0x01010647"/></resources>\n')
    aapt(['package', '-f', '-x', '-M', os.path.join(lstar, 'AndroidManifest.xml'),
          '-S', os.path.join(lstar, 'res'), '-F', os.path.join(lstar, 'lstar.apk')])
    r_dir = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    args = ['package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '--max-res-version', '30',
            '-M', MANIFEST, '-I', FRAMEWORK, '-I', os.path.join(lstar, 'lstar.apk')]
    if os.path.isdir(RES):
        args += ['-S', RES]
    for _, res in libs:
        if res:
            args += ['-S', res]
    if os.path.isdir(ASSETS):
        args += ['-A', ASSETS]
    packages = sorted({p for p, _ in libs} - {APP_PACKAGE})
    if packages:
        args += ['--extra-packages', ':'.join(packages)]
    args += ['-J', r_dir, '-F', os.path.join(T, 'resources.ap_')]
    aapt(args)


def write_test_config():
    d = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def stamp():
    """What the unpacking and the linking depend on: the AARs, the app's res/, assets and manifest."""
    h = hashlib.sha256()
    paths = sorted(glob.glob(os.path.join(T, 'aar/*.aar')) + [MANIFEST, __file__])
    for top in (RES, ASSETS):
        for dirpath, _, files in os.walk(top):
            paths += [os.path.join(dirpath, n) for n in files]
    for p in sorted(paths):
        if os.path.exists(p):
            st = os.stat(p)
            h.update(('%s %d %d\n' % (p, st.st_size, st.st_mtime_ns)).encode())
    return h.hexdigest()


def main():
    link_sources('all-files' in sys.argv)
    stamp_file = os.path.join(T, 'android-prep.stamp')
    now = stamp()
    if not (os.path.exists(stamp_file) and open(stamp_file).read() == now
            and os.path.exists(os.path.join(T, 'resources.ap_'))
            and os.path.isdir(os.path.join(T, 'generated-sources/r'))):
        link_resources(unpack_aars())
        with open(stamp_file, 'w') as f:
            f.write(now)
    write_test_config()


if __name__ == '__main__':
    main()
