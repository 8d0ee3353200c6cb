#!/usr/bin/env bash
# Compiles every file of src/main/java, the out-list left aside, and prints every error and then
# a count of errors per file. Kotlin first (its errors stop Maven, so javac runs in a second pass
# that sees what Kotlin compiled). Exits 0; the counts are the measure.
cd "$(dirname "$0")/.." || exit 1
log=target/whole-tree.log
mkdir -p target
{
  mvn -B -Dandroid.prep.sources=all-files process-sources
  mvn -B -Dandroid.prep.sources=all-files -Dkotlin.phase=none -Dmaven.compiler.failOnError=false compile
} > "$log" 2>&1
grep -E '^(\[ERROR\]|e:) .*\.(java|kt)' "$log" | grep -v 'COMPILATION ERROR' | sed 's|/target/sources-in/|/src/main/java/|'
echo "== errors per file =="
grep -oE '^(\[ERROR\]|e:) (file://)?/[^:]*\.(java|kt)' "$log" | sed -E 's/^(\[ERROR\]|e:) (file:\/\/)?//; s|.*/(target/sources-in\|src/main/java)/||' \
  | sort | uniq -c | sort -rn
echo "== total: $(grep -cE '^(\[ERROR\]|e:) (file://)?/[^:]*\.(java|kt)' "$log") errors; full log in $log =="
