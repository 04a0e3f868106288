package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Pinyin of city names (through pinyin4j) and their initials, as the city lists sort by them. */
public class PinyinUtilTest {

	@Test
	public void chineseBecomesLowerCasePinyinWithoutTonesAndOtherCharactersStay() {
		assertEquals("beijing T3", PinyinUtil.toPinyin(" 北京 T3 "));
		assertEquals("lvliang", PinyinUtil.toPinyin("吕梁"));
	}

	@Test
	public void initialsTakeTheFirstLetterOfEachCharacterAndDropNonWordCharacters() {
		assertEquals("sh1b", PinyinUtil.toPinyinInitials("上海-1 b"));
	}
}
