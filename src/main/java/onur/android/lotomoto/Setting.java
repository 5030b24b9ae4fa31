package onur.android.lotomoto;

/**
 * One row of the settings table; values are strings such as "0" and "1".
 */
public class Setting {
	private int id;
	private String key;
	private String value;

	public Setting(int id, String key, String value) {
		this.id = id;
		this.key = key;
		this.value = value;
	}

	public int getSettingID() {
		return id;
	}

	public String getSettingValue() {
		return value;
	}
}
