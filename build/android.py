#!/usr/bin/env python3
"""The Android steps of the build, run by Maven in generate-sources (see pom.xml).

1. Unpacks each AAR that the dependency plugin copied to target/aars (target/test-aars for tests):
   its classes.jar and libs/*.jar go onto the class path (target/classes, target/test-classes),
   its res/ is kept for aapt, with aapt2's `<id name=…/>` rewritten for Android 10's aapt.
2. Links src/main/res and stubs/res with every AAR's res/ in one aapt run: the R classes of the app and of every
   AAR package (target/generated-sources/r) and the resource package target/resources.ap_, which
   also carries src/main/assets.
3. Writes Robolectric's com/android/tools/test_config.properties.
4. Copies the build set to target/build-src: every source under src/main/java and stubs/ except
   the files named in build/out-of-build.txt.

`python3 build/android.py --out-errors` compiles the files that stay out against the build
(run `mvn -q compile` first) and prints javac's errors.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
SRC = os.path.join(ROOT, "src", "main", "java")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ASSETS = os.path.join(ROOT, "src", "main", "assets")
PACKAGE = "com.melromex.phonemanager.parent"
# Library packages whose resources stand in stubs/res (their code reads them through their own R).
STUB_PACKAGES = ["com.bigkoo.pickerview"]


def unpack(aar_dir, classes_dir):
    """Unpacks each AAR once; returns the folders of those that have resources."""
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
        if not os.path.exists(os.path.join(out, ".done")):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for values in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
                with open(values, encoding="utf-8") as f:
                    text = f.read()
                fixed = re.sub(r"<id name=", '<item type="id" name=', text)
                if fixed != text:
                    with open(values, "w", encoding="utf-8") as f:
                        f.write(fixed)
            open(os.path.join(out, ".done"), "w").close()
        os.makedirs(classes_dir, exist_ok=True)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/")])
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            res_dirs.append(res)
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    return res_dirs, packages


def link(res_dirs, packages):
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
           "-S", os.path.join(ROOT, "src", "main", "res"), "-S", os.path.join(ROOT, "stubs", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-A", ASSETS] if os.path.isdir(ASSETS) else []
    cmd += ["--extra-packages", ":".join(sorted(set(packages + STUB_PACKAGES) - {PACKAGE})),
            "-I", FRAMEWORK, "-J", r_dir, "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)


def test_config():
    out = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
        f.write("android_custom_package=%s\n" % PACKAGE)


def out_of_build():
    with open(os.path.join(ROOT, "build", "out-of-build.txt"), encoding="utf-8") as f:
        return {line.split("#")[0].strip() for line in f} - {""}


def all_sources():
    """Yields (path from the root, path inside its source root) of every source file."""
    for base in (SRC, os.path.join(ROOT, "stubs")):
        for folder, _, files in os.walk(base):
            for name in files:
                if name.endswith((".java", ".kt")):
                    path = os.path.join(folder, name)
                    yield os.path.relpath(path, ROOT), os.path.relpath(path, base)


def copy_build_set():
    out = os.path.join(TARGET, "build-src")
    shutil.rmtree(out, ignore_errors=True)
    skip = out_of_build()
    for path, inner in all_sources():
        if path not in skip:
            dest = os.path.join(out, inner)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(ROOT, path), dest)


def out_errors():
    """Compiles every file that stays out against the built classes and prints the errors."""
    cp = subprocess.run(["mvn", "-q", "dependency:build-classpath", "-Dmdep.outputFile=/dev/stdout"],
                        cwd=ROOT, capture_output=True, text=True, check=True).stdout.strip()
    files = [p for p in sorted(out_of_build()) if p.endswith(".java")]
    cmd = ["javac", "-proc:none", "-Xmaxerrs", "100000", "-d", os.path.join(TARGET, "out-check"),
           "-cp", os.path.join(TARGET, "classes") + os.pathsep + cp,
           "-sourcepath", os.path.join(TARGET, "build-src")] + [os.path.join(ROOT, p) for p in files]
    sys.exit(subprocess.run(cmd).returncode)


def main():
    if "--out-errors" in sys.argv:
        out_errors()
    res_dirs, packages = unpack(os.path.join(TARGET, "aars"), os.path.join(TARGET, "classes"))
    unpack(os.path.join(TARGET, "test-aars"), os.path.join(TARGET, "test-classes"))
    link(res_dirs, packages)
    test_config()
    copy_build_set()


if __name__ == "__main__":
    main()
