#!/bin/sh
# Pins every resource that res/ defines to the id that the committed R.java gives it.
# $1: folder where a first aapt pass wrote its R.java; $2: the public.xml to write.
R=src/main/java/com/dravotor/property/customer/R.java
NEW=$(find "$1" -name R.java)
awk -v new="$NEW" '
FNR == 1 { file++ }
/public static final class/ { type = $5; next }
/public static final int / && type != "styleable" {
    name = $5; sub(/=.*/, "", name); val = $0; sub(/.*= */, "", val); sub(/;.*/, "", val)
    if (file == 1) ids[type "/" name] = val
    else if ((type "/" name) in ids) {
        if (type == "id") items = items "  <item type=\"id\" name=\"" name "\"/>\n"
        pub = pub sprintf("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, ids[type "/" name])
    }
}
END { printf "<resources>\n%s%s</resources>\n", items, pub }
' "$R" "$NEW" > "$2"
