#!/usr/bin/env python3
"""Android side of the Maven build (run in generate-sources from the project root).

1. Unzips each AAR that Maven copied to target/aars, and its classes.jar and libs/*.jar into
   target/classes, so that javac, kotlinc and the tests see them.
2. Links src/main/res and the AARs' res with Debian's aapt (v1) against framework-res.apk into
   target/resources.ap_, and writes the library R classes to target/generated-sources/r.
   The ids of the committed R.java files are pinned with a public.xml; a committed name that no
   resource defines gets a build-time filler that only reserves its id.
3. Fails when a committed R value differs from the linked table.
4. Writes Robolectric's test_config.properties.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
GEN = os.path.join(T, 'generated-sources/r')
AP = os.path.join(T, 'resources.ap_')
OWN_R_PACKAGES = ['com.norrora.module_measure']   # own packages whose R aapt generates
ANDROID_NS = '{http://schemas.android.com/apk/res/android}'
# type ids of the committed R classes; the other types get free slots (never 0x01, see NOTES)
TYPE_IDS = {'array': 0x03, 'attr': 0x04, 'color': 0x06, 'drawable': 0x08, 'id': 0x09,
            'layout': 0x0c, 'mipmap': 0x0f, 'raw': 0x11, 'string': 0x12, 'style': 0x13}


def unzip_aars():
    out = []
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(T, 'aars/**/*.aar'), recursive=True)):
        d = aar[:-4]
        if not os.path.isdir(d):
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs/*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                                continue
                            z.extract(n, classes)
        out.append(d)
    return out


def version_too_new(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return m is not None and int(m.group(1)) > 29


def fix_values(text, macros):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<macro name="[^"]*">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]*)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\b[^>]*name="android:[^"]*"[^>]*>',
                  lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
    text = re.sub(r'<attr name="android:lStar"[^>]*/>', '', text)
    text = re.sub(r'<dimen name="([^"]*)">(-?[0-9.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
    text = re.sub(r'<dimen name="([^"]*)">(-?[0-9.]+)</dimen>',
                  r'<item type="dimen" format="float" name="\1">\2</item>', text)
    # one attr once in each declare-styleable
    def dedupe(m):
        seen, lines = set(), []
        for a in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
            n = re.search(r'name="([^"]*)"', a).group(1)
            if n not in seen:
                seen.add(n)
                lines.append(a)
        return m.group(1) + '\n'.join(lines) + '</declare-styleable>'
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', dedupe, text, flags=re.S)


def rewrite_res(aar_dir):
    """AAR res as aapt v1 and an API-29 framework read it."""
    src = os.path.join(aar_dir, 'res')
    dst = aar_dir + '-res'
    if os.path.isdir(dst):
        return dst
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*/*.xml')):
        for n, v in re.findall(r'<macro name="([^"]*)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[n] = v.strip()
    for folder in os.listdir(src):
        if version_too_new(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if name.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
                if folder.startswith('values'):
                    text = fix_values(text, macros)
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copy(s, d)
    return dst


def committed_r():
    """{(type, field): value} of every committed R.java (styleable arrays left out)."""
    ids = {}
    for f in glob.glob(os.path.join(ROOT, 'src/main/java/**/R.java'), recursive=True):
        typ = None
        for line in open(f, encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                typ = m.group(1)
                continue
            m = re.match(r'\s*public static (?:final )?int (\w+) = (\d+);', line)
            if m and typ != 'styleable':
                ids[(typ, m.group(1))] = int(m.group(2))
    return ids


def defined(res_dirs):
    """{(type, field): real name} defined in the given res folders."""
    out = {}
    for res in res_dirs:
        for folder in os.listdir(res):
            typ = folder.split('-')[0]
            for name in os.listdir(os.path.join(res, folder)):
                path = os.path.join(res, folder, name)
                if typ != 'values':
                    base = name.split('.')[0]
                    out[(typ, base)] = base
                    if typ == 'layout' or (typ in ('drawable', 'menu', 'xml') and name.endswith('.xml')):
                        for i in re.findall(r'@\+?id/(\w+)', open(path, encoding='utf-8').read()):
                            out[('id', i)] = i
                    continue
                try:
                    root = ET.parse(path).getroot()
                except ET.ParseError as e:
                    sys.exit(f'{path}: {e}')
                for el in [e for top in root for e in ([top] + list(top) if top.tag == 'declare-styleable' else [top])]:
                    n = el.get('name')
                    if n is None or ':' in n:
                        continue
                    tag = el.tag
                    t = {'item': el.get('type'), 'string-array': 'array', 'integer-array': 'array',
                         'declare-styleable': None, 'eat-comment': None}.get(tag, tag)
                    if tag == 'attr' or t:
                        out[('attr' if tag == 'attr' else t, n.replace('.', '_'))] = n
    return out


def pins(ids, known, aar_res):
    """res folder with public.xml, the id items and the fillers for names nothing defines."""
    d = os.path.join(T, 'res-pins')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'values'))
    os.makedirs(os.path.join(d, 'layout'))
    public = []
    # aapt v1 has no forward @id: declare every id up front
    fill = [f'<item type="id" name="{n}"/>' for (t, n) in sorted(known) if t == 'id' and ('id', n) not in ids]
    for (typ, field), value in sorted(ids.items(), key=lambda kv: kv[1]):
        name = known.get((typ, field), field)
        public.append(f'<public type="{typ}" name="{name}" id="0x{value:08x}"/>')
        if typ == 'id':
            fill.append(f'<item type="id" name="{field}"/>')
        elif (typ, field) in known:
            continue
        elif typ == 'layout':
            open(os.path.join(d, 'layout', field + '.xml'), 'w').write(
                '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"'
                ' android:layout_width="match_parent" android:layout_height="match_parent"/>\n')
        elif typ == 'attr':
            fill.append(f'<attr name="{field}" format="string"/>')
        elif typ == 'style':
            fill.append(f'<style name="{field}"/>')
        elif typ == 'string':
            fill.append(f'<string name="{field}"></string>')
        elif typ == 'array':
            fill.append(f'<string-array name="{field}"/>')
        elif typ == 'color':
            fill.append(f'<color name="{field}">#00000000</color>')
        else:
            fill.append(f'<item type="{typ}" name="{field}">#00000000</item>')
    # every other type gets a pinned slot through its first library resource
    free = [i for i in range(2, 0x40) if i not in TYPE_IDS.values()]
    others = sorted({t for (t, _) in known} - set(TYPE_IDS))
    for typ in others:
        first = sorted(n for (t, n) in known if t == typ)[0]
        public.append(f'<public type="{typ}" name="{known[(typ, first)]}" id="0x7f{free.pop(0):02x}0000"/>')
    open(os.path.join(d, 'values/public.xml'), 'w').write(
        '<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    open(os.path.join(d, 'values/fillers.xml'), 'w').write(
        '<resources>\n' + '\n'.join(fill) + '\n</resources>\n')
    return d


def alias_lstar():
    """android:lStar (API 31) is left out of the styleables; its index fields, which library code
    reads, point at the library's own lStar attr, which colour state lists here never set."""
    for r in glob.glob(os.path.join(GEN, '**/R.java'), recursive=True):
        text = open(r, encoding='utf-8').read()
        extra = [f'public static final int {s}_android_lStar={v};'
                 for s, v in re.findall(r'public static final int (\w+)_lStar\s*=\s*(\d+);', text)
                 if not s.endswith('_android') and f'{s}_android_lStar ' not in text]
        if extra:
            i = text.index('public static final class styleable {') + len('public static final class styleable {')
            open(r, 'w', encoding='utf-8').write(text[:i] + '\n        ' + '\n        '.join(extra) + text[i:])


