#!/usr/bin/env python3
"""prepare.py PROJECT BUILD EXCLUDED [PORT] : the Android part of the Maven build (generate-sources phase).

1. jetifies the android.support libraries of BUILD/support (build-tools/Jetify.java),
2. unpacks every AAR: classes into BUILD/classes (test AARs into BUILD/test-aar-classes), res into BUILD/aar-res,
3. normalises the library res for aapt2, compiles it, and links it with src/main/res against Debian's
   framework-res.apk; --stable-ids pins every id of the given R.java files, the library R classes are generated,
4. writes Robolectric's test_config.properties,
5. copies src/main/java and stubs/ (not stubs/server) to BUILD/src, leaving out the EXCLUDED paths.
A PORT other than 8765 moves the app's localhost service URLs to that port (for builds run side by side)."""
import glob, io, os, re, shutil, subprocess, sys, zipfile

PROJECT, BUILD = sys.argv[1], sys.argv[2]
# Maven reads "$$" as an escaped "$": names are compared with "$$" folded to "$"
EXCLUDED = {e.strip().replace('$$', '$') for e in (sys.argv[3] if len(sys.argv) > 3 else '').split(',') if e.strip()}
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
PACKAGE = 'dk.telvetro.clubsalling'
GIVEN_R = ['dk/telvetro/clubsalling/R.java', 'com/cookieinformation/mobileconsents/sdk/ui/R.java',
           'com/github/lzyzsd/circleprogress/R.java']
SRC = os.path.join(PROJECT, 'src/main/java')
PORT = sys.argv[4] if len(sys.argv) > 4 else '8765'


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd[:4]), r.stdout, r.stderr))


def jetify():
    sup = sorted(glob.glob(BUILD + '/support/*'))
    out = os.path.join(BUILD, 'jetified')
    if all(os.path.exists(os.path.join(out, os.path.basename(f))) for f in sup):
        return
    os.makedirs(out, exist_ok=True)
    args = []
    for f in sup:
        args += [f, os.path.join(out, os.path.basename(f))]
    run('java', '-cp', BUILD + '/jetifier/*', PROJECT + '/build-tools/Jetify.java', *args)


def explode(jar_stream, classes):
    with zipfile.ZipFile(jar_stream) as j:
        for n in j.namelist():
            if n.endswith('/') or n == 'module-info.class' or (n.startswith('META-INF/') and not n.endswith('.kotlin_module')):
                continue
            t = os.path.join(classes, n)
            if not os.path.exists(t):
                os.makedirs(os.path.dirname(t), exist_ok=True)
                data = j.read(n)
                if n.endswith('.class') and data[7] > 61:
                    # flexible-adapter 5.1.0 (the only one served) is built for Java 21 with nothing newer than
                    # Java 17 inside: its class files are marked 17 so that the tests' JVM loads them
                    data = data[:6] + bytes([0, 61]) + data[8:]
                with open(t, 'wb') as o:
                    o.write(data)


def unpack(files, classes, res_out):
    """Returns the library res folders (name, dir, package)."""
    libs = []
    for f in files:
        name = re.sub(r'\.(aar|jar)$', '', os.path.basename(f))
        if f.endswith('.jar'):
            explode(f, classes)
            continue
        d = os.path.join(res_out, name) if res_out else None
        fresh = d and not os.path.exists(d)
        with zipfile.ZipFile(f) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    explode(io.BytesIO(z.read(n)), classes)
                elif fresh and (n == 'AndroidManifest.xml' or (n.startswith('res/') and not n.endswith('/'))):
                    z.extract(n, d)
                elif d and n.startswith('assets/') and not n.endswith('/'):  # merged into the app's assets
                    z.extract(n, d)
        if d and os.path.isdir(os.path.join(d, 'res')):
            pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
            if fresh:
                normalize(os.path.join(d, 'res'))
            libs.append((name, d, pkg))
    return libs


def normalize(res):
    """Library res that aapt2 (API 29 framework) refuses is rewritten in place."""
    for d in glob.glob(res + '/*'):
        m = re.search(r'-v(\d+)', os.path.basename(d))
        if m and int(m.group(1)) > 29:
            shutil.rmtree(d)
    files = glob.glob(res + '/**/*.xml', recursive=True)
    macros = {}
    for f in files:
        s = open(f, encoding='utf-8').read()
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', s, re.S):
            macros[m.group(1)] = m.group(2).strip()
    for f in files:
        s = o = open(f, encoding='utf-8').read()
        s = re.sub(r'<macro\s+name="[^"]+"\s*>.*?</macro>\s*', '', s, flags=re.S)
        for _ in range(5):
            s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
        s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', s)
        s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', s)
        if s != o:
            open(f, 'w', encoding='utf-8').write(s)


