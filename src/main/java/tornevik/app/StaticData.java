package tornevik.app;

public class StaticData {
	/**
	 * Has no trailing slash, so paths appended to it need a leading '/'.
	 */
	public static final String rootUrl = "http://www.sample-site.example";
	
	/**返回到上一家Fragmnet*/
	public static final int FRAGMENT_BACK  = 0X01;
	/**到登录界面*/
	public static final int FRAGMENT_LOGIN  = 0X02;
	/**到注册界面*/
	public static final int FRAGMENT_REGISTER  = 0X03;
	/**告诉Activity回到所指定的Fragment*/
	public static final int BACK_TO_LAST_FRAGMENT  = 0X04;
	/**告诉Activity去返回到所指定的Activity*/
	public static final int ACTIVITY_MAIN  = 0X05;
	/*告诉Activity去返回到所指定的ActonBarFragment*/
	public static final int ACTONBAR_BaseFragment  = 0X06; 
	/**
	 * The message that makes AppUpdate's handler show the version again.
	 */
	public static final int REFRESH = 0X07; 
	public static final int FRAGMENT_GET_PASSWORD_BACK = 0X08;
	
    /**背景颜色*/
    public static final String COMMON_BACKGROUND = "#f3f7fa";
	
}
