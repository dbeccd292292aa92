#!/usr/bin/env bash
# Compiles src/main/res (+ each AAR's res) with Debian's aapt2 into target/app.apk and R classes, unpacks the AARs'
# classes into target/classes, and keeps the ids of the first commit's R.java files (a --stable-ids file and ids.xml made from them).
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aars $T/res-pub $T/flat && mkdir -p $T/aars $T/classes $T/generated-sources/aapt $T/res-pub/values $T/flat
# the empty msaoaidsec stand-in, for the machine's own architecture; surefire puts target/native on java.library.path
mkdir -p $T/native && gcc -shared -fPIC -o $T/native/libmsaoaidsec.so stubs/native/msaoaidsec.c
for a in $T/aar-files/*.aar; do d=$T/aars/$(basename "$a" .aar); mkdir -p "$d"; (cd "$d" && jar xf "../../../$a"); done
for j in $T/aars/*/classes.jar $T/aars/*/libs/*.jar; do
  [ -f "$j" ] && (cd $T/classes && jar xf "../../$j" && rm -rf META-INF/MANIFEST.MF)
done
# framework-res.apk is API 29: core's API 31 attr android:lStar becomes a local attr (R keeps ColorStateListItem_android_lStar)
sed -i -E 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' $T/aars/*/res/values*/*.xml
python3 - $T <<'PY'
import glob, re, sys
out = sys.argv[1]
names, ids, stable = {}, set(), []  # styles keep their dotted names
for f in glob.glob("src/main/res/values*/*.xml"):
    for n in re.findall(r'<style[^>]*\bname="([^"]+)"', open(f, encoding="utf-8").read()): names[n.replace(".", "_")] = n
for r in glob.glob("src/main/java/**/R.java", recursive=True):
    t = None
    for line in open(r, encoding="utf-8"):
        m = re.search(r"class (\w+) \{", line)
        if m: t = m.group(1); continue
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        if m and t != "styleable":
            if t == "id": ids.add(m.group(1))
            n = names.get(m.group(1), m.group(1)) if t == "style" else m.group(1)
            stable.append(f"com.brareto.scanner:{t}/{n} = {hex(int(m.group(2), 0))}\n")
open(out + "/stable-ids.txt", "w").writelines(sorted(set(stable)))
with open(out + "/res-pub/values/ids.xml", "w") as f:
    f.write("<resources>\n" + "".join(f'  <item type="id" name="{n}"/>\n' for n in sorted(ids)) + "</resources>\n")
PY
libs=(); pkgs=androidx.databinding.library:com.brareto.scanking.home:com.brareto.scanking.pay:com.brareto.architecture
for d in $T/aars/*; do
  [ -d "$d/res" ] && aapt2 compile --dir "$d/res" -o $T/flat/$(basename "$d").zip && libs+=(-R $T/flat/$(basename "$d").zip)
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=":$p"
done
aapt2 compile --dir $T/res-pub -o $T/flat/ids.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --stable-ids $T/stable-ids.txt "${libs[@]}" -R $T/flat/ids.zip -R $T/flat/app.zip \
  --java $T/generated-sources/aapt --extra-packages "$pkgs" -o $T/app.apk
