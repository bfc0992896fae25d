#!/usr/bin/env python3
"""Build steps that the Android Gradle plugin would do, for this Maven build.

  python3 tools/prepare.py main   unpacks the app's AARs, runs aapt
  python3 tools/prepare.py test   unpacks the test-scope AARs

main: every AAR under target/aars/main gives its classes to target/classes and its res/ to aapt
(rewritten where aapt v1 can't read what aapt2 accepts); aapt makes R.java for the app and for
every other R package, and the resource apk that Robolectric reads.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "cn.solvevo.office"
# R packages that the code imports and that no AAR brings: the maker's modules and the stubs' own.
EXTRA_PACKAGES = ["com.daldero.module.user", "com.daldero.library.ad", "me.hgj.mvvmhelper",
                  "com.allen.library", "com.hjq.bar"]


# What the Android build's Jetifier does for libraries still built against the support library
# (SmartRefreshLayout): their class references are rewritten to the AndroidX classes.
SUPPORT_TO_ANDROIDX = {
    "android/support/annotation/": "androidx/annotation/",
    "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
    "android/support/v4/view/NestedScrolling": "androidx/core/view/NestedScrolling",
    "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
    "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
    "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
}


def jetify(data):
    """Rewrites the class file's UTF8 constants that name support-library classes."""
    if b"android/support/" not in data or data[:4] != b"\xca\xfe\xba\xbe":
        return data
    count = int.from_bytes(data[8:10], "big")
    out, pos, index = bytearray(data[:10]), 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], "big")
            text = data[pos + 3:pos + 3 + length].decode("utf-8", "surrogatepass")
            for old, new in SUPPORT_TO_ANDROIDX.items():
                text = text.replace(old, new)
            raw = text.encode("utf-8", "surrogatepass")
            out += b"\x01" + len(raw).to_bytes(2, "big") + raw
            pos += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5,
                    19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
        index += 2 if tag in (5, 6) else 1
    out += data[pos:]
    return bytes(out)


def unpack_classes(aar, zf, dest):
    for name in zf.namelist():
        if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
            with zf.open(name) as jar_file:
                data = jar_file.read()
            tmp = os.path.join(TARGET, "tmp.jar")
            with open(tmp, "wb") as out:
                out.write(data)
            with zipfile.ZipFile(tmp) as jar:
                for entry in jar.namelist():
                    if entry.endswith("/") or entry.startswith("META-INF/MANIFEST"):
                        continue
                    target = os.path.join(dest, entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, "wb") as out:
                        out.write(jetify(jar.read(entry)))
            os.remove(tmp)


def rewrite_values(text):
    # aapt v1 wants ids as items, and attrs of the android namespace without a format.
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = re.sub(r'(<attr\s[^>]*name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'(<attr\s+)format="[^"]*"(\s+name="android:[^"]*")', r"\1\2", text)
    return text


def unpack_res(aar, zf, dest):
    names = [n for n in zf.namelist() if n.startswith("res/") and not n.endswith("/")]
    if not names:
        return None
    for name in names:
        out = os.path.join(dest, name[len("res/"):])
        os.makedirs(os.path.dirname(out), exist_ok=True)
        data = zf.read(name)
        if name.endswith(".xml") and "/values" in name:
            data = rewrite_values(data.decode("utf-8")).encode("utf-8")
        with open(out, "wb") as f:
            f.write(data)
    return dest


def manifest_package(zf):
    text = zf.read("AndroidManifest.xml").decode("utf-8", "replace")
    return re.search(r'package="([^"]+)"', text).group(1)


def declared_ids(res_dirs):
    ids = set()
    for res in res_dirs:
        for dirpath, _, files in os.walk(res):
            for name in files:
                if name.endswith(".xml"):
                    with open(os.path.join(dirpath, name), encoding="utf-8", errors="replace") as f:
                        ids.update(re.findall(r'"@\+id/([A-Za-z0-9_.]+)"', f.read()))
    return ids


def main_build():
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    aar_res_root = os.path.join(TARGET, "aar-res")
    shutil.rmtree(aar_res_root, ignore_errors=True)
    res_dirs, packages = [], []
    aar_dir = os.path.join(TARGET, "aars", "main")
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as zf:
            unpack_classes(name, zf, classes)
            res = unpack_res(name, zf, os.path.join(aar_res_root, name[:-4]))
            if res:
                res_dirs.append(res)
            packages.append(manifest_package(zf))
    own_res = [d for d in (os.path.join(ROOT, "src", "main", "res"), os.path.join(ROOT, "stubs", "res"))
               if os.path.isdir(d)]
    # forward references (@id/x before its @+id/x) need every id declared up front
    ids_dir = os.path.join(aar_res_root, "_ids", "values")
    os.makedirs(ids_dir)
    with open(os.path.join(ids_dir, "ids.xml"), "w") as f:
        f.write("<resources>\n")
        for name in sorted(declared_ids(own_res + res_dirs)):
            f.write('  <item type="id" name="%s"/>\n' % name)
        f.write("</resources>\n")
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = sorted(set(p for p in packages + EXTRA_PACKAGES if p != APP_PACKAGE))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"), "-I", FRAMEWORK]
    for res in own_res + res_dirs + [os.path.dirname(ids_dir)]:
        cmd += ["-S", res]
    cmd += ["--extra-packages", ":".join(extra), "-J", r_dir,
            "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)


def test_build():
    dest = os.path.join(TARGET, "test-classes")
    os.makedirs(dest, exist_ok=True)
    aar_dir = os.path.join(TARGET, "aars", "test")
    main_aars = set(os.listdir(os.path.join(TARGET, "aars", "main")))
    for name in sorted(os.listdir(aar_dir)):
        if name.endswith(".aar") and name not in main_aars:
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as zf:
                unpack_classes(name, zf, dest)


if __name__ == "__main__":
    main_build() if sys.argv[1] == "main" else test_build()
