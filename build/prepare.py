#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for here (run by exec-maven-plugin in generate-sources):
unpack each AAR's classes onto the class path, rewrite its resources to forms Debian's aapt (v1) reads,
build the SQLite asset databases from the SQL text in src/main/sql, link the app's and the libraries' res
with aapt into R.java and resources.ap_, and point Robolectric at them."""
import glob, os, re, shutil, sqlite3, subprocess, sys, zipfile

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(base, "target")
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
gen = os.path.join(target, "generated-sources", "r")
assets = os.path.join(target, "assets")
manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
framework = "/usr/share/android-framework-res/framework-res.apk"


def read_paths(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p.endswith(".aar")]


def unzip_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            n = info.filename
            if n.endswith("/") or n == "META-INF/MANIFEST.MF" or n.endswith("module-info.class"):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(info) as src, open(out, "wb") as dst:
                shutil.copyfileobj(src, dst)


def fix_res(res):
    """aapt2 forms that aapt v1 rejects, rewritten to v1 forms."""
    for path in glob.glob(os.path.join(res, "**", "*.xml"), recursive=True):
        text = open(path, encoding="utf-8").read()
        new = text
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            new = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', new)
            new = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', new)
            new = re.sub(r"<attr\b[^>]*name=\"android:[^>]*>",
                         lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), new)
        else:
            new = new.replace("\"@id/", "\"@+id/")
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def unpack(aar, dest_classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_dir, name)
    if not os.path.exists(os.path.join(out, ".done")):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, "res")):
            fix_res(os.path.join(out, "res"))
        open(os.path.join(out, ".done"), "w").close()
    marker = os.path.join(dest_classes, ".aar-" + name)
    if not os.path.exists(marker):
        os.makedirs(dest_classes, exist_ok=True)
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.exists(jar):
                unzip_jar(jar, dest_classes)
        open(marker, "w").close()
    pkg = None
    m = os.path.join(out, "AndroidManifest.xml")
    if os.path.exists(m):
        found = re.search(r"package=\"([^\"]+)\"", open(m, encoding="utf-8").read())
        pkg = found.group(1) if found else None
    return out, pkg


def build_assets():
    shutil.rmtree(assets, ignore_errors=True)
    src = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(src):
        shutil.copytree(src, assets)
    else:
        os.makedirs(assets)
    # Each src/main/sql/NAME.sql becomes the asset database NAME (SQLiteAssetHelper reads assets/databases/).
    for sql in sorted(glob.glob(os.path.join(base, "src", "main", "sql", "**", "*.sql"), recursive=True)):
        rel = os.path.relpath(sql, os.path.join(base, "src", "main", "sql"))[:-4]
        db = os.path.join(assets, rel)
        os.makedirs(os.path.dirname(db), exist_ok=True)
        con = sqlite3.connect(db)
        con.executescript(open(sql, encoding="utf-8").read())
        con.commit()
        con.close()


def main():
    main_aars = read_paths("aars-main.txt")
    test_aars = [a for a in read_paths("aars-test.txt") if a not in main_aars]
    libs = [unpack(a, classes) for a in main_aars]
    for a in test_aars:
        unpack(a, test_classes)
    build_assets()
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    ap = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "--no-version-vectors",
           "-M", manifest, "-I", framework, "-J", gen, "-F", ap, "-A", assets,
           "-S", os.path.join(base, "src", "main", "res")]
    pkgs = []
    for out, pkg in libs:
        if os.path.isdir(os.path.join(out, "res")):
            cmd += ["-S", os.path.join(out, "res")]
        if pkg and pkg not in pkgs and pkg != "com.ralnefen.englishdictionary":
            pkgs.append(pkg)
    if pkgs:
        cmd += ["--extra-packages", ":".join(pkgs)]
    subprocess.run(cmd, check=True)
    cfg = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\n"
                "android_custom_package=com.ralnefen.englishdictionary\n" % (manifest, ap))


if __name__ == "__main__":
    main()
