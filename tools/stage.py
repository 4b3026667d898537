#!/usr/bin/env python3
"""tools/stage.py: puts every first-commit source file that compiles into src/main/java and every one that
does not into pending/src/main/java (same relative path, with git mv).

It starts from all files of both folders and drops failing files until kotlinc and javac are both clean
(a file that needs a dropped one drops in the next round). Run `mvn -B compile` once before (AAR classes,
R sources, target/cp.txt as tools/errors.sh makes it). `--dry-run` only prints what would move.
"""
import os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
SRC, PEND = 'src/main/java', 'pending/src/main/java'
EXTRA = ['stubs/src/main/java', 'target/generated-sources/r', 'target/generated-sources/protobuf/java']
M2 = os.path.expanduser('~/.m2/repository')
KV = '1.7.22'
KC = M2 + '/org/jetbrains/kotlin'


def files(root):
    out = []
    for d, _, fs in os.walk(root):
        out += [os.path.relpath(os.path.join(d, f), root) for f in fs if f.endswith(('.kt', '.java'))]
    return out


def classpath():
    if not os.path.exists('target/cp.txt'):
        subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt',
                        '-Dmdep.includeScope=runtime'], check=True)
    skip = re.compile(r'/(okio-[0-9.]+|kotlinx-coroutines-core-[0-9.]+|test-parameter-injector-[0-9.]+)\.jar$')
    jars = [j for j in open('target/cp.txt').read().strip().split(':') if not skip.search(j)]
    android = subprocess.run(['find', M2 + '/org/robolectric/android-all', '-name',
                              'android-all-15-robolectric-14663667-2.jar'], capture_output=True, text=True).stdout.split()[0]
    return ':'.join(['target/classes'] + jars + [android])


def extra_files():
    out = []
    for r in EXTRA:
        if os.path.isdir(r):
            out += [os.path.join(r, f) for f in files(r)]
    return out


def kotlinc(cand, cp, where):
    kcp = ':'.join([
        f'{KC}/kotlin-android-extensions/{KV}/kotlin-android-extensions-{KV}.jar',
        f'{KC}/kotlin-compiler-embeddable/{KV}/kotlin-compiler-embeddable-{KV}.jar',
        f'{KC}/kotlin-stdlib/{KV}/kotlin-stdlib-{KV}.jar', f'{KC}/kotlin-reflect/{KV}/kotlin-reflect-{KV}.jar',
        f'{KC}/kotlin-script-runtime/{KV}/kotlin-script-runtime-{KV}.jar',
        f'{KC}/kotlin-daemon-embeddable/{KV}/kotlin-daemon-embeddable-{KV}.jar',
        M2 + '/org/jetbrains/annotations/13.0/annotations-13.0.jar',
        subprocess.run('ls ' + M2 + '/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar', shell=True,
                       capture_output=True, text=True).stdout.split()[0]])
    out = 'target/stage/kotlin'
    subprocess.run(['rm', '-rf', out]); os.makedirs(out)
    srcs = [where[f] + '/' + f for f in cand] + extra_files()
    with open('target/stage/kotlin-args.txt', 'w') as a:
        a.write('\n'.join(['-no-stdlib', '-no-reflect', '-jvm-target', '17', '-Xskip-metadata-version-check',
                           '-Xnullability-annotations=@android.annotation:warn',
                           f'-Xplugin={KC}/kotlin-android-extensions/{KV}/kotlin-android-extensions-{KV}.jar',
                           '-P', 'plugin:org.jetbrains.kotlin.android:package=com.garrerix.android',
                           '-P', '"plugin:org.jetbrains.kotlin.android:variant=main;' + os.getcwd() + '/src/main/res"',
                           '-cp', cp, '-d', out] + srcs))
    r = subprocess.run(['java', '-Xmx' + os.environ.get('XMX', '3g'), '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '@target/stage/kotlin-args.txt'], capture_output=True, text=True)
    log = r.stdout + r.stderr
    open('target/stage/kotlin.log', 'w').write(log)
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.kt):\d+:\d+: error:', log, re.M))
    if r.returncode != 0 and not bad:
        # only "supertypes cannot be resolved": find the declaring files
        for m in re.finditer(r'^\s+class ([\w.]+), unresolved supertypes', log, re.M):
            fq = m.group(1); pkg, name = fq.rsplit('.', 1)
            for f in cand:
                if f.endswith('.kt') and f.startswith(pkg.replace('.', '/') + '/'):
                    if re.search(r'\b(class|object|interface)\s+' + re.escape(name) + r'\b', open(where[f] + '/' + f).read()):
                        bad.add(where[f] + '/' + f)
        if not bad:
            sys.exit('kotlinc failed without file errors, see target/stage/kotlin.log')
    return bad, out


def javac(cand, cp, where, kout):
    out = 'target/stage/java'
    subprocess.run(['rm', '-rf', out]); os.makedirs(out)
    srcs = [where[f] + '/' + f for f in cand if f.endswith('.java')] + [f for f in extra_files() if f.endswith('.java')]
    open('target/stage/java-files.txt', 'w').write('\n'.join(srcs))
    r = subprocess.run(['javac', '-J-Xmx' + os.environ.get('XMX', '3g'), '-nowarn', '-proc:none', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8',
                        '--release', '17', '-cp', kout + ':' + cp, '-d', out, '@target/stage/java-files.txt'],
                       capture_output=True, text=True)
    log = r.stdout + r.stderr
    open('target/stage/java.log', 'w').write(log)
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error:', log, re.M))
    if r.returncode != 0 and not bad:
        sys.exit('javac failed without file errors, see target/stage/java.log')
    return bad


def rel(path):
    root = SRC if path.startswith(SRC) else PEND
    if not path.startswith(root):
        sys.exit('error outside the first commit\'s files: ' + path)
    return os.path.relpath(path, root)


def main():
    dry = '--dry-run' in sys.argv
    os.makedirs('target/stage', exist_ok=True)
    where = {f: SRC for f in files(SRC)}
    where.update({f: PEND for f in files(PEND)})
    # a first-commit file that the build generates from a schema (target/generated-sources/protobuf) stays left out
    cand = set(where) - set(files(EXTRA[2]) if os.path.isdir(EXTRA[2]) else [])
    cp = classpath()
    rnd = 0
    while True:
        rnd += 1
        while True:
            bad, kout = kotlinc(cand, cp, where)
            print(f'round {rnd}: kotlinc drops {len(bad)}', flush=True)
            if not bad:
                break
            cand -= {rel(b) for b in bad}
        bad = javac(cand, cp, where, kout)
        print(f'round {rnd}: javac drops {len(bad)}', flush=True)
        if not bad:
            break
        cand -= {rel(b) for b in bad}
    moves = [(f, where[f], SRC if f in cand else PEND) for f in sorted(where) if where[f] != (SRC if f in cand else PEND)]
    print(f'{len(cand)} of {len(where)} files compile; {len(moves)} move')
    for f, a, b in moves:
        if dry:
            print(f'{a}/{f} -> {b}/{f}')
        else:
            os.makedirs(os.path.dirname(f'{b}/{f}'), exist_ok=True)
            subprocess.run(['git', 'mv', f'{a}/{f}', f'{b}/{f}'], check=True)


main()
