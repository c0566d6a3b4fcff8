#!/usr/bin/env python3
"""Build step for the Android side of the Maven build.

  android.py unpack <aars.txt> <target>: unpacks each AAR named in aars.txt (a class path,
  dependents first) into <target>/aars/<name>/ and its classes.jar and libs/*.jar into
  <target>/classes, so that kotlinc, javac and Robolectric see the library classes.
"""
import io, os, sys, zipfile


def aar_dir(target, path):
    return os.path.join(target, 'aars', os.path.basename(path)[:-len('.aar')])


def unpack(aars_txt, target):
    classes = os.path.join(target, 'classes')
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


if __name__ == '__main__':
    {'unpack': unpack}[sys.argv[1]](*sys.argv[2:])
