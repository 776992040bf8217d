/*
 * Builds Intents and starts them for screen navigation, dialing, calling, SMS and web pages.
 * initIntent turns name/value pairs into extras on an explicit Intent. startActivity and
 * startActivityForResult pass that Intent to thin base wrappers. toSendGroupSMS joins its numbers
 * into one address string and reuses toSMS.
 */
package com.peldevo.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import tornevik.app.HWActivity;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class AbIntentUtil  {


	/**
	 * Each pair becomes a String extra; a later pair with the same name overwrites an earlier one.
	 * Calling the varargs methods with no pairs gives an empty array and no extras.
	 */
	private Intent initIntent(Context activity,Class<?> cls, BasicNameValuePair[] param){
		Intent intent = new Intent();

		intent.setClass(activity, cls);

		for (BasicNameValuePair nameValuePair : param) {
			intent.putExtra(nameValuePair.getName(), nameValuePair.getValue());
		}
		return intent;
	}

	protected void startActivity(Context activity,Class<?> cls, BasicNameValuePair... param) {

		Intent intent = initIntent(activity,cls, param);

		startActivity(activity,intent);
	}

	protected void startActivity(Context activity,Intent intent) {
		baseStartActivity(activity,intent);
	}



	protected void startActivityForResult(Activity activity,Class<?> cls, int requestCode, BasicNameValuePair... param) {

		Intent intent = initIntent(activity,cls, param);

		baseStartActivityForResult(activity,intent, requestCode);
	}

	private void baseStartActivity(Context activity,Intent intent) {
		activity.startActivity(intent);
	}

	private void baseStartActivityForResult(Activity activity,Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
	}

	public void toDial(Context activity,String mobile) {

		Intent intent=new Intent();
	    // ACTION_DIAL opens the dialer with the number filled in but places no call, unlike
	    // toMoble's ACTION_CALL.
	    intent.setAction(Intent.ACTION_DIAL); 
	    intent.setData(Uri.parse("tel:"+mobile)); 
	    activity.startActivity(intent);

	}

	public void toSMS(Context activity,String mobile, String msg) {

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);

		intent.putExtra("address", mobile);
		intent.putExtra("sms_body", msg);

		// The SMS MIME type routes the Intent to the messaging app, which reads the address and
		// sms_body extras as recipient and text.
		intent.setType("vnd.android-dir/mms-sms");
		activity.startActivity(intent);

	}
	
	public void toSendGroupSMS(Context activity, List<String> mobiles, String msg) {
		
		String mobilesString = "";
		// When SafeFormat.isEmpty reports the list empty, the composer opens with no recipient.
		if(SafeFormat.isEmpty(mobiles)) {
			mobilesString = "";
		} else {
			mobilesString = this.generateMobilesString(mobiles);
		}
		this.toSMS(activity, mobilesString, msg);
		
	}

    private String generateMobilesString(List<String> mobiles) {
		// Twelve characters per number is only a capacity hint. Entries that SafeFormat.isEmpty
		// reports as empty are skipped. For example, ["123","","456"] becomes "123;456;" with a
		// trailing separator.
		StringBuilder sb = new StringBuilder(mobiles.size() * 12);
		for(String mobile : mobiles) {
			if(!SafeFormat.isEmpty(mobile)) {
				sb.append(mobile).append(";");
			}
		}
		return sb.toString();
	}


    public static void toWeb(HWActivity activity, String url){

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);

		intent.setData(Uri.parse(url));

		activity.startActivity(intent);
	}


	public static void toMoble(HWActivity activity, String mobile){

		// ACTION_CALL starts the call at once, and Android requires the CALL_PHONE permission for
		// it.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+mobile));

		activity.startActivity(intent);
	}
}
