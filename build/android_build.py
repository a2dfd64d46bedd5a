#!/usr/bin/env python3
"""The Android part of the Maven build (run by exec-maven-plugin at generate-sources).

Maven puts no AAR on a class path, so this script:
  1. unpacks each AAR that copy-dependencies left in target/aar/main (classes.jar, libs/*.jar)
     into target/classes, and those in target/aar/test into target/test-classes;
  2. compiles the AARs' res and src/main/res with aapt2 and links them, with src/main/assets,
     against Debian's framework-res.apk into target/resources.ap_ (what Robolectric loads);
     the ids of the hand-kept androidx.cardview.R and androidx.drawerlayout.R are pinned;
  3. writes R.java for the app and, from each AAR's R.txt, for each library package.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
WORK = os.path.join(TARGET, 'aar')
GEN = os.path.join(TARGET, 'generated-sources', 'r')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'lordafen.com.pv'
HAND_KEPT = ['androidx/cardview/R.java', 'androidx/drawerlayout/R.java']


def run(*cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd), result.stdout, result.stderr))


def unpack(aar_dir, classes_dir):
    """Extracts every AAR in aar_dir; returns their folders."""
    folders = []
    if not os.path.isdir(aar_dir):
        return folders
    os.makedirs(classes_dir, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        folder = os.path.join(WORK, 'exploded', name[:-4])
        shutil.rmtree(folder, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            aar.extractall(folder)
        jars = [os.path.join(folder, 'classes.jar')]
        libs = os.path.join(folder, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as classes:
                    for entry in classes.namelist():
                        if entry.endswith('.class'):
                            classes.extract(entry, classes_dir)
        folders.append(folder)
    return folders


def stable_ids(path):
    """Pins every id of the hand-kept R files, e.g. lordafen.com.pv:attr/elevation = 0x7f0301d5."""
    lines = set()
    for kept in HAND_KEPT:
        with open(os.path.join(BASE, 'src', 'main', 'java', kept)) as f:
            kind = None
            for line in f:
                m = re.search(r'static final class (\w+)', line)
                if m:
                    kind = m.group(1)
                    continue
                m = re.search(r'static final int (\w+) = (\d+);', line)
                if m and kind != 'styleable':
                    name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
                    lines.add('%s:%s/%s = 0x%08x' % (APP_PACKAGE, kind, name, int(m.group(2))))
    with open(path, 'w') as f:
        f.write('\n'.join(sorted(lines)) + '\n')


def symbols(path):
    """R.txt as {(type, name): (java type, value)}."""
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.split(' ', 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return table


def write_r(package, names, linked):
    by_type = {}
    for key in names:
        if key in linked:
            by_type.setdefault(key[0], []).append(key)
    out = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(by_type):
        out.append('  public static final class %s {' % kind)
        for key in sorted(by_type[kind]):
            java_type, value = linked[key]
            if java_type == 'int[]':
                value = '{ %s }' % value.strip('{} ')
            out.append('    public static %s %s = %s;' % (java_type, key[1], value))
        out.append('  }')
    out.append('}')
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w') as f:
        f.write('\n'.join(out) + '\n')


def main():
    main_aars = unpack(os.path.join(WORK, 'main'), os.path.join(TARGET, 'classes'))
    unpack(os.path.join(WORK, 'test'), os.path.join(TARGET, 'test-classes'))

    flat = os.path.join(WORK, 'flat')
    shutil.rmtree(flat, ignore_errors=True)
    os.makedirs(flat)
    inputs = []
    for folder in main_aars:
        res = os.path.join(folder, 'res')
        if os.path.isdir(res) and os.listdir(res):
            out = os.path.join(flat, os.path.basename(folder) + '.zip')
            run('aapt2', 'compile', '--dir', res, '-o', out)
            inputs.append(out)
    app = os.path.join(flat, 'app.zip')
    run('aapt2', 'compile', '--dir', os.path.join(BASE, 'src', 'main', 'res'), '-o', app)
    inputs.append(app)

    ids = os.path.join(WORK, 'stable-ids.txt')
    stable_ids(ids)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    r_txt = os.path.join(TARGET, 'R.txt')
    run('aapt2', 'link', '-I', FRAMEWORK,
        '--manifest', os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml'),
        '--auto-add-overlay', '-A', os.path.join(BASE, 'src', 'main', 'assets'),
        '--java', GEN, '--stable-ids', ids, '--emit-ids', os.path.join(WORK, 'emitted-ids.txt'),
        '--output-text-symbols', r_txt, '-o', os.path.join(TARGET, 'resources.ap_'), *inputs)

    linked = symbols(r_txt)
    packages = {}
    for folder in main_aars:
        manifest = os.path.join(folder, 'AndroidManifest.xml')
        lib_r = os.path.join(folder, 'R.txt')
        if not (os.path.isfile(manifest) and os.path.isfile(lib_r)):
            continue
        with open(manifest) as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        packages.setdefault(package, set()).update(symbols(lib_r))
    skip = {APP_PACKAGE} | {os.path.dirname(k).replace('/', '.') for k in HAND_KEPT}
    for package, names in packages.items():
        if package not in skip:
            write_r(package, names, linked)


if __name__ == '__main__':
    main()
