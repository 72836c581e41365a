#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aar/{main,test}: its classes
   go to target/classes (test-only AARs to target/test-classes), its res/ is copied with the few
   rewrites Debian's aapt 1 needs for resources written for aapt2.
2. Links src/main/res, src/main/assets and the libraries' res with aapt into target/resources.ap_
   and writes the libraries' R classes. The app's R classes are the committed R.java files: a
   generated values/public.xml pins every resource they name (and that exists) to their ids.
3. Lays the app sources that the build compiles (all but build/excluded-sources.txt) as links
   under target/app-src.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
T = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src/main/res')
ASSETS = os.path.join(BASE, 'src/main/assets')
JAVA = os.path.join(BASE, 'src/main/java')
# aapt2 sorts types by name; the committed R.java files follow that order.
TYPE_ORDER = ['anim', 'animator', 'array', 'attr', 'bool', 'color', 'dimen', 'drawable', 'id',
              'integer', 'interpolator', 'layout', 'menu', 'mipmap', 'plurals', 'raw', 'string',
              'style', 'transition', 'xml']


def unpack(aar, classes_dir, res_root):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        jars = [n for n in names if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
        for j in jars:
            tmp = os.path.join(T, 'aar-tmp.jar')
            with open(tmp, 'wb') as f:
                f.write(z.read(j))
            with zipfile.ZipFile(tmp) as cj:
                for n in cj.namelist():
                    # Kotlin finds top-level functions through META-INF/*.kotlin_module
                    if n.endswith('.class') and not n.startswith('META-INF/'):
                        q = os.path.join(classes_dir, n)
                        os.makedirs(os.path.dirname(q), exist_ok=True)
                        with open(q, 'wb') as f:
                            f.write(jetify(cj.read(n)))
                    elif n.endswith('.kotlin_module'):
                        cj.extract(n, classes_dir)
            os.remove(tmp)
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res:
            return None
        out = os.path.join(res_root, name)
        shutil.rmtree(out, ignore_errors=True)
        for n in res:
            z.extract(n, out)
    rewrite_res(os.path.join(out, 'res'))
    return pkg, os.path.join(out, 'res')


# What Android's jetifier does for a library built on the old support library (SmartRefreshLayout):
# the support class names it refers to become their AndroidX names.
JETIFIER = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]


def jetify(data):
    """Renames support classes in a class file's constant pool (only its Utf8 entries change)."""
    if b'android/support/' not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    i, k = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while k < count:
        tag = data[i]
        if tag == 1:
            n = int.from_bytes(data[i + 1:i + 3], 'big')
            s = data[i + 3:i + 3 + n]
            for old, new in JETIFIER:
                s = s.replace(old.encode(), new.encode())
            out += bytes([1]) + len(s).to_bytes(2, 'big') + s
            i += 3 + n
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        k += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def rewrite_res(res):
    refs = set()
    for d, _, files in os.walk(res):
        for fn in files:
            if not fn.endswith('.xml'):
                continue
            p = os.path.join(d, fn)
            s = open(p, encoding='utf-8').read()
            o = s
            s = re.sub(r'<id\s+name=', '<item type="id" name=', s)
            if '<declare-styleable' in s:
                s = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', s)
                s = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', s)
            refs.update(re.findall(r'@id/([A-Za-z0-9_.]+)', s))
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)
    fwd = sorted(refs)  # aapt 1 wants an id defined before a layout names it with @id
    if fwd:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'zz_forward_ids.xml'), 'w') as f:
            f.write('<resources>\n' + ''.join('  <item type="id" name="%s"/>\n' % i for i in fwd) + '</resources>\n')


