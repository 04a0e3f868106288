package app.util;

/** The pinyin conversion of PinyinUtil, reached through one shared instance. */
public class PinyinHelper {

	private static final PinyinHelper instance = new PinyinHelper();

	public static PinyinHelper getInstance() {
		return instance;
	}

	public String toPinyin(String text) {
		return PinyinUtil.toPinyin(text);
	}
}
