#!/usr/bin/env python3
"""Refreshes build/kept-out.txt, the first-commit source files kept out of the build for now.

Compiles the build set (Kotlin, then Java) outside Maven with the app's class path, takes out
the files that fail (reason: their first error) and the files that use what they declare, and
repeats until the rest compiles. Files already on the list whose reason starts with '!' stay
out for good (second copies, files that can't compile). Run from the checkout: build/refresh-build-set.py
(it runs `mvn -pl app generate-sources` first, so aapt's R is up to date)."""
import os, re, subprocess, sys, glob, shutil, collections

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(TOP, 'src/main/java')
LIST = os.path.join(TOP, 'build/kept-out.txt')
WORK = os.path.join(TOP, 'app/target/refresh')
RDIR = os.path.join(TOP, 'app/target/generated-sources/r')
STUBS = os.path.join(TOP, 'stubs/java')
KOTLIN = '1.7.22'
M2 = os.path.expanduser('~/.m2/repository')

def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)

def read_list():
    out = {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding='utf-8'):
            line = line.rstrip('\n')
            if line.strip():
                p, _, why = line.partition('  ')
                out[p.strip()] = why.strip()
    return out

def write_list(d):
    with open(LIST, 'w', encoding='utf-8') as f:
        for p in sorted(d):
            f.write('%s  %s\n' % (p, d[p]))

IDENT = re.compile(r'[A-Za-z_]\w*')
class Info:
    def __init__(self, rel):
        s = open(os.path.join(SRC, rel), encoding='utf-8', errors='replace').read()
        m = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
        self.pkg = m.group(1) if m else ''
        self.imports = set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(?:\s+as\s+\w+)?\s*;?\s*$', s, re.M))
        self.wild = set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)\.\*', s, re.M))
        body = re.sub(r'^\s*(package|import)\s.*$', '', s, flags=re.M)
        body = re.sub(r'"(?:\\.|[^"\\\n])*"|/\*.*?\*/|//[^\n]*', ' ', body, flags=re.S)   # strings and comments name nothing
        self.idents = set(IDENT.findall(body))
        # a class is named bare (a.b.C names C of package a.b, not of this one); an imported simple name
        # is the imported class, not this package's
        self.bare = set(re.findall(r'(?<![.\w])([A-Za-z_]\w*)', body)) - {imp.rpartition('.')[2] for imp in self.imports}
        names = {os.path.basename(rel).split('.')[0]}
        if rel.endswith('.kt'):
            # top-level declarations only: nested members (indented) are reached through their class
            names |= set(re.findall(r'^(?:\w+[ \t]+)*(?:class|object|interface)\s+(\w+)', s, re.M))
            names.add(os.path.basename(rel).split('.')[0] + 'Kt')
        # top-level functions and properties: Java reaches them only through FileKt
        self.kt_names = set(re.findall(r'^(?:\w+[ \t]+)*(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>]+\.)?(\w+)', s, re.M)) if rel.endswith('.kt') else set()
        self.is_kt = rel.endswith('.kt')
        self.names = set() if re.search(r'\.\d+\.(java|kt)$', rel) else names
        if not self.names: self.kt_names = set()
        self.idents -= self.names | self.kt_names
        self.bare -= self.names | self.kt_names
        # a Kotlin file that declares a function of that name (a member too) calls its own
        own = set(re.findall(r'\bfun\s+(?:<[^>]*>\s*)?(?:[\w.<>?]+\.)?(\w+)', s))
        if self.is_kt:   # and its own variables and parameters (val toast = …) are its own
            own |= set(re.findall(r'\b(?:val|var)\s+(\w+)', s)) | set(re.findall(r'[(,]\s*(\w+)\s*:\s*[A-Z(]', s))
        self.idents -= own
        self.bare -= own

