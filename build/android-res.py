#!/usr/bin/env python3
"""Android resource step of the Maven build (no Android Gradle plugin here).

Unpacks the .aar libraries that maven-dependency-plugin copied to <build>/aars: their classes go
into <build>/classes (the first entry of every compile and test classpath), their res/ is copied
and rewritten so that Debian's aapt reads it. Then one aapt run over src/main/res and the
libraries' res writes R.java for the app and each library package, and the resource APK, and
com/android/tools/test_config.properties tells Robolectric where they are.

usage: android-res.py <project dir> <build dir>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# the app's own further R classes, named by its code (com.valmerex.core.common.resources.R is checked in)
APP_EXTRA_PACKAGES = ['com.valmerex.core.compose.ui', 'com.valmerex.feature.instructions.impl']

project, build = sys.argv[1], sys.argv[2]
classes, libs, gen = f'{build}/classes', f'{build}/aar-libs', f'{build}/generated-sources/r'
manifest, app_res = f'{project}/src/main/AndroidManifest.xml', f'{project}/src/main/res'
resources_apk = f'{build}/resources.ap_'


def newer_than_output(paths):
    if not os.path.exists(resources_apk):
        return True
    stamp = os.path.getmtime(resources_apk)
    for top in paths:
        for root, _, files in os.walk(top):
            if any(os.path.getmtime(os.path.join(root, f)) > stamp for f in files):
                return True
    return os.path.getmtime(manifest) > stamp or os.path.getmtime(__file__) > stamp


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if name in seen and a.group(0).endswith('/>'):
                return ''
            seen.add(name)
            return re.sub(r'\s+format="[^"]*"', '', a.group(0)) if name.startswith('android:') else a.group(0)
        return re.sub(r'<attr\b[^>]*>', attr, m.group(0))
    return re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)


def copy_res(src, dst):
    for folder in os.listdir(src):
        api = re.search(r'-v(\d+)(-|$)', folder)
        if api and int(api.group(1)) >= 30:
            continue
        for path in glob.glob(f'{src}/{folder}/*'):
            os.makedirs(f'{dst}/{folder}', exist_ok=True)
            target = f'{dst}/{folder}/{os.path.basename(path)}'
            if path.endswith('.xml') and (folder.startswith('values') or folder.startswith('layout')):
                text = open(path, encoding='utf-8').read()
                text = rewrite_values(text) if folder.startswith('values') else text.replace('"@id/', '"@+id/')
                open(target, 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(path, target)


if not newer_than_output([app_res, f'{build}/aars']):
    sys.exit(0)

shutil.rmtree(libs, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
res_dirs, packages = [], []
for aar in sorted(glob.glob(f'{build}/aars/*.aar')):
    name = os.path.basename(aar)[:-4]
    unpacked = f'{libs}/{name}'
    with zipfile.ZipFile(aar) as z:
        z.extractall(unpacked)
    for jar in [f'{unpacked}/classes.jar'] + glob.glob(f'{unpacked}/libs/*.jar'):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if not member.startswith('META-INF/') or member.endswith('.kotlin_module'):
                        z.extract(member, classes)
    package = re.search(r'package="([^"]+)"', open(f'{unpacked}/AndroidManifest.xml', encoding='utf-8').read())
    if os.path.isdir(f'{unpacked}/res') and os.listdir(f'{unpacked}/res'):
        copy_res(f'{unpacked}/res', f'{unpacked}/res-aapt')
        res_dirs.append(f'{unpacked}/res-aapt')
        if package and package.group(1) not in packages:
            packages.append(package.group(1))

shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-S', app_res]
for res in res_dirs:
    command += ['-S', res]
command += ['-I', FRAMEWORK, '-J', gen, '-F', resources_apk,
            '--extra-packages', ':'.join(packages + APP_EXTRA_PACKAGES)]
subprocess.run(command, check=True)

os.makedirs(f'{classes}/com/android/tools', exist_ok=True)
with open(f'{classes}/com/android/tools/test_config.properties', 'w') as f:
    f.write(f'android_resource_apk={os.path.abspath(resources_apk)}\n'
            f'android_merged_manifest={os.path.abspath(manifest)}\n'
            'android_custom_package=com.valmerex.app\n')
