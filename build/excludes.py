#!/usr/bin/env python3
"""Writes pom.xml's exclude list (and README.md's mirror of it) from a try.py run's excluded.txt:
each file that does not compile, or needs one that does not, with javac's first error as reason.

  python3 build/try.py /tmp/excl 2 && python3 build/excludes.py /tmp/excl/excluded.txt
"""
import os, re, sys

B = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
rows = [l.rstrip('\n').split('\t', 1) for l in open(sys.argv[1]) if l.startswith('src/main/java/')]
paths = [p[len('src/main/java/'):] for p, _ in rows]
reasons = {p[len('src/main/java/'):]: r for p, r in rows}
# Whole folders when every file in them is out.
by_dir = {}
for p in paths:
    by_dir.setdefault(os.path.dirname(p), []).append(p)
entries = []
for d, ps in sorted(by_dir.items()):
    alls = [f for f in os.listdir(f'{B}/src/main/java/{d}') if f.endswith('.java')]
    if len(ps) == len(alls) and len(ps) > 3:
        entries.append((f'{d}/*.java', f'{len(ps)} files; e.g. {os.path.basename(ps[0])}: {reasons[ps[0]]}'))
    else:
        entries += [(p, reasons[p]) for p in sorted(ps)]
pom = open(f'{B}/pom.xml').read()
block = ''.join(f'            <exclude>{e}</exclude>\n' for e, _ in entries)
pom = re.sub(r'(<!-- EXCLUDES:[^\n]*\n)(.*?)(          </excludes>)', lambda m: m.group(1) + block + m.group(3), pom, flags=re.S)
open(f'{B}/pom.xml', 'w').write(pom)
readme = open(f'{B}/README.md').read()
head = readme.split('## Left out of the build')[0]
lines = ''.join(f'- `{e}`: {r}\n' for e, r in entries) or 'Nothing: every source file is built.\n'
readme = head + '## Left out of the build\n\n`pom.xml` lists the files that do not compile yet, mirrored here with the reason (javac\'s first\nerror, or a class they need that is itself left out).\n\n' + lines
open(f'{B}/README.md', 'w').write(readme)
print(f'{len(entries)} exclude entries')
