package bt;

import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/** Stand-in for the obfuscated name of pinyin4j 2.5.1's HanyuPinyinToneType; b is its second constant. */
public final class c_2 {

	public static final HanyuPinyinToneType b = HanyuPinyinToneType.WITHOUT_TONE;
}
