#!/usr/bin/env python3
"""Build step for the Android side of the Maven build.

  android.py unpack <aars.txt> <target> [<classes>]: unpacks each AAR named in aars.txt (a class
  path, dependents first) into <target>/aars/<name>/ and its classes.jar and libs/*.jar into
  <classes> (<target>/classes by default), so that kotlinc, javac and Robolectric see the
  library classes.

  android.py resources <target>: links src/main/res (and src/main/assets) with each AAR's res (copied to
  <target>/res/ with the rewrites that Debian's aapt v1 needs) against the framework table in
  <target>/framework-res, giving <target>/resources.ap_, R for the app's packages and for each
  library in <target>/generated-sources/r, and Robolectric's test_config.properties.
"""
import io, os, re, shutil, subprocess, sys, zipfile

APP_RES = 'src/main/res'
APP_ASSETS = 'src/main/assets'
MANIFEST = 'src/main/AndroidManifest.xml'
# The manifest's package and the app's other packages that import R.
APP_PACKAGES = ['com.dalrarel.sbs', 'com.dalrarel.common.ui', 'com.dalrarel.common.domain']


def aar_dir(target, path):
    return os.path.join(target, 'aars', os.path.basename(path)[:-len('.aar')])


def aar_paths(target):
    return open(os.path.join(target, 'aars.txt')).read().strip().split(os.pathsep)


def unpack(aars_txt, target, classes=None):
    classes = classes or os.path.join(target, 'classes')
    for path in open(aars_txt).read().strip().split(os.pathsep):
        out = aar_dir(target, path)
        if os.path.isdir(out) and os.path.getmtime(out) >= os.path.getmtime(path):
            continue
        with zipfile.ZipFile(path) as aar:
            aar.extractall(out)
            for name in aar.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(aar.read(name))) as jar:
                        for entry in jar.namelist():
                            if not entry.endswith('/') and (not entry.startswith('META-INF/') or entry.endswith('.kotlin_module')):
                                jar.extract(entry, classes)


def newest(path):
    return max((os.path.getmtime(os.path.join(d, f)) for d, _, fs in os.walk(path) for f in fs),
               default=0)


def aapt_v1(text, values, macros):
    """The rewrites aapt v1 needs: no <macro>, no navigation type, ids and fractions as items."""
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    text = text.replace('@navigation/', '@transition/')
    if values:
        text = re.sub(r'<id( [^>]*?)/>', r'<item type="id"\1/>', text)
        text = re.sub(r'<id( [^>]*)>([^<]*)</id>', r'<item type="id"\1>\2</item>', text)
        text = re.sub(r'<dimen( [^>]*)>([^<]*%)</dimen>', r'<item type="dimen"\1>\2</item>', text)
        text = re.sub(r'<attr [^>]*name="android:[^>]*>',
                      lambda m: re.sub(r' format="[^"]*"', '', m.group(0)), text)
    else:
        text = re.sub(r'"@id/', '"@+id/', text)
    return text


def copy_res(src, out):
    """Copies a res folder to out with the aapt v1 rewrites; navigation/ becomes transition/."""
    shutil.rmtree(out, ignore_errors=True)
    macros = {}
    for d in os.listdir(src):
        for f in os.listdir(os.path.join(src, d)) if d.startswith('values') else []:
            text = open(os.path.join(src, d, f), encoding='utf-8').read()
            macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for d in sorted(os.listdir(src)):
        dest = os.path.join(out, re.sub(r'^navigation', 'transition', d))
        os.makedirs(dest)
        for f in os.listdir(os.path.join(src, d)):
            if f.endswith('.xml'):
                text = open(os.path.join(src, d, f), encoding='utf-8').read()
                open(os.path.join(dest, f), 'w', encoding='utf-8').write(
                    aapt_v1(text, d.startswith('values'), macros))
            else:
                shutil.copy(os.path.join(src, d, f), dest)


def symbols(path):
    """R.txt as {(type, name): (java type, value)}; aapt v1 links the graphs as transitions."""
    table = {}
    for line in open(path):
        jtype, rtype, name, value = line.rstrip('\n').split(' ', 3)
        table[('navigation' if rtype == 'transition' else rtype, name)] = (jtype, value)
    return table


def write_r(gen, package, names, table):
    """An R class for package: the given names, with their values in aapt's table."""
    classes = {}
    for rtype, name in dict.fromkeys(names):
        if (rtype, name) in table:
            jtype, value = table[(rtype, name)]
            classes.setdefault(rtype, []).append(
                '    public static %s %s = %s;\n' % (jtype, name, value))
    out = os.path.join(gen, *package.split('.'))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, 'R.java'), 'w') as r:
        r.write('package %s;\n\npublic final class R {\n' % package)
        for rtype, fields in sorted(classes.items()):
            r.write('  public static final class %s {\n%s  }\n' % (rtype, ''.join(fields)))
        r.write('}\n')


def resources(target):
    apk = os.path.join(target, 'resources.ap_')
    gen = os.path.join(target, 'generated-sources', 'r')
    aars = [d for d in map(lambda p: aar_dir(target, p), aar_paths(target))
            if os.path.isdir(os.path.join(d, 'res'))]
    inputs = [os.path.getmtime(p) for p in (MANIFEST, os.path.join(target, 'aars.txt'), __file__)]
    if os.path.exists(apk) and os.path.getmtime(apk) >= max(inputs + [newest(APP_RES), newest(APP_ASSETS)]):
        return
    work = os.path.join(target, 'res')
    copy_res(APP_RES, os.path.join(work, 'app'))
    for d in aars:
        out = os.path.join(work, os.path.basename(d))
        if not os.path.isdir(out) or os.path.getmtime(out) < max(os.path.getmtime(d), inputs[2]):
            copy_res(os.path.join(d, 'res'), out)
    command = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', MANIFEST,
               '-I', os.path.join(target, 'framework-res'), '-F', apk,
               # aapt writes R.txt only beside an R.java; that one is left unused in <target>/aapt
               '-J', os.path.join(target, 'aapt'), '--output-text-symbols', target,
               '-A', APP_ASSETS, '-S', os.path.join(work, 'app')]
    for d in aars:
        command += ['-S', os.path.join(work, os.path.basename(d))]
    os.makedirs(os.path.join(target, 'aapt'), exist_ok=True)
    subprocess.run(command, check=True)
    # R from aapt's symbols: all of them for the app's packages, each library's own names for it.
    table = symbols(os.path.join(target, 'R.txt'))
    packages = {package: list(table) for package in APP_PACKAGES}
    for d in map(lambda p: aar_dir(target, p), aar_paths(target)):
        if os.path.exists(os.path.join(d, 'R.txt')):
            package = re.search(r'package="([^"]+)"',
                                open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
            packages.setdefault(package, []).extend(
                tuple(line.split(' ')[1:3]) for line in open(os.path.join(d, 'R.txt')) if line.strip())
    shutil.rmtree(gen, ignore_errors=True)
    for package, names in packages.items():
        write_r(gen, package, names, table)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as c:
        c.write('android_resource_apk=%s\nandroid_merged_manifest=%s\n'
                'android_custom_package=com.dalrarel.sbs\n'
                % (os.path.abspath(apk), os.path.abspath(MANIFEST)))
    os.utime(apk)


if __name__ == '__main__':
    {'unpack': unpack, 'resources': resources}[sys.argv[1]](*sys.argv[2:])
