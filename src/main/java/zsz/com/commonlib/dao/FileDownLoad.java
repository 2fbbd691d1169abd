package zsz.com.commonlib.dao;

/**
 * Address of the download server; the system property zsz.baseurl points it elsewhere, such as a
 * server on this machine.
 */
public class FileDownLoad {
	/**
	 * Read once, when the class loads. Setting the property later has no effect.
	 */
	public static final String BASEURL = System.getProperty("zsz.baseurl", "http://www.vendor.example");
}
