/*
 * Application subclass used as a process-wide store of static state: endpoint addresses, the
 * signed-in user's profile fields, the device id, the app version and the network flag.
 * useProductionUrls and useTestUrls overwrite the same set of endpoint fields. Whichever runs last
 * decides which servers callers reach, and until one runs those fields hold empty strings.
 */
package app.tools;

import android.app.Application;

public class AppGlobals extends Application {
	/**
	 * Written by AppInitializer and ConnectionChangeReceiver. volatile makes each write visible to
	 * reads on any thread.
	 */
	public static volatile boolean networkConnected = false;

	public static String imageBaseUrl = "";
	public static String danpinApiUrl = "";
	public static String memberApiUrl = "";
	public static String cmsApiUrl = "";
	public static String memberHandlerUrl = "";

	public static String userId = "";
	public static String shoppeId = "";
	public static String shoppeName = "";
	public static String projectCode = "";
	public static String projectName = "";
	public static String accountName = "";
	public static String managerName = "";
	public static String managerPhone = "";
	public static String brands = "";
	public static String activityApiUrl = "";
    public static String h5BaseUrl = "";
	/**
	 * appName, appVersion and deviceId have no initializer, so they are null until set.
	 * AppInitializer.init fills deviceId and appVersion.
	 */
	public static String appName;
	public static String appVersion;
	public static String unionId="";
	public static String isMain="";
	public static String aolaiMobile="";
	public static String isLogin="0";
	public static String defaultImagePath="";
	/**
	 * While deviceId is still null, string concatenation turns it into the text "null". The page
	 * callbacks then receive that text.
	 */
	public static String deviceId;
	public static String roleType="";
	public static String accountType="";
	public static String deviceToken = "";
	public static String validCodeUrl="";
	
	public static String productApiUrl="";
	public static String flashSaleApiUrl="";
	
	public static String loginRole="";
	
	/**
	 * Neither this method nor useTestUrls touches h5BaseUrl, which keeps whatever value it already
	 * had.
	 */
	public static void useProductionUrls()
	{
		danpinApiUrl = "http://danpinapi.shop.example/handler/command.ashx"; 
		 memberApiUrl = "http://memberapi.shop.example/appmember.ashx";
		 cmsApiUrl= "http://cms.shop.example/Handler/app_ActivityHandler.ashx"; 
		 imageBaseUrl = "http://img1.shop.example/group1/";
		 
		 memberHandlerUrl = "http://memberapi.shop.example/appmember.ashx";
		 // A relative path, not a full address. It differs between the two URL sets.
		 defaultImagePath  = "M00/45/F2/CggUF1vyWo6AGMoFAAAFBHnrV2E278.jpg"; 
		 activityApiUrl = "http://activityapi.shop.example/appcoupon.ashx";
		
		 validCodeUrl="http://member.shop.example/handlers/validcodeMobile.ashx";
		 productApiUrl="http://productapi.shop.example/handler/command.ashx";
		 flashSaleApiUrl="http://activityapi.shop.example/appcoupon.ashx";
	}
	
	
	public static void useTestUrls()
	{
		danpinApiUrl = "http://danpinapi.test-shop.example/handler/command.ashx";
		memberApiUrl = "http://memberapi.test-shop.example/appmember.ashx";
		cmsApiUrl = "http://cms.test-shop.example/Handler/app_ActivityHandler.ashx";
		imageBaseUrl = "http://img1.test-shop.example/group1/";
		memberHandlerUrl = "http://memberapi.test-shop.example/appmember.ashx";
		defaultImagePath = "M00/03/2B/ChxY6lvyW3SAIdHoAAAFBHnrV2E540.jpg";
		activityApiUrl = "http://activityapi.test-shop.example/appcoupon.ashx";
		validCodeUrl = "http://member.test-shop.example/handlers/validcodeMobile.ashx";
		productApiUrl = "http://productapi.test-shop.example/handler/command.ashx";
		flashSaleApiUrl = "http://activityapi.test-shop.example/appcoupon.ashx";
	}

	
}