def package_of(manifest):
    return ET.parse(manifest).getroot().get('package')


def digest(paths):
    h = hashlib.sha1()
    for p in paths:
        for f in sorted(glob.glob(os.path.join(p, '**'), recursive=True)) if os.path.isdir(p) else [p]:
            if os.path.isfile(f):
                h.update(f.encode())
                h.update(open(f, 'rb').read())
    return h.hexdigest()


def check(ids, app_package):
    r = os.path.join(GEN, app_package.replace('.', '/'), 'R.java')
    linked, typ = {}, None
    for line in open(r, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            typ = m.group(1)
        m = re.match(r'\s*public static final int (\w+)=0x([0-9a-f]+);', line)
        if m:
            linked[(typ, m.group(1))] = int(m.group(2), 16)
    bad = [f'R.{t}.{n}: committed 0x{v:08x}, linked {hex(linked[(t, n)]) if (t, n) in linked else "none"}'
           for (t, n), v in ids.items() if linked.get((t, n)) != v]
    if bad:
        sys.exit('resource ids differ from the committed R classes:\n' + '\n'.join(bad[:40]))


def main():
    aars = unzip_aars()
    lib_res, packages = [], []
    for d in aars:
        if os.path.isdir(os.path.join(d, 'res')) and os.path.getsize(os.path.join(d, 'R.txt')) > 0:
            lib_res.append(rewrite_res(d))
            packages.append(package_of(os.path.join(d, 'AndroidManifest.xml')))
    app_package = package_of(MANIFEST)
    stamp = os.path.join(T, 'resources.stamp')
    key = digest([RES, ASSETS, MANIFEST, __file__] + glob.glob(os.path.join(ROOT, 'src/main/java/**/R.java'), recursive=True)) + ' '.join(lib_res)
    if not (os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(AP)):
        ids = committed_r()
        own = [RES] if os.path.isdir(RES) else []
        known = defined(own + lib_res)
        pin = pins(ids, known, lib_res)
        shutil.rmtree(GEN, ignore_errors=True)
        os.makedirs(GEN)
        cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', MANIFEST, '-I', FRAMEWORK, '-J', GEN, '-F', AP,
               '--extra-packages', ':'.join(packages + OWN_R_PACKAGES)]
        for r in own + [pin] + lib_res:
            cmd += ['-S', r]
        if os.path.isdir(ASSETS):
            cmd += ['-A', ASSETS]
        p = subprocess.run(cmd, capture_output=True, text=True)
        if p.returncode != 0:
            sys.exit('aapt failed:\n' + (p.stderr or p.stdout)[-6000:])
        check(ids, app_package)
        alias_lstar()
        open(stamp, 'w').write(key)
    cfg = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        f'android_resource_apk={AP}\nandroid_merged_manifest={MANIFEST}\nandroid_custom_package={app_package}\n')


if __name__ == '__main__':
    main()
