#!/usr/bin/env bash
# Compiles src/main/res (+ each AAR's res) with Debian's aapt v1 into target/app.apk and R classes, unpacks the AARs'
# classes into target/classes, and pins the ids of the first commit's R.java files (public.xml/ids.xml made from them).
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aars $T/res-pub && mkdir -p $T/aars $T/classes $T/generated-sources/aapt $T/res-pub/values
# the empty msaoaidsec stand-in, for the machine's own architecture; surefire puts target/native on java.library.path
mkdir -p $T/native && gcc -shared -fPIC -o $T/native/libmsaoaidsec.so stubs/native/msaoaidsec.c
for a in $T/aar-files/*.aar; do d=$T/aars/$(basename "$a" .aar); mkdir -p "$d"; (cd "$d" && jar xf "../../../$a"); done
for j in $T/aars/*/classes.jar $T/aars/*/libs/*.jar; do
  [ -f "$j" ] && (cd $T/classes && jar xf "../../$j" && rm -rf META-INF/MANIFEST.MF)
done
# aapt v1 fix-ups for AAR resources written for aapt2
sed -i -E -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
          -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' $T/aars/*/res/values*/*.xml
sed -i -e 's#"@id/#"@+id/#g' $T/aars/*/res/layout*/*.xml 2>/dev/null || true
python3 - "$T/res-pub/values" <<'PY'
import glob, os, re, sys
out = sys.argv[1]
defined = set()
for f in glob.glob("src/main/res/*/*"):
    d = os.path.basename(os.path.dirname(f)).split("-")[0]
    if d == "values":
        for t, a in re.findall(r'<([\w-]+)(\s[^>]*?\bname="[^"]+"[^>]*)>', open(f, encoding="utf-8").read()):
            if t == "item": t = (re.findall(r'type="(\w+)"', a) or [None])[0]
            t = {"declare-styleable": None, "string-array": "array", "integer-array": "array"}.get(t, t)
            if t: defined.add((t, re.search(r'\bname="([^"]+)"', a).group(1).replace(".", "_")))
    else:
        defined.add((d, os.path.basename(f).split(".")[0]))
pub, ids = {}, set()
for r in glob.glob("src/main/java/**/R.java", recursive=True):
    t = None
    for line in open(r, encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m: t = m.group(1); continue
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        # anim (type 01) and attr (04) stay unpinned: aapt v1 must give attr type 01 ("First type is not attr!")
        if m and t not in ("styleable", "anim", "attr"):
            if t == "id": ids.add(m.group(1))
            if t == "id" or (t, m.group(1)) in defined:
                pub[(t, m.group(1))] = hex(int(m.group(2), 0))
names = {}  # styles keep their dotted names
for f in glob.glob("src/main/res/values*/*.xml"):
    for n in re.findall(r'<style[^>]*\bname="([^"]+)"', open(f).read()): names[n.replace(".", "_")] = n
with open(out + "/ids.xml", "w") as f:
    f.write("<resources>\n" + "".join(f'  <item type="id" name="{n}"/>\n' for n in sorted(ids)) + "</resources>\n")
with open(out + "/public.xml", "w") as f:
    f.write("<resources>\n" + "".join(f'  <public type="{t}" name="{names.get(n, n) if t == "style" else n}" id="{i}"/>\n'
                                      for (t, n), i in sorted(pub.items())) + "</resources>\n")
PY
res=(-S src/main/res -S $T/res-pub); pkgs=androidx.databinding.library:com.brareto.scanking.home:com.brareto.scanking.pay:com.brareto.architecture
for d in $T/aars/*; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=":$p"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
  -J $T/generated-sources/aapt --extra-packages "$pkgs" -F $T/app.apk
