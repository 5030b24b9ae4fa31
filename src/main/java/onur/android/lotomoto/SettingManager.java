/*
 * Reads and writes string key/value settings through SettingDBAdapter. The constants name each key
 * and its allowed values: "0" or "1" for the on/off settings, and "1" to "3" for old-ticket
 * deletion. Lookups use only the first row found for a key. Each method opens and closes its own
 * adapter.
 */
package onur.android.lotomoto;

import android.content.Context;

import java.util.List;

public class SettingManager 
{
	public static final String SETTING_AVOID_ADS = "AvoidAds";
	public static final String SETTING_AVOID_ADS_NO = "0";
	public static final String SETTING_AVOID_ADS_YES = "1";
	
	public static final String SETTING_ENABLE_CAMERA = "EnableCamera";
	public static final String SETTING_ENABLE_CAMERA_NO = "0";
	public static final String SETTING_ENABLE_CAMERA_YES = "1";
	
	public static final String SETTING_DELETE_OLD_TICKETS = "DeleteOldTickets";
	public static final String SETTING_DELETE_OLD_TICKETS_KEEPLASTWEEK = "1";
	public static final String SETTING_DELETE_OLD_TICKETS_KEEPLASTMONTH = "2";
	public static final String SETTING_DELETE_OLD_TICKETS_DELETEALLTICKETS = "3";
	
	public static final String SETTING_RECEIVE_NOTIFICATION_FORMYTICKETS = "ReceiveNotificationForMyTickets";
	public static final String SETTING_RECEIVE_NOTIFICATION_FORMYTICKETS_NO = "0";
	public static final String SETTING_RECEIVE_NOTIFICATION_FORMYTICKETS_YES = "1";
	
	public static final String SETTING_RECEIVE_NOTIFICATION_FORALLDRAWS = "ReceiveNotificationForAllDraws";
	public static final String SETTING_RECEIVE_NOTIFICATION_FORALLDRAWS_NO = "0";
	public static final String SETTING_RECEIVE_NOTIFICATION_FORALLDRAWS_YES = "1";
	
	public static final String SETTING_SAVE_UNLIMITED_TICKETS = "SaveUnlimitedTickets";
	public static final String SETTING_SAVE_UNLIMITED_TICKETS_NO = "0";
	public static final String SETTING_SAVE_UNLIMITED_TICKETS_YES = "1";

	/**
	 * Works as an upsert. getSettingByKey opens and closes a second adapter while this one is
	 * still open. If a row exists, its id is reused for the update; otherwise a new row is
	 * inserted. When several rows share the key, only the first is updated.
	 */
	public void setSetting(Context ctx, String settingKey, String settingValue)
	{
		SettingDBAdapter db = new SettingDBAdapter(ctx);
		db.open();
		Setting setting = getSettingByKey(ctx, settingKey);
		if(setting != null)
			db.updateSetting(setting.getSettingID(), settingKey, settingValue);
		else
			db.insertSetting(settingKey, settingValue);
		db.close();
	}
	
	/**
	 * Returns null when no row has the key.
	 */
	public Setting getSettingByKey(Context ctx, String settingKey)
	{
		SettingDBAdapter db = new SettingDBAdapter(ctx);
		db.open();
		List<Setting> settings = db.getSettingsByKey(settingKey);
		db.close();
		Setting setting = null;
		if(settings.size() > 0)
			setting = settings.get(0);
		return setting;		 
	}
	
	/**
	 * True only when a row for the avoid-ads key exists and its value equals "1". A missing row or
	 * any other value gives false.
	 */
	public boolean getSettingAvoidAd(Context ctx)
	{
		SettingDBAdapter db = new SettingDBAdapter(ctx);
		db.open();
		List<Setting> settings = db.getSettingsByKey(SettingManager.SETTING_AVOID_ADS);
		db.close();
		boolean settingValue = false;
		if(settings.size() > 0)
		{
			if(settings.get(0).getSettingValue().equals(SETTING_AVOID_ADS_YES))
				settingValue = true;
		}
		return settingValue;		 
	}
	
	public List<Setting> getAllSettings(Context ctx)
	{
		SettingDBAdapter db = new SettingDBAdapter(ctx);
		db.open();
		List<Setting> settings = db.getAllSettings();
		db.close();
		return settings;		 
	}
}
