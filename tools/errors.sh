#!/usr/bin/env bash
# tools/errors.sh [out-dir]: lists the compile errors of src/ + pending/ (+ stubs/) together, Kotlin and Java,
# calling kotlinc and javac directly (faster than Maven). Needs one `mvn -B compile` before (AAR classes, R sources,
# target/cp.txt, made again when pom.xml is newer). Prints "e: <file>:<line>: message" lines for Kotlin and javac's lines for Java.
# Java files are compiled against the Kotlin classes of the last green build (target/kotlin-classes) when the
# Kotlin side has errors. ROOTS (default "src/main/java pending/src/main/java") picks the source roots.
set -uo pipefail
cd "$(dirname "$0")/.."
out=${1:-target/errors}; mkdir -p "$out"
m2=~/.m2/repository; kv=1.7.22
[ target/cp.txt -nt pom.xml ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=runtime >/dev/null
android=$(find $m2/org/robolectric/android-all -name 'android-all-15-robolectric-14663667-2.jar' | head -1)
cp="target/classes:$(tr : "\n" < target/cp.txt | grep -vE "/(okio-[0-9.]+|kotlinx-coroutines-core-[0-9.]+|test-parameter-injector-[0-9.]+)\.jar$" | paste -sd:):$android"
# the generated protobuf classes come first: kotlinc takes them over a left-out pending/ copy of the same class
gen=target/generated-sources/protobuf/java
roots=($gen ${ROOTS:-src/main/java pending/src/main/java} stubs/src/main/java target/generated-sources/r)
dirs=(); for r in "${roots[@]}"; do [ -d "$r" ] && dirs+=("$r"); done
kc=$m2/org/jetbrains/kotlin
kcp=$kc/kotlin-android-extensions/$kv/kotlin-android-extensions-$kv.jar:$kc/kotlin-compiler-embeddable/$kv/kotlin-compiler-embeddable-$kv.jar:$kc/kotlin-stdlib/$kv/kotlin-stdlib-$kv.jar:$kc/kotlin-reflect/$kv/kotlin-reflect-$kv.jar:$kc/kotlin-script-runtime/$kv/kotlin-script-runtime-$kv.jar:$kc/kotlin-daemon-embeddable/$kv/kotlin-daemon-embeddable-$kv.jar:$m2/org/jetbrains/annotations/13.0/annotations-13.0.jar:$(ls $m2/org/jetbrains/intellij/deps/trove4j/*/trove4j-*.jar | head -1)
# a pending/ file is left out when the build generates it from a schema, or it is a left-out copy: the same path stands
# in src/, or it is a numbered copy `X.2.kt` of an `X.kt` that stands in src/ or pending/
find "${dirs[@]}" -name '*.java' -o -name '*.kt' | while read -r f; do
  case $f in pending/src/main/java/*) r=${f#pending/src/main/java/}; o=$(sed -E 's/\.[0-9]+\.(kt|java)$/.\1/' <<< "$r")
    [ -e "$gen/$r" ] || [ -e "src/main/java/$r" ] || { [ "$o" != "$r" ] && [ -e "src/main/java/$o" -o -e "pending/src/main/java/$o" ]; } && continue;; esac; echo "$f"
done > "$out/all-files.txt"
grep '\.java$' "$out/all-files.txt" > "$out/java-files.txt"
{ for d in "${dirs[@]}"; do case $d in pending/*) ;; *) echo "$d";; esac; done; grep '^pending/' "$out/all-files.txt"; } > "$out/kotlin-files.txt"
rm -rf "$out/kotlin"; mkdir -p "$out/kotlin"
java -Xmx${XMX:-3g} -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
  -Xskip-metadata-version-check -Xnullability-annotations=@android.annotation:warn \
  -Xplugin=$kc/kotlin-android-extensions/$kv/kotlin-android-extensions-$kv.jar \
  -P plugin:org.jetbrains.kotlin.android:package=com.garrerix.android \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$PWD/src/main/res" \
  -cp "$cp" -d "$out/kotlin" @"$out/kotlin-files.txt" > "$out/kotlin.log" 2>&1
krc=$?
kcls=$out/kotlin; [ $krc -eq 0 ] || kcls=target/kotlin-classes
rm -rf "$out/java"; mkdir -p "$out/java"
javac -J-Xmx${XMX:-3g} -nowarn -proc:none -Xmaxerrs 100000 -encoding UTF-8 --release 17 -cp "$kcls:$cp" -d "$out/java" @"$out/java-files.txt" > "$out/java.log" 2>&1
jrc=$?
grep -E '^(error: |[^ ]+\.kt:[0-9]+:[0-9]+: error:)' "$out/kotlin.log"; grep -E '\.java:[0-9]+: error:' "$out/java.log"
echo "kotlin: rc=$krc, $(grep -cE '\.kt:[0-9]+:[0-9]+: error:' "$out/kotlin.log") errors; java: rc=$jrc, $(grep -cE '\.java:[0-9]+: error:' "$out/java.log") errors" >&2
