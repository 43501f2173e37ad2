#!/usr/bin/env bash
# Compiles all of src/main/java (and stubs/android), the kept-out list ignored, and prints the count
# of errors left: kotlinc first (it reads the .java files too), then javac on the .java files with the
# Kotlin classes. With --fixpoint it also rewrites kept-out.txt: it drops the files with errors and
# compiles again until what is left compiles; the files dropped are the list.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${OUT:-target/compile-all}   # OUT=target/other SKIP_MVN=1: another run beside this one, on the R classes already made
m2=${M2_REPO:-$HOME/.m2/repository}
mkdir -p $out
if [ -z "${SKIP_MVN:-}" ] || [ ! -f target/classpath.txt ]; then
  mvn -B -q generate-sources dependency:build-classpath -Dmdep.includeScope=compile -Dmdep.outputFile=target/classpath.txt >/dev/null
  mvn -B -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler-embeddable:2.2.10 >/dev/null
  # leave only the AARs' classes in target/classes: an app class from an earlier build must not stand in for its source
  (cd target/classes && find . -type f | sed 's|^\./||' | sort > ../all-classes.txt)
  sort target/android/.aar-classes | comm -23 target/all-classes.txt - | (cd target/classes && xargs -r rm -f)
fi
kotlinc_cp=$m2/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.2.10/kotlin-compiler-embeddable-2.2.10.jar
for j in org/jetbrains/kotlin/kotlin-stdlib/2.2.10/kotlin-stdlib-2.2.10.jar \
         org/jetbrains/kotlin/kotlin-script-runtime/2.2.10/kotlin-script-runtime-2.2.10.jar \
         org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar \
         org/jetbrains/kotlin/kotlin-daemon-embeddable/2.2.10/kotlin-daemon-embeddable-2.2.10.jar \
         org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar \
         org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar \
         org/jetbrains/annotations/13.0/annotations-13.0.jar; do kotlinc_cp=$kotlinc_cp:$m2/$j; done
cp="target/classes:$(cat target/classpath.txt)"
roots=(src/main/java target/generated-sources/aapt)
[ -d stubs/android ] && roots+=(stubs/android)
find "${roots[@]}" -name '*.kt' -o -name '*.java' | sort > $out/all.txt

compile() {  # $1: file listing the sources; prints "kotlin java" error counts, writes $out/errors.txt
  rm -rf $out/kotlin $out/java; mkdir -p $out/kotlin $out/java
  java -Xss8m -Xmx3g -cp "$kotlinc_cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
    -jvm-target 17 -nowarn -cp "$cp" -d $out/kotlin @"$1" > $out/kotlinc.log 2>&1 || true
  grep '\.java$' "$1" > $out/java-files.txt || true
  javac -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -proc:none -encoding UTF-8 --release 17 \
    -cp "$out/kotlin:$cp" -d $out/java @$out/java-files.txt > $out/javac.log 2>&1 || true
  { grep -oE '^[^ ]+\.kt:[0-9]+:[0-9]+: error' $out/kotlinc.log || true
    grep -oE '^[^ ]+\.java:[0-9]+: error' $out/javac.log || true; } \
    | sed -E "s|^$PWD/||; s/:[0-9]+(:[0-9]+)?: error//" | sort -u > $out/error-files.txt
  echo "$(grep -cE '^[^ ]+\.kt:[0-9]+:[0-9]+: error' $out/kotlinc.log || true) $(grep -cE '^[^ ]+\.java:[0-9]+: error' $out/javac.log || true)"
}

if [ "${1:-}" != "--fixpoint" ]; then
  read -r k j < <(compile $out/all.txt)
  echo "kotlinc errors: $k; javac errors: $j (javac counts Kotlin classes as missing while kotlinc fails)"
  echo "files with errors: $(wc -l < $out/error-files.txt) (list: $out/error-files.txt; logs: $out/kotlinc.log, $out/javac.log)"
  echo "errors left: $((k + j))"
  exit 0
fi
cp $out/all.txt $out/set.txt
while :; do
  read -r k j < <(compile $out/set.txt)
  echo "fixpoint: $(wc -l < $out/set.txt) files, $k kotlin + $j java errors"
  [ $((k + j)) -eq 0 ] && break
  # While kotlinc fails, javac can't see the Kotlin classes: drop only the Kotlin files then.
  if [ "$k" -gt 0 ]; then grep '\.kt$' $out/error-files.txt > $out/drop.txt || true; else cp $out/error-files.txt $out/drop.txt; fi
  grep -vxF -f $out/drop.txt $out/set.txt > $out/next.txt || true
  if cmp -s $out/next.txt $out/set.txt; then echo "errors outside the sources (see logs)"; exit 1; fi
  mv $out/next.txt $out/set.txt
done
grep -vxF -f $out/set.txt $out/all.txt | grep -v '^target/' > kept-out.txt || true
echo "kept-out.txt: $(wc -l < kept-out.txt) files"