def closure(infos, out, reasons):
    """Adds to out every file that uses a name declared by a file in out."""
    changed = True
    while changed:
        changed = False
        gone = collections.defaultdict(set)
        gone_kt = collections.defaultdict(set)
        for r in out:
            if r in infos:
                i = infos[r]
                for n in i.names:
                    gone[i.pkg].add(n)
                for n in i.kt_names:
                    gone_kt[i.pkg].add(n)
        gone_all = {k: gone.get(k, set()) | gone_kt.get(k, set()) for k in set(gone) | set(gone_kt)}
        for r, i in infos.items():
            if r in out:
                continue
            g = gone_all if i.is_kt else gone
            hit = None
            for n in i.bare & (gone_all.get(i.pkg, set()) if i.is_kt else gone.get(i.pkg, set())):
                hit = '%s.%s' % (i.pkg, n); break
            if not hit:
                for imp in i.imports:
                    pkg, _, n = imp.rpartition('.')
                    if n in g.get(pkg, ()):
                        hit = imp; break
            if not hit:
                for w in i.wild:
                    common = i.idents & g.get(w, set())
                    if common:
                        hit = w + '.' + next(iter(common)); break
            if hit:
                out.add(r); reasons[r] = 'uses %s, which is kept out' % hit; changed = True

def classpath():
    cpf = os.path.join(WORK, 'cp.txt')
    os.makedirs(WORK, exist_ok=True)
    r = sh(['mvn', '-B', '-q', '-pl', 'libs,testlibs', 'install'], cwd=TOP)
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    r = sh(['mvn', '-B', '-q', '-pl', 'app', 'generate-sources', 'dependency:build-classpath',
            '-DincludeScope=compile', '-Dmdep.outputFile=' + cpf], cwd=TOP)
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    return open(cpf).read().strip()

ERR = re.compile(r'^(?:e: )?(?:file://)?([^:\s]+\.(?:java|kt)):(?: \()?(\d+)[:,]\s*(?:\d+\)?:?)?\s*(?:error:)?\s*(.*)$')
def errors(text):
    errs = collections.OrderedDict()
    for line in text.splitlines():
        if 'warning:' in line or line.startswith('w: '):
            continue
        m = ERR.match(line)
        if m and ('error' in line or line.startswith('e: ')):
            errs.setdefault(os.path.join(TOP, m.group(1)), '%s: %s' % (m.group(2), m.group(3).strip()[:160]))
    return errs