def stable_ids(path):
    lines = []
    for r in GIVEN_R:
        cls = None
        for line in open(os.path.join(SRC, r), encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                cls = m.group(1)
            m = re.match(r'\s*public static int (\w+) = (\d+);', line)
            if m and cls != 'styleable':
                lines.append('%s:%s/%s = 0x%08x' % (PACKAGE, cls, m.group(1), int(m.group(2))))
    open(path, 'w').write('\n'.join(sorted(set(lines))) + '\n')


def compile_res(name, res, out_dir):
    out = os.path.join(out_dir, name + '.zip')
    newest = max((os.path.getmtime(f) for f in glob.glob(res + '/**', recursive=True)), default=0)
    if os.path.exists(out) and os.path.getmtime(out) >= newest:
        return out
    run('aapt2', 'compile', '--dir', res, '-o', out)
    return out


def link(libs):
    aapt = os.path.join(BUILD, 'aapt')
    os.makedirs(aapt, exist_ok=True)
    flats = [compile_res(n, os.path.join(d, 'res'), aapt) for n, d, _ in libs]
    app_res = os.path.join(PROJECT, 'src/main/res')
    if PORT != '8765':
        moved = os.path.join(BUILD, 'res-port')
        shutil.rmtree(moved, ignore_errors=True)
        shutil.copytree(app_res, moved)
        for f in glob.glob(moved + '/values/*.xml'):
            text = open(f, encoding='utf-8').read()
            open(f, 'w', encoding='utf-8').write(text.replace('localhost:8765', 'localhost:' + PORT))
        app_res = moved
    flats.append(compile_res('app', app_res, aapt))
    ids = os.path.join(aapt, 'ids.txt')
    stable_ids(ids)
    gen = os.path.join(BUILD, 'gen-r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    # the calendar library is no dependency, but ViewCalendar*Binding reads its R (ids day, date_text)
    pkgs = sorted({p for _, _, p in libs} - {PACKAGE} | {'calendar.android.jodamob.de.cleansimplecalendar'})
    cmd = ['aapt2', 'link', '-o', os.path.join(BUILD, 'resources.ap_'), '-I', FRAMEWORK,
           '--manifest', os.path.join(PROJECT, 'src/main/AndroidManifest.xml'), '--java', gen,
           '--extra-packages', ':'.join(pkgs), '--stable-ids', ids, '--auto-add-overlay', '--non-final-ids',
           '--no-version-vectors', '--no-auto-version']
    assets = os.path.join(PROJECT, 'src/main/assets')
    for a in [assets] + [os.path.join(d, 'assets') for _, d, _ in libs]:
        if os.path.isdir(a):
            cmd += ['-A', a]
    for f in flats:
        cmd += ['-R', f]
    run(*cmd)
    for r in GIVEN_R:  # the given R classes are compiled, not aapt's copies
        p = os.path.join(gen, r)
        if os.path.exists(p):
            os.remove(p)
    props = os.path.join(BUILD, 'test-classes/com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    open(props, 'w').write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' % (
        os.path.join(BUILD, 'resources.ap_'), os.path.join(PROJECT, 'src/main/AndroidManifest.xml'), PACKAGE))


def copy_sources():
    out = os.path.join(BUILD, 'src')
    shutil.rmtree(out, ignore_errors=True)
    shutil.copytree(SRC, out, ignore=lambda d, names: [n for n in names if os.path.relpath(
        os.path.join(d, n), SRC).replace('$$', '$') in EXCLUDED])
    stubs = os.path.join(PROJECT, 'stubs')
    if os.path.isdir(stubs):
        shutil.copytree(stubs, out, dirs_exist_ok=True,
                        ignore=lambda d, names: ['server'] if d == stubs else [])
    shutil.copytree(os.path.join(BUILD, 'gen-r'), out, dirs_exist_ok=True)


def main():
    classes = os.path.join(BUILD, 'classes')
    jetify()
    libs = unpack(sorted(glob.glob(BUILD + '/aar/*.aar')) + sorted(glob.glob(BUILD + '/jetified/*')),
                  classes, os.path.join(BUILD, 'aar-res'))
    unpack(sorted(glob.glob(BUILD + '/aar-test/*.aar')), os.path.join(BUILD, 'test-aar-classes'), None)
    link(libs)
    copy_sources()


main()
