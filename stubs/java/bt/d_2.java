package bt;

import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

/** Stand-in for the obfuscated name of pinyin4j 2.5.1's HanyuPinyinVCharType; b is its second constant. */
public final class d_2 {

	public static final HanyuPinyinVCharType b = HanyuPinyinVCharType.WITH_V;
}
