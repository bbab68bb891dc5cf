#!/bin/bash
# Unpacks the AAR libraries that the pom copied to target/aar-files (their classes go to target/classes, where
# javac and the tests find them), links the app's resources with Debian's aapt2 against the framework of API 29
# and the libraries' resources, pinning every R value to the numeric classes (ViewIds, LayoutRes, ...), and builds
# the native stand-in stubs/daksh into target/native. Called by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/flat $T/res $T/generated-sources/r $T/native $T/classes
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  if [ ! -d "$T/aar/$n" ]; then
    mkdir -p "$T/aar/$n" && unzip -qo "$f" -d "$T/aar/$n"
    [ -f "$T/aar/$n/classes.jar" ] && unzip -qo "$T/aar/$n/classes.jar" -x 'META-INF/*' -d $T/classes >/dev/null
  fi
done
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. stable ids: one line per field of the numeric classes, e.g. com.velvoro:layout/activity_login = 0x7f0c002f
python3 - <<'PY'
import re
types = {'ViewIds': 'id', 'LayoutRes': 'layout', 'StringRes': 'string', 'DrawableResIds': 'drawable',
         'ColorResIds': 'color', 'MenuRes': 'menu', 'StyleRes': 'style', 'ArrayResIds': 'array',
         'AnimationResIds': 'anim'}
dotted = ('AppTheme_AppBarOverlay', 'AppTheme_PopupOverlay', 'TextAppearance_Material_Widget_ActionBar_Title',
          'Toolbar_TitleText', 'Theme_AppCompat_Light_NoActionBar')
lines = []
for cls, kind in types.items():
    src = open('src/main/java/com/velvoro/%s.java' % cls).read()
    for name, value in re.findall(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)', src):
        if kind == 'style':
            if name in dotted:
                name = name.replace('_', '.')
        lines.append('com.velvoro:%s/%s = 0x%08x' % (kind, name, int(value, 0)))
open('target/res/stable-ids.txt', 'w').write('\n'.join(lines) + '\n')
PY

# 2. compile each library's resources once, low-level libraries first, the app's every time
ORDER="androidx.core.core androidx.lifecycle.lifecycle-runtime androidx.lifecycle.lifecycle-viewmodel androidx.savedstate.savedstate com.google.android.gms.play-services-basement com.google.android.play.core-common androidx.customview.customview androidx.vectordrawable.vectordrawable androidx.vectordrawable.vectordrawable-animated androidx.drawerlayout.drawerlayout androidx.coordinatorlayout.coordinatorlayout androidx.swiperefreshlayout.swiperefreshlayout androidx.cardview.cardview androidx.recyclerview.recyclerview androidx.viewpager2.viewpager2 androidx.transition.transition androidx.fragment.fragment androidx.constraintlayout.constraintlayout androidx.appcompat.appcompat-resources androidx.appcompat.appcompat com.google.android.material.material"
LIBS=""; PKGS=""
for d in $T/aar/*/; do
  n=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
for n in $ORDER; do
  [ -d "$T/aar/$n/res" ] || continue
  [ -f "$T/flat/$n.zip" ] || aapt2 compile --dir "$T/aar/$n/res" -o "$T/flat/$n.zip"
  LIBS="$LIBS -R $T/flat/$n.zip"
done
rm -f $T/flat/app.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
rm -rf $T/generated-sources/r/*
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml -o $T/res/resources.apk \
  --java $T/generated-sources/r --extra-packages "${PKGS#:}" --auto-add-overlay --non-final-ids \
  --stable-ids $T/res/stable-ids.txt --min-sdk-version 21 --target-sdk-version 34 \
  --output-text-symbols $T/res/R.txt $LIBS $T/flat/app.zip

# 3. the native stand-in behind remote/AController
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}
gcc -shared -fPIC -I"$JH/include" -I"$JH/include/linux" stubs/daksh/daksh.c -o $T/native/libdaksh.so