def main():
    cp = classpath()
    listed = read_list()
    fixed = {p: w for p, w in listed.items() if w.startswith('!')}
    rels = []
    for root, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.java', '.kt')):
                rels.append(os.path.relpath(os.path.join(root, f), SRC))
    infos = {r: Info(r) for r in rels}
    reasons = dict(fixed)
    out = set(fixed)
    for r in rels:   # split pieces A.2.java ... are merged into A, never built as they are
        if re.search(r'\.\d+\.(java|kt)$', r) and r not in out:
            out.add(r); reasons[r] = 'a piece of %s, to be merged into it' % re.sub(r'\.\d+\.', '.', os.path.basename(r))
    closure(infos, out, reasons)
    rs = [p for p in glob.glob(RDIR + '/**/*.java', recursive=True)]
    stubs = [p for p in glob.glob(STUBS + '/**/*.java', recursive=True)] + glob.glob(STUBS + '/**/*.kt', recursive=True)
    kcp = ':'.join(glob.glob(M2 + '/org/jetbrains/kotlin/kotlin-compiler-embeddable/%s/*.jar' % KOTLIN) +
                   [M2 + '/org/jetbrains/kotlin/kotlin-stdlib/%s/kotlin-stdlib-%s.jar' % (KOTLIN, KOTLIN),
                    M2 + '/org/jetbrains/kotlin/kotlin-script-runtime/%s/kotlin-script-runtime-%s.jar' % (KOTLIN, KOTLIN),
                    M2 + '/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
                    M2 + '/org/jetbrains/kotlin/kotlin-daemon-embeddable/%s/kotlin-daemon-embeddable-%s.jar' % (KOTLIN, KOTLIN),
                    M2 + '/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
                    M2 + '/org/jetbrains/annotations/13.0/annotations-13.0.jar'])
    kae = M2 + '/org/jetbrains/kotlin/kotlin-android-extensions/%s/kotlin-android-extensions-%s.jar' % (KOTLIN, KOTLIN)
    rnd = 0
    while True:
        rnd += 1
        keep = [r for r in rels if r not in out]
        kts = [os.path.join(SRC, r) for r in keep if r.endswith('.kt')]
        javas = [os.path.join(SRC, r) for r in keep if r.endswith('.java')]
        kout = os.path.join(WORK, 'kotlin'); jout = os.path.join(WORK, 'java')
        shutil.rmtree(kout, ignore_errors=True); shutil.rmtree(jout, ignore_errors=True)
        argf = os.path.join(WORK, 'kargs')
        with open(argf, 'w') as f:
            f.write('\n'.join(['-no-stdlib', '-no-reflect', '-jvm-target', '1.8', '-Xskip-metadata-version-check', '-Xnullability-annotations=@android.annotation:ignore', '-nowarn',
                               '-Xplugin=' + kae, '-P', 'plugin:org.jetbrains.kotlin.android:package=com.pelvavex.mini.institution',
                               '-P', 'plugin:org.jetbrains.kotlin.android:variant=main;' + os.path.join(TOP, 'src/main/res'),
                               '-classpath', cp, '-d', kout] + kts + javas + rs + stubs))
        k = sh(cwd=TOP, cmd=['java', '-Xmx6g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argf])
        open(os.path.join(WORK, 'kotlinc-%d.log' % rnd), 'w').write(k.stdout + k.stderr)
        kerr = errors(k.stdout + k.stderr)
        bad = {os.path.relpath(p, SRC): w for p, w in kerr.items() if p.startswith(SRC)}
        other = [p for p in kerr if not p.startswith(SRC)]
        if other:
            sys.exit('errors outside the first commit (stubs/, R):\n' + '\n'.join('%s %s' % (p, kerr[p]) for p in other[:50]))
        if k.returncode and not bad:   # an internal compiler error names the file it was analysing
            m = re.search(r'(?:While analysing|File being compiled:?| in| at) (?:file://)?(\S*src/main/java/\S+?\.kt)', k.stdout + k.stderr)
            if not m:
                open(os.path.join(WORK, 'kotlinc.log'), 'w').write(k.stdout + k.stderr)
                sys.exit('kotlinc failed, see app/target/refresh/kotlinc.log')
            bad = {os.path.relpath(os.path.join(TOP, m.group(1).split(':')[0]), SRC): 'kotlinc crashes on it'}
        if not bad:
            jargf = os.path.join(WORK, 'jargs')
            with open(jargf, 'w') as f:
                f.write('\n'.join(['-nowarn', '-proc:none', '--release', '8', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                                   '-XDshould-stop.ifError=FLOW', '-implicit:none', '-cp', kout + ':' + cp, '-d', jout] + javas + rs + [s for s in stubs if s.endswith('.java')]))
            j = sh(cwd=TOP, cmd=['javac', '-J-Xmx6g', '@' + jargf])
            open(os.path.join(WORK, 'javac-%d.log' % rnd), 'w').write(j.stdout + j.stderr)
            jerr = errors(j.stdout + j.stderr)
            bad = {os.path.relpath(p, SRC): w for p, w in jerr.items() if p.startswith(SRC)}
            other = [p for p in jerr if not p.startswith(SRC)]
            if other:
                sys.exit('errors outside the first commit (stubs/, R):\n' + '\n'.join('%s %s' % (p, jerr[p]) for p in other[:50]))
            if j.returncode and not bad:
                sys.exit('javac failed:\n' + (j.stdout + j.stderr)[-3000:])
        print('round %d: %d kept in, %d fail' % (rnd, len(keep), len(bad)), flush=True)
        if not bad:
            break
        for r, w in bad.items():
            out.add(r); reasons[r] = w
        closure(infos, out, reasons)
    write_list({r: reasons[r] for r in out})
    print('build set: %d of %d first-commit files in, %d kept out' % (len(rels) - len(out), len(rels), len(out)))

if __name__ == '__main__':
    main()