def committed_ids():
    ids = {}
    for d, _, files in os.walk(JAVA):
        if 'R.java' in files:
            t = None
            for line in open(os.path.join(d, 'R.java'), encoding='utf-8'):
                m = re.search(r'static final class (\w+)', line)
                if m:
                    t = m.group(1)
                m = re.search(r'public static int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
                if m and t != 'styleable':
                    ids[(t, m.group(1))] = int(m.group(2), 0)
    return ids


def aapt(res_dirs, pkgs, gen, ap, symbols=None):
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-M', MANIFEST,
           '-I', FRAMEWORK, '-J', gen, '-F', ap, '--custom-package', pkgs[0],
           '--extra-packages', ':'.join(pkgs[1:])]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    os.makedirs(gen, exist_ok=True)
    if symbols:
        cmd += ['--output-text-symbols', symbols]
    for r in res_dirs:
        cmd += ['-S', r]
    subprocess.run(cmd, check=True)


def public_xml(symbols_file, out):
    defined = {}
    for line in open(symbols_file):
        parts = line.split()
        if parts[0] == 'int' and parts[1] != 'styleable':
            defined.setdefault(parts[1], []).append(parts[2])
    want = committed_ids()
    used_types = {}
    entries = []
    for (t, n), v in sorted(want.items(), key=lambda kv: kv[1]):
        if t == 'anim' or n not in defined.get(t, ()):
            continue  # aapt 1 keeps type 0x01 for attr: the two R.anim ids can't be pinned
        used_types[t] = (v >> 16) & 0xff
        entries.append((t, n, v))
    # every other type gets a fixed type id too, so that none takes 0x01
    taken = set(used_types.values())
    spare = 0x15
    for t in sorted(defined):
        if t in used_types:
            continue
        tid = TYPE_ORDER.index(t) + 1 if t in TYPE_ORDER else None
        if tid is None or tid == 1 or tid in taken:
            tid = spare
            spare += 1
        taken.add(tid)
        entries.append((t, sorted(defined[t])[0], 0x7f000000 | (tid << 16)))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w') as f:
        f.write('<resources>\n')
        for t, n, v in entries:
            f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (t, n, v))
        # ids defined only by @+id in a layout do not count for <public>
        f.write(''.join('  <item type="id" name="%s"/>\n' % n for t, n, _ in entries if t == 'id'))
        f.write('</resources>\n')


def app_sources():
    excluded = set()
    lst = os.path.join(BASE, 'build/excluded-sources.txt')
    if os.path.exists(lst):
        excluded = {l.strip() for l in open(lst) if l.strip() and not l.startswith('#')}
    out = os.path.join(T, 'app-src')
    shutil.rmtree(out, ignore_errors=True)
    for d, _, files in os.walk(JAVA):
        for fn in files:
            p = os.path.join(d, fn)
            rel = os.path.relpath(p, JAVA)
            if rel in excluded:
                continue
            q = os.path.join(out, rel)
            os.makedirs(os.path.dirname(q), exist_ok=True)
            os.symlink(p, q)


def main():
    classes, test_classes = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
    res_root = os.path.join(T, 'aar-res')
    main_aars = sorted(os.listdir(os.path.join(T, 'aar/main')))
    libs = []
    for a in main_aars:
        r = unpack(os.path.join(T, 'aar/main', a), classes, res_root)
        if r:
            libs.append(r)
    for a in sorted(os.listdir(os.path.join(T, 'aar/test'))):
        if a not in main_aars:
            r = unpack(os.path.join(T, 'aar/test', a), test_classes, res_root)
            if r:
                libs.append(r)
    pkgs = sorted({p for p, _ in libs})
    gen = os.path.join(T, 'generated-sources/aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    ap = os.path.join(T, 'resources.ap_')
    pub_res = os.path.join(T, 'generated-res')
    shutil.rmtree(pub_res, ignore_errors=True)
    res_dirs = [APP_RES] + [r for _, r in libs]
    aapt(res_dirs, pkgs, os.path.join(T, 'aapt-pass1'), ap, T)
    public_xml(os.path.join(T, 'R.txt'), os.path.join(pub_res, 'values/public.xml'))
    aapt([pub_res] + res_dirs, pkgs, gen, ap)
    app_sources()


if __name__ == '__main__':
    main()
