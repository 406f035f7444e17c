"""Rewrites an AAR's res folder into forms that Debian's aapt v1 reads:
<id name=x/> as <item type="id">, no format= on android: attrs, no android:lStar (API 31),
API levels above 29 dropped, and <macro> values (material 1.9) put in place of their @macro/ references."""
import os, re, shutil, sys

root = sys.argv[1]
# folders for API levels above the framework-res.apk (API 29) that aapt links against
for d in os.listdir(root):
    m = re.search(r'-v(\d+)(-|$)', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(root, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs if f.endswith('.xml')]
macros = {}
texts = {}
for path in files:
    with open(path, encoding='utf-8') as fh:
        text = fh.read()
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[name] = value
    texts[path] = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
for path, text in texts.items():
    text = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr name="android:lStar"[^>]*/>', '', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr name="android:[^"]*") format="[^"]*"', r'\1', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    if os.sep + 'layout' in path:
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'@macro/([A-Za-z0-9_]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write(text)
